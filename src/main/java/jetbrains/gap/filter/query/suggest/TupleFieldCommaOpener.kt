/*
 * Callback that, given a caret offset, opens a tuple-field comma suggest context on the builder
 * there, or does nothing without a tuple context.
 */
package jetbrains.gap.filter.query.suggest

import jetbrains.gap.grammar.FilterParser

internal class TupleFieldCommaOpener(
    private val tupleContext: FilterParser.TupleContext?,
    private val builder: SuggestContextBuilder,
    private val tupleName: String
) : (Int)->Unit {
    
    override fun invoke(caret: Int) {
        if (tupleContext != null) builder.openContext(caret, TupleFieldCommaSuggestContext(tupleContext, tupleName))
    }
}
