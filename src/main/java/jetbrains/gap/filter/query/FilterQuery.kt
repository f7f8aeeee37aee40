/*
 * Parses a filter query string with the generated lexer and parser, sending syntax errors from
 * both to one logging listener, and then walks the tree twice: first to decode literal values,
 * then to resolve names against the query context, which sets the valid flags on field names and
 * values. Two visitors then reduce the tree to flags: whether the whole query is valid, and
 * whether it is a single identity-field lookup. The private constructor makes parse the only way
 * to build an instance.
 */
package jetbrains.gap.filter.query

import java.io.StringReader

import jetbrains.gap.filter.query.context.QueryContext
import jetbrains.gap.grammar.FilterBaseVisitor
import jetbrains.gap.grammar.FilterLexer
import jetbrains.gap.grammar.FilterParser
import jetbrains.gap.parser.SLFErrorListener

import org.antlr.v4.runtime.ANTLRInputStream
import org.antlr.v4.runtime.CommonTokenStream
import org.antlr.v4.runtime.tree.ErrorNode
import org.antlr.v4.runtime.tree.ParseTreeWalker
import org.antlr.v4.runtime.tree.RuleNode
import org.slf4j.LoggerFactory

class FilterQuery private constructor(
  val query: String,
  val queryContext: QueryContext,
  val tree: FilterParser.FilterContext,
  val parser: FilterParser,
  val valid: Boolean,
  val identity: Boolean) {
  companion object {
    val LOG = LoggerFactory.getLogger(FilterQuery::class.java)

    fun parse(query: String, queryContext: QueryContext): FilterQuery {
      val input = ANTLRInputStream(StringReader(query))
      val errorListener = SLFErrorListener(LOG)
      val lexer = FilterLexer(input)
      // Clearing the default listeners first means lexer and parser errors are reported only
      // through the logging listener.
      lexer.removeErrorListeners()
      lexer.addErrorListener(errorListener)
      val tokenStream = CommonTokenStream(lexer)
      val parser = FilterParser(tokenStream)
      parser.removeErrorListeners()
      parser.addErrorListener(errorListener)
      val tree = parser.filter()

      val walker = ParseTreeWalker()

      // The order matters: ReferenceResolver reads the value fields that ValueDecoder fills.
      // Swapped, every name and value would be checked as an empty string.
      walker.walk(ValueDecoder(), tree)
      walker.walk(ReferenceResolver(queryContext), tree)

      // The query is valid when every field name and value resolved and no error nodes were produced
      val valid = tree.accept(object : FilterBaseVisitor<Boolean>() {
        override fun visitFieldName(ctx: FilterParser.FieldNameContext): Boolean =
          if (ctx.valid) super.visitFieldName(ctx) else false

        override fun visitFieldValue(ctx: FilterParser.FieldValueContext): Boolean =
          if (ctx.valid) super.visitFieldValue(ctx) else false

        // Error nodes come from parser recovery, so a query with a syntax error is invalid even if
        // every name resolved.
        override fun visitErrorNode(node: ErrorNode): Boolean =
          false

        // Nodes with no children count as valid, so only an explicit false can fail the query.
        override fun defaultResult() =
          true

        override fun aggregateResult(aggregate: Boolean, nextResult: Boolean) =
          aggregate && nextResult

        // Stops at the first false child, so the remaining siblings are not visited once the
        // result is known.
        override fun shouldVisitNextChild(node: RuleNode, currentResult: Boolean) =
          currentResult
      })

      // An identity query consists of a single identity field with a single valid value
      val identity = if (valid) {
        // Only valid queries are checked. Non-overridden rules default to false, so any expression
        // shape except a plain operand expression makes identity false.
        tree.accept(object : FilterBaseVisitor<Boolean>() {
          override fun visitFilter(ctx: FilterParser.FilterContext) =
            ctx.expr().accept(this)

          // For example, a query with two operands is not an identity query, even if both are
          // identity fields.
          override fun visitOperandExpression(ctx: FilterParser.OperandExpressionContext): Boolean =
            if (ctx.operands.size == 1) ctx.operands.first().accept(this) else false

          override fun visitFieldOperand(ctx: FilterParser.FieldOperandContext) =
            ctx.field().accept(this)

          override fun visitField(ctx: FilterParser.FieldContext): Boolean =
            if (ctx.fieldName().valid
                && (queryContext.identityFields.contains(ctx.fieldName().value)) && ctx.values.size == 1) ctx.values.first().accept(this) else false

          // A field with several values has already failed the size check in visitField, so only
          // one value reaches here.
          override fun visitSingleValue(ctx: FilterParser.SingleValueContext): Boolean =
            ctx.fieldValue().valid

          override fun defaultResult() = false

          override fun aggregateResult(aggregate: Boolean, nextResult: Boolean) =
            aggregate && nextResult

          override fun shouldVisitNextChild(node: RuleNode, currentResult: Boolean) =
            currentResult
        })
      } else {
        false
      }

      return FilterQuery(query, queryContext, tree, parser, valid, identity)
    }
  }
}
