/*
 * Works out which kinds of completion suggestion apply at each character offset of a parsed filter
 * query. An ANTLR listener walks the parse tree. Each enter callback finds the token that ends a
 * construct and opens suggestion contexts at the offset just past it, through after. visitTerminal
 * marks offsets where the contexts opened so far stop applying. buildSuggestContexts seeds offset
 * 0, walks the tree, then scans offsets up to the caret: it drops everything at each stop mark and
 * gathers what was opened since, so it returns the contexts opened after the last stop at or
 * before the caret.
 */
package jetbrains.gap.filter.query.suggest

import jetbrains.gap.filter.query.FilterQuery
import jetbrains.gap.grammar.FilterBaseListener
import jetbrains.gap.grammar.FilterParser
import jetbrains.gap.grammar.FilterParser.AndExpressionContext
import jetbrains.gap.grammar.FilterParser.FieldContext
import jetbrains.gap.grammar.FilterParser.FieldValueContext
import jetbrains.gap.grammar.FilterParser.HashValueContext
import jetbrains.gap.grammar.FilterParser.NotExpressionContext
import jetbrains.gap.grammar.FilterParser.OrExpressionContext
import jetbrains.gap.grammar.FilterParser.ParenExpressionContext
import jetbrains.gap.grammar.FilterParser.PhraseContext
import jetbrains.gap.grammar.FilterParser.RangeValueContext
import jetbrains.gap.grammar.FilterParser.SingleValueContext
import jetbrains.gap.grammar.FilterParser.TextContext
import jetbrains.gap.grammar.FilterParser.TupleContext
import jetbrains.gap.grammar.FilterParser.TupleFieldContext
import org.antlr.v4.runtime.ParserRuleContext
import org.antlr.v4.runtime.Token
import org.antlr.v4.runtime.TokenStream
import org.antlr.v4.runtime.tree.ParseTreeWalker
import org.antlr.v4.runtime.tree.TerminalNode
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Subclasses decide how opened and closed contexts are stored; every caret argument is a character
 * offset into the query text.
 */
abstract class SuggestContextBuilder protected constructor(val tokenStream: TokenStream) : FilterBaseListener() {
    abstract fun openContext(caret: Int, context: SuggestContext)
    abstract fun closeAllContexts(caret: Int)

    override fun enterNotExpression(ctx: NotExpressionContext) {
        // After NOT only parentheses and operands are offered, not another NOT; for "not x" the
        // NOT token stops at 2, so contexts open at 4, past the space.
        after(ctx.NOT(), true) { caret ->
            paren(caret)
            operand(caret)
        }
    }

    override fun enterAndExpression(ctx: AndExpressionContext) {
        after(ctx.AND(), true) { caret ->
            expr(caret)
        }
    }

    override fun enterOrExpression(ctx: OrExpressionContext) {
        after(ctx.OR(), true) { caret ->
            expr(caret)
        }
    }

    override fun enterParenExpression(ctx: ParenExpressionContext) {
        // "(" needs no trailing space, so a new expression is offered right after it, while binary
        // operators after ")" need a space first.
        after(ctx.LPAREN(), false) { caret ->
            expr(caret)
        }
        after(ctx.RPAREN(), true) { caret ->
            binary(caret)
        }
    }

    override fun enterField(ctx: FieldContext) {
        // The field name falls back to an empty string when absent; each comma in the value list
        // reopens value suggestions for the same field.
        after(ctx.COLON(), false) { caret ->
            openContext(caret, FieldValueSuggestContext(ctx.fieldName().value ?: ""))
        }
        ctx.COMMA().forEach { comma ->
            after(comma, false) { caret -> openContext(caret, FieldValueSuggestContext(ctx.fieldName().value ?: "")) }
        }
    }

    override fun enterHashValue(ctx: HashValueContext) {
        after(ctx.HASH(), false) { caret ->
            openContext(caret, HashValueSuggestContext())
        }
        after(ctx.fieldValue(), true) { caret ->
            binary(caret)
            operand(caret)
        }
    }

