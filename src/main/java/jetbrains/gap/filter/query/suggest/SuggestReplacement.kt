/*
 * Walks a parsed filter query toward the caret to find the end offset of the text that a
 * completion should replace. Each visit descends only into the child containing the caret, so the
 * walk follows one path down the tree. Operator and literal tokens end just after themselves. A
 * caret on a field or tuple name extends the end past the following colon or parenthesis, up to
 * the next token's start. Any other case returns the caret itself.
 */
package jetbrains.gap.filter.query.suggest

import jetbrains.gap.filter.query.FilterQuery
import jetbrains.gap.grammar.FilterBaseVisitor
import jetbrains.gap.grammar.FilterParser

import org.antlr.v4.runtime.ParserRuleContext
import org.antlr.v4.runtime.Token
import org.antlr.v4.runtime.TokenStream
import org.antlr.v4.runtime.tree.ParseTree
import org.antlr.v4.runtime.tree.RuleNode
import org.antlr.v4.runtime.tree.TerminalNode

class SuggestReplacement(filterQuery: FilterQuery, val caret: Int): FilterBaseVisitor<Int>(){

    val tokenStream: TokenStream = filterQuery.parser.tokenStream
    val queryLength = filterQuery.query.length

    override fun visitTerminal(node: TerminalNode): Int {
        // For these token types the replacement ends right after the token itself
        return when (node.symbol.type){
            FilterParser.AND, FilterParser.OR, FilterParser.NOT, FilterParser.StringLiteral, FilterParser.ComplexLiteral, FilterParser.HASH, FilterParser.Text -> node.symbol.stopIndex + 1
            else -> super.visitTerminal(node)
        }
    }

    override fun visitField(ctx: FilterParser.FieldContext): Int {
        return afterFieldNameAndColon(ctx, ctx.fieldName(), ctx.COLON())
    }

    override fun visitTupleField(ctx: FilterParser.TupleFieldContext): Int {
        return afterFieldNameAndColon(ctx, ctx.fieldName(), ctx.COLON())
    }

    fun afterFieldNameAndColon(ctx: ParserRuleContext, fieldName: FilterParser.FieldNameContext?, colon: TerminalNode?): Int {
        // With the caret outside the field name, the walk descends into the rest of the field.
        // Otherwise the replacement runs through the colon, or through the name when there is no
        // colon.
        return if (fieldName == null || !contains(fieldName, caret)) visitChildren(ctx) else if (colon != null) getEnd(colon.symbol, true) else getEnd(fieldName.stop, true)
    }

    override fun visitTuple(ctx: FilterParser.TupleContext): Int {
        val tupleName = ctx.tupleName
        return if (tupleName == null || !contains(tupleName, caret)) super.visitTuple(ctx) else {
            val lParen = ctx.LPAREN()

            // Same rule as for fields, with the opening parenthesis in place of the colon.
            if (lParen != null) getEnd(lParen.symbol, true) else getEnd(tupleName.stop, true)
        }
    }

    override fun visitChildren(node: RuleNode): Int {
        for (i in 0 until node.childCount) {
            val c = node.getChild(i)

            // The first matching child wins. Because contains also accepts the offset just past a
            // token, a caret between two adjacent children goes to the earlier one.
            if (contains(c, caret)) return c.accept(this)
        }
        return defaultResult()
    }

    override fun defaultResult(): Int = caret

    fun contains(tree: ParseTree, caret: Int): Boolean {
        return if (tree is TerminalNode) {
            val start = tree.symbol.startIndex
            // A token spanning 4..6 contains carets 4 through 7, so a caret right after its last
            // character still counts.
            caret <= tree.symbol.stopIndex + 1 && start <= caret
        } else if (tree is ParserRuleContext) {
            val start = tree.start.startIndex
            // A rule with no stop token is treated as running to the end of the query.
            caret <= (if (tree.stop != null) tree.stop.stopIndex else queryLength - 1) + 1 && start <= caret
        } else {
            false
        }
    }

    fun getEnd(token: Token?, consumeTrailingSpaces: Boolean): Int {
        return if (token == null) {
            queryLength
        } else if (consumeTrailingSpaces) {
            val tokenIdx = token.tokenIndex
            // Ends at the next token's start, or at the query length when the token is last. For
            // example, a colon at 5 followed by a token starting at 8 gives 8.
            if (tokenIdx + 1 < tokenStream.size()) tokenStream.get(tokenIdx + 1).startIndex else queryLength
        } else {
            token.stopIndex
        }
    }
}
