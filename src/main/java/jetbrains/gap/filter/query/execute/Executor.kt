/*
 * Turns a parsed filter tree into a result of type T by visiting it and handing each logical and
 * leaf operation to abstract hooks that subclasses implement. execute first checks the tree with a
 * separate validation visitor and only then visits it. Not, and, or and parentheses map straight
 * onto the hooks. Each operand expression is flattened: values sharing a group are OR-ed, groups
 * are AND-ed, texts are joined into one text expression, and phrases are AND-ed.
 */
package jetbrains.gap.filter.query.execute

import java.util.Locale

import jetbrains.gap.filter.query.FilterQuery
import jetbrains.gap.filter.query.context.execute.UnknownTupleException
import jetbrains.gap.filter.query.context.execute.UnknownTupleFieldsCombinationException
import jetbrains.gap.grammar.FilterBaseVisitor
import jetbrains.gap.grammar.FilterParser

import org.antlr.v4.runtime.ParserRuleContext
import org.antlr.v4.runtime.tree.ErrorNode
import org.antlr.v4.runtime.tree.RuleNode

abstract class Executor<T> : FilterBaseVisitor<T>() {

  companion object {
    val FLAG_FIELD_NAME = "is"
    val HASH_FIELD_NAME = "#"
  }

  override fun visitFilter(ctx: FilterParser.FilterContext): T = ctx.expr().accept(this)

  override fun visitNotExpression(ctx: FilterParser.NotExpressionContext): T = ctx.expr().accept(this).let(::not)

  override fun visitAndExpression(ctx: FilterParser.AndExpressionContext): T {
    val left = ctx.expr(0).accept(this)
    val right = ctx.expr(1).accept(this)

    return and(left, right)
  }

  override fun visitOrExpression(ctx: FilterParser.OrExpressionContext): T {
    val left = ctx.expr(0).accept(this)
    val right = ctx.expr(1).accept(this)

    return or(left, right)
  }

  override fun visitParenExpression(ctx: FilterParser.ParenExpressionContext): T = ctx.expr().accept(this)

  override fun visitOperandExpression(ctx: FilterParser.OperandExpressionContext): T {
    // multiple values for the same group merge into one using or
    val fieldValues = LinkedHashMap<String, T>()

    // texts are collected and joined into a single text expression
    val texts = mutableListOf<String>()

    // Unlike texts, each phrase becomes its own exact-text expression.
    val phrases = mutableListOf<String>()


    fun tuple(ctx: FilterParser.TupleOperandContext) {
      val name = ctx.tuple().tupleName.value

      // The name is read before the validity check so the exception can report it.
      if (!ctx.tuple().tupleName.valid) {
        throw UnknownTupleException(name)
      }


      // A missing name or value becomes an empty string; the pairs are built before the check so
      // the exception can report the whole combination.
      val fields = ctx.tuple().fields.map { it.fieldName()?.value.orEmpty() to it.fieldValue()?.value.orEmpty() }

      if (ctx.tuple().fields.any { it.fieldName()?.valid != true }) {
        throw UnknownTupleFieldsCombinationException(name, fields)
      }

      // Tuples group by tuple name by default, so two tuples with the same name are OR-ed.
      fieldValues.or(group(name, fields), tuple(name, fields))
    }

    fun field(ctx: FilterParser.FieldOperandContext) {
      val fieldName = ctx.field().fieldName().value

      // One field's value can be specified multiple times, like: field: one, two, three
      ctx.field().values.forEach { value ->
        when (value) {
          is FilterParser.SingleValueContext -> {
            val fieldValue = value.fieldValue().value
            fieldValues.or(group(fieldName, fieldValue), field(fieldName, fieldValue))
          }
          is FilterParser.RangeValueContext -> {
            // The range is grouped by its left bound only, through group(fieldName, from).
            val (left, right) = value.rangeLeft.value to value.rangeRight.value
            fieldValues.or(group(fieldName, left, right), range(fieldName, left, right))
          }
          else -> throw UnknownFieldValueTypeException(value)
        }
      }
    }

    fun hashValue(ctx: FilterParser.HashOperandContext) {
      val fieldValue = ctx.hashValue().fieldValue().value

      fieldValues.or(group(HASH_FIELD_NAME, fieldValue), hashValue(fieldValue))
    }

    // Operands are handled in source order; for a known group, the first operand fixes its
    // position in the insertion-ordered map.
    ctx.operands.forEach { operand ->
      when (operand) {
        is FilterParser.FieldOperandContext -> field(operand)
        is FilterParser.HashOperandContext -> hashValue(operand)
        is FilterParser.PhraseOperandContext -> phrases.add(operand.phrase().value)
        is FilterParser.TextOperandContext -> texts.add(operand.text().value)
        is FilterParser.TupleOperandContext -> tuple(operand)
        else -> throw UnknownOperandTypeException(operand)
      }
    }

    val expressions = mutableListOf<T>()

    if (fieldValues.isNotEmpty()) {
      // Example: "state: open, fixed priority: major" gives and(or(field(state,open),
      // field(state,fixed)), field(priority,major)).
      expressions += fieldValues.values.reduce { e1, e2 -> and(e1, e2) }
    }
    if (texts.isNotEmpty()) {
      // All plain words go into one non-phrase text, e.g. "foo bar".
      expressions += text(texts.joinToString(" "), false)
    }
    if (phrases.isNotEmpty()) {
      expressions += phrases.map { phrase -> text(phrase, true) }.reduce { e1, e2 -> and(e1, e2) }
    }

    // An operand list producing no expressions is rejected rather than reduced, since reduce on an
    // empty list would throw.
    return if (expressions.isNotEmpty()) {
      expressions.reduce { e1, e2 -> and(e1, e2) }
    } else {
      throw EmptyOperandExpressionException(ctx)
    }
  }