    override fun enterSingleValue(ctx: SingleValueContext) {
        // in case we are in a field context, this value may need suggestions for
        // other single and range values
        val fieldName = (ctx.parent as? FieldContext)?.fieldName()?.value ?: ""

        // Spacing is inverted from the usual check: a value that is valid or a closed literal gets
        // range and comma suggestions right after its last character, while an unfinished value
        // gets them only when a space follows. Binary operators and operands always need the
        // space.
        after(ctx.fieldValue(), !isComplexOrValid(ctx.fieldValue())) { caret ->
            range(caret, fieldName)
            comma(caret)
        }
        after(ctx.fieldValue(), true) { caret ->
            binary(caret)
            operand(caret)
        }
    }

    override fun enterRangeValue(ctx: RangeValueContext) {
        // in case we are in a field context, this value may need suggestions for
        // other single and range values
        val parent = ctx.parent
        val fieldName = (parent as? FieldContext)?.fieldName()?.value ?: ""

        after(ctx.rangeLeft, !isComplexOrValid(ctx.rangeLeft)) { caret ->
            range(caret, fieldName)
            comma(caret)
        }
        after(ctx.rangeLeft, true) { caret ->
            binary(caret)
            operand(caret)
        }
        // Values after the range operator are suggested only when the range sits directly inside a
        // field.
        if (parent is FieldContext) {
            after(ctx.RANGE(), false) { caret ->
                openContext(caret, FieldValueSuggestContext(parent.fieldName().value ?: ""))
            }
        }

        // The right bound gets no range suggestion, only a comma, so two range operators are never
        // chained.
        after(ctx.rangeRight, !isComplexOrValid(ctx.rangeRight)) { caret ->
            comma(caret)
        }
        after(ctx.rangeRight, true) { caret ->
            binary(caret)
            operand(caret)
        }
    }

    override fun enterTupleField(ctx: TupleFieldContext) {
        val tupleContext = ctx.parent as? TupleContext
        val tupleName = tupleContext?.tupleName?.value ?: ""
        val fieldName = ctx.fieldName().value ?: ""

        after(ctx.COLON(), false) { caret -> openContext(caret, TupleFieldValueSuggestContext(tupleName, fieldName)) }
        // The comma opener object is passed as the open function and receives the computed caret
        // like a lambda would.
        after(ctx.fieldValue(), !isComplexOrValid(ctx.fieldValue()), TupleFieldCommaOpener(tupleContext, this, tupleName))
    }

    override fun enterTuple(ctx: TupleContext) {
        val tupleName: String = ctx.tupleName.value
        // One context instance is shared by the offset after "(" and the offset after every comma.
        val tupleFieldSuggestContext = TupleFieldNameSuggestContext(ctx, tupleName)

        after(ctx.LPAREN(), false) { caret ->
            openContext(caret, tupleFieldSuggestContext)
        }

        ctx.COMMA().forEach { comma ->
            after(comma, false) { caret ->
                openContext(caret, tupleFieldSuggestContext)
            }
        }

        after(ctx.RPAREN(), true) { caret ->
            binary(caret)
            operand(caret)
        }
    }

    override fun enterPhrase(ctx: PhraseContext) {
        after(ctx.StringLiteral(), true) { caret ->
            binary(caret)
            operand(caret)
        }
    }

    override fun enterText(ctx: TextContext) {
        after(ctx.Text(), true) { caret ->
            binary(caret)
            operand(caret)
        }
    }

    override fun visitTerminal(node: TerminalNode) {
        // token types after which every open context is closed
        when (node.symbol.type) {
            // For these token types, contexts close just past the token; a string ending at index
            // 7 closes them from offset 8.
            FilterParser.StringLiteral, FilterParser.LPAREN, FilterParser.RPAREN, FilterParser.COLON, FilterParser.COMMA, FilterParser.RANGE -> closeAllContexts(node.symbol.stopIndex + 1)
            FilterParser.ComplexLiteral -> {
                // An unterminated complex literal leaves earlier contexts open, so suggestions
                // keep working while it is typed.
                if (node.symbol.text.endsWith("}")) {
                    closeAllContexts(node.symbol.stopIndex + 1)
                }
            }
        }
    }

