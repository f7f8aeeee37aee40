/*
 * Turns a parsed filter query into a list of styled character ranges by walking its ANTLR tree
 * with a visitor. Field names and field values take their own style, or ERROR when the context's
 * valid flag is false. Phrases and plain text are always TEXT. Each and, or and not keyword
 * becomes a one-token OPERATOR range, and parser error nodes become ERROR ranges. Ranges are
 * appended in visiting order into one list that is returned once the walk ends.
 */
package jetbrains.gap.filter.query.highlight

import jetbrains.gap.filter.query.FilterQuery
import jetbrains.gap.filter.query.highlight.HighlightStyle.*
import jetbrains.gap.grammar.FilterBaseVisitor
import jetbrains.gap.grammar.FilterParser
import org.antlr.v4.runtime.ParserRuleContext
import org.antlr.v4.runtime.Token
import org.antlr.v4.runtime.tree.ErrorNode

fun FilterQuery.highlight(): List<HighlightRange> {
    val ranges = mutableListOf<HighlightRange>()
    tree.accept(object : FilterBaseVisitor<Unit>() {
        override fun visitFieldName(ctx: FilterParser.FieldNameContext) {
            addRange(ctx, ctx.valid, FIELD_NAME)
            // Calling super still visits the children, so nested nodes such as error nodes add
            // their own ranges, which can lie inside this one.
            super.visitFieldName(ctx)
        }

        override fun visitFieldValue(ctx: FilterParser.FieldValueContext) {
            addRange(ctx, ctx.valid, FIELD_VALUE)
            super.visitFieldValue(ctx)
        }

        override fun visitPhrase(ctx: FilterParser.PhraseContext) {
            addRange(ctx, true, TEXT)
            super.visitPhrase(ctx)
        }

        override fun visitText(ctx: FilterParser.TextContext) {
            addRange(ctx, true, TEXT)
            super.visitText(ctx)
        }

        override fun visitNotExpression(ctx: FilterParser.NotExpressionContext) {
            val notToken = ctx.NOT().symbol
            addRange(notToken, notToken, OPERATOR)
            // The safe call is needed because ANTLR returns null for a missing child, as when the
            // input ends right after the not keyword.
            ctx.expr()?.accept(this)
        }

        override fun visitOrExpression(ctx: FilterParser.OrExpressionContext) {
            // Visiting the left operand, then the keyword, then the right operand keeps the ranges
            // in source order, e.g. "a and b" yields a, and, b.
            ctx.expr(0)?.accept(this)
            val orToken = ctx.OR().symbol
            addRange(orToken, orToken, OPERATOR)
            ctx.expr(1)?.accept(this)
        }

        override fun visitAndExpression(ctx: FilterParser.AndExpressionContext) {
            ctx.expr(0)?.accept(this)
            val andToken = ctx.AND().symbol
            addRange(andToken, andToken, OPERATOR)
            ctx.expr(1)?.accept(this)
        }

        override fun visitErrorNode(node: ErrorNode) {
            // An error node is a single token, so its range starts and stops on that same symbol.
            addRange(node.symbol, node.symbol, ERROR)
        }

        private fun addRange(ctx: ParserRuleContext, valid: Boolean, style: HighlightStyle) {
            addRange(ctx.start, ctx.stop, if (valid) style else ERROR)
        }

        // stopIndex is inclusive, so a token at indexes 4 to 6 gives length 6 - 4 + 1 = 3.
        private fun addRange(startToken: Token, stopToken: Token, style: HighlightStyle) {
            val start = startToken.startIndex
            val finish = stopToken.stopIndex
            ranges.add(HighlightRange(start, finish - start + 1, style))
        }
    })
    return ranges
}