  /**
   * Keys are lower-cased, so "State" and "state" share one group; the first operand is stored as
   * is and later ones are OR-ed onto it.
   */
  private fun MutableMap<String, T>.or(group: String, operand: T) {
    group.lowercase(Locale.getDefault()).let {
      this[it] = if (it in this) or(this[it]!!, operand) else operand
    }
  }

  protected abstract fun not(operand: T): T
  protected abstract fun and(left: T, right: T): T
  protected abstract fun or(left: T, right: T): T

  protected abstract fun field(name: String, value: String): T
  protected abstract fun hashValue(value: String): T
  /**
   * By default a range is only the OR of its two endpoint values.
   */
  protected open fun range(name: String, from: String, to: String) = or(field(name, from), field(name, to))
  /**
   * "is" and "#" values each get their own group, so "is: a is: b" is AND-ed: group("is","a")
   * gives "is:a", while group("state","open") gives "state".
   */
  protected open fun group(fieldName: String, fieldValue: String): String = if (FLAG_FIELD_NAME.equals(fieldName, ignoreCase = true) ||
                                                                                HASH_FIELD_NAME.equals(fieldName, ignoreCase = true)) {
    "$fieldName:$fieldValue"
  } else {
    fieldName
  }
  protected open fun group(fieldName: String, from: String, to: String) = group(fieldName, from)

  protected abstract fun text(value: String, phrase: Boolean): T
  protected abstract fun tuple(name: String, fields: List<Pair<String, String>>): T
  protected open fun group(tupleName: String, fields: List<Pair<String, String>>): String = tupleName

  /**
   * Only a tree that passes isValidForExecution is visited; otherwise the root goes into
   * InvalidQueryException.
   */
  @Throws(ExecutionException::class)
  fun execute(filterQuery: FilterQuery): T = filterQuery.tree.let { tree ->
    if (isValidForExecution(filterQuery)) {
      tree.accept(this)
    } else {
      throw InvalidQueryException(tree)
    }
  }

  /**
   * Starts at true, ANDs child results and stops visiting siblings once any is false. Error nodes,
   * and contexts that recorded a recognition exception, yield false without visiting their
   * children.
   */
  protected open fun isValidForExecution(filterQuery: FilterQuery): Boolean = filterQuery.tree.accept(object : FilterBaseVisitor<Boolean>() {
    override fun defaultResult() = true
    override fun aggregateResult(aggregate: Boolean, nextResult: Boolean) = aggregate && nextResult
    override fun shouldVisitNextChild(node: RuleNode, currentResult: Boolean) = currentResult
    override fun visitErrorNode(node: ErrorNode) = false
    override fun visitChildren(node: RuleNode): Boolean {
      return if (((node as? ParserRuleContext)?.exception == null)) {
        super.visitChildren(node)
      } else {
        false
      }
    }
  })

}