    private fun isFollowedBySpace(token: Token): Boolean {
        return when (token.tokenIndex) {
            in 0..tokenStream.size() - 1 -> {
                // A gap above 1 means at least one character between the tokens: a token stopping
                // at 4 and the next starting at 6 gives 2, which is true. A token index outside
                // the stream's range yields false.
                tokenStream[token.tokenIndex + 1].startIndex - tokenStream[token.tokenIndex].stopIndex > 1
            }
            else -> false
        }
    }

    fun not(caret: Int) {
        openContext(caret, NotOperatorSuggestContext)
    }

    fun operand(caret: Int) {
        openContext(caret, OperandSuggestContext)
    }

    /**
     * Offers everything a fresh expression can begin with.
     */
    fun expr(caret: Int) {
        paren(caret)
        not(caret)
        operand(caret)
    }

    fun binary(caret: Int) {
        openContext(caret, OrSuggestContext)
        openContext(caret, AndSuggestContext)
    }

    fun comma(caret: Int) {
        openContext(caret, CommaOperatorSuggestContext())
    }

    fun paren(caret: Int) {
        openContext(caret, ParenSuggestContext)
    }

    fun range(caret: Int, fieldName: String) {
        openContext(caret, RangeOperatorSuggestContext(fieldName))
    }

    /**
     * stopIndex is the inclusive index of the token's last character, so +1 lands just after it
     * and +2 lands past the single required space.
     */
    private fun after(node: TerminalNode?, spaceRequired: Boolean, open: (Int) -> Unit) {
        if (node != null && (!spaceRequired || isFollowedBySpace(node.symbol)))
            open(node.symbol.stopIndex + if (spaceRequired) 2 else 1)
    }

    private fun after(node: ParserRuleContext?, spaceRequired: Boolean, open: (Int) -> Unit) {
        // Rule contexts without children are skipped; the check uses the rule's last token.
        if (node != null && node.childCount > 0 && (!spaceRequired || isFollowedBySpace(node.stop)))
            open(node.stop.stopIndex + if (spaceRequired) 2 else 1)
    }

    private fun isComplexOrValid(ctx: FieldValueContext?): Boolean {
        // Null values and values spanning several tokens count as neither valid nor complex unless
        // the parser marked them valid.
        return when {
            ctx == null -> false
            ctx.valid -> true
            ctx.start == ctx.stop -> when (ctx.start.type) {
                // A single string literal counts only once its closing quote is typed; a complex
                // literal counts only once it ends with "}".
                FilterParser.StringLiteral -> ctx.start.text.endsWith("\"")
                FilterParser.ComplexLiteral -> ctx.start.text.endsWith("}")
                else -> false
            }
            else -> false
        }
    }

    companion object {
        val LOG: Logger = LoggerFactory.getLogger(SuggestContextBuilder::class.java)

        fun buildSuggestContexts(filterQuery: FilterQuery, caret: Int): List<Pair<Int, SuggestContext>> {
            val len = filterQuery.query.length
            // Both arrays have len + 1 slots, so a caret at the very end of the query has its own
            // offset.
            val ranges = arrayOfNulls<MutableList<SuggestContext>>(len + 1)
            val stops = BooleanArray(len + 1)
            val builder = CollectingSuggestContextBuilder(ranges, stops, filterQuery.parser.tokenStream)
            val walker = ParseTreeWalker()
            // Offset 0 gets expression suggestions before the walk, so an empty query still has
            // suggestions.
            builder.expr(0)
            walker.walk(builder, filterQuery.tree)
            val result = ArrayList<Pair<Int, SuggestContext>>()
            for (i in 0..len) {
                val currentList = ranges[i]
                // Clearing happens before adding, so contexts opened at the same offset as a stop
                // still survive into the result.
                if (stops[i]) {
                    result.clear()
                }
                if (currentList != null && !currentList.isEmpty()) {
                    result.addAll(currentList.map { i to it })
                }
                if (LOG.isTraceEnabled) {
                    LOG.trace("«${filterQuery.query.substring(0, i)}|${filterQuery.query.substring(i)}» — ${result.map { "${it.first}:${it.second}" }.joinToString(", ")}")
                }
                // The scan ends at the caret; a caret outside 0..len never matches, so the scan
                // runs to the end of the query.
                if (i == caret || i == len)
                    break
            }
            return result
        }
    }
}
