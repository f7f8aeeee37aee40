/*
 * Offers a comma inside a tuple only when the tuple's field context still yields name options.
 */
package jetbrains.gap.filter.query.suggest

import jetbrains.gap.filter.query.context.QueryContext
import jetbrains.gap.grammar.FilterParser
import kotlin.sequences.Sequence

class TupleFieldCommaSuggestContext(val ctx: FilterParser.TupleContext, val tupleName: String) : CommaOperatorSuggestContext() {

    override fun suggest(queryContext: QueryContext, position: SuggestPosition): Sequence<SuggestItem> {
        val tupleContext = queryContext.tupleNameContext.getFieldNameContext(tupleName)
        (ctx.fields.filter { it.stop.stopIndex < position.start }).forEach {
            tupleContext.addField(it.fieldName()?.value ?: "", it.fieldValue()?.value ?: "")
        }

        // An empty prefix tests for any name option; if there is none, no comma is offered.
        return when (tupleContext.getNameOptions("").any()) {
            true -> super.suggest(queryContext, position)
            false -> emptySequence()
        }
    }

}
