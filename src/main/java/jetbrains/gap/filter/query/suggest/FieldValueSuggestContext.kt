/*
 * Suggests values for one named field. It looks up that field's value name context, takes the
 * options matching the typed text, and turns each into a suggestion item.
 */
package jetbrains.gap.filter.query.suggest

import jetbrains.gap.filter.query.context.NameContext
import jetbrains.gap.filter.query.context.QueryContext
import kotlin.sequences.Sequence

open class FieldValueSuggestContext(val fieldName: String) : SuggestContext() {
    override fun suggest(queryContext: QueryContext, position: SuggestPosition): Sequence<SuggestItem> {
        // Matching and item building both use the adjusted position from chopBrace, so they agree
        // on which text is being replaced.
        val p = position.chopBrace()
        return getFieldValueContext(queryContext).getNameOptions(p.matchedText).asSequence()
                .map { it.toItem(p) }
    }

    /**
     * Open so a subclass can draw names from a different source, as the hash-value context does.
     */
    open fun getFieldValueContext(queryContext: QueryContext): NameContext = queryContext.fieldNameContext.getFieldValueContext(fieldName)

    override fun toString(): String = "fld:val"
}
