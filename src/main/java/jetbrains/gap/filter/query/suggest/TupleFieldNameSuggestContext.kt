/*
 * Suggests field names inside a named tuple. Fields already written before the matched text are
 * first added to the tuple's field context. Then the names matching the typed prefix are turned
 * into items with a ": " suffix.
 */
package jetbrains.gap.filter.query.suggest

import jetbrains.gap.filter.query.context.QueryContext
import jetbrains.gap.grammar.FilterParser
import kotlin.sequences.Sequence

class TupleFieldNameSuggestContext(val ctx: FilterParser.TupleContext, val tupleName: String) : SuggestContext() {

    override fun suggest(queryContext: QueryContext, position: SuggestPosition): Sequence<SuggestItem> {
        return queryContext.tupleNameContext
                .let { tupleNameCtx ->
                    val tupleContext = tupleNameCtx.getFieldNameContext(tupleName).apply {
                        // Only fields whose stop token index is below position.start count, so the
                        // field being typed is left out.
                        ctx.fields
                                .filter { it.stop.stopIndex < position.start }
                                .forEach { addField(it.fieldName()?.value ?: "", it.fieldValue()?.value ?: "") }
                    }
                    tupleContext
                }
                .getNameOptions(position.matchedText)
                .asSequence()
                .map { it.toItem(position, suffix = ": ") }
    }

    override fun toString(): String {
        return "tpl(fld)"
    }
}
