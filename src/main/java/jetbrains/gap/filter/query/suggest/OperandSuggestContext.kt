/*
 * Suggests everything that can start an operand. The order is fixed: a quote pair for phrase
 * search, then field names followed by ": ", then tuple names followed by "()" with suffix
 * position 1. Next come each primary field's values, prefixed by that field name and ": ". Hash
 * values prefixed by "#" come last.
 */
package jetbrains.gap.filter.query.suggest

import jetbrains.gap.filter.query.context.QueryContext
import kotlin.sequences.Sequence

object OperandSuggestContext : SuggestContext() {
    /**
     * Concatenating the sequences with plus keeps this order, and each source is filtered by the
     * same matchedText.
     */
    override fun suggest(queryContext: QueryContext, position: SuggestPosition): Sequence<SuggestItem> =
            createItem("\"", "\"", "phrase search", position, 0) +
                    queryContext.fieldNameContext.getNameOptions(position.matchedText).asSequence()
                            .map { it.toItem(position, suffix = ": ") } +
                    queryContext.tupleNameContext.getNameOptions(position.matchedText).asSequence()
                            .map { it.toItem(position, suffix = "()", caretPositionInSuffix = 1) } +
                    queryContext.primaryFields.asSequence()
                            .flatMap { primaryField -> queryContext.fieldNameContext.getFieldValueContext(primaryField).getNameOptions(position.matchedText).asSequence()
                                    .map { it.toItem(position, prefix = "$primaryField: ") } } +
                    queryContext.hashValues.getNameOptions(position.matchedText).asSequence()
                            .map { it.toItem(position, prefix = "#") }

    override fun toString(): String = "op"
}
