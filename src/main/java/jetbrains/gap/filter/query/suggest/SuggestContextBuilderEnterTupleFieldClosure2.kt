package jetbrains.gap.filter.query.suggest

import jetbrains.gap.grammar.FilterParser

internal class SuggestContextBuilderEnterTupleFieldClosure2(
    private val tupleContext: FilterParser.TupleContext?,
    private val receiver: SuggestContextBuilder,
    private val tupleName: String
) : (Int)->Unit {
    
    override fun invoke(caret: Int) {
        if (tupleContext != null) receiver.openContext(caret, TupleFieldCommaSuggestContext(tupleContext, tupleName))
    }
}
