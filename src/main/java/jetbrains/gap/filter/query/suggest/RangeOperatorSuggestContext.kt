/*
 * Offers the ".." range token with an empty suffix. It appears only when the field is listed in
 * the query context's range fields; any other field gets an empty sequence.
 */
package jetbrains.gap.filter.query.suggest

import jetbrains.gap.filter.query.context.QueryContext

class RangeOperatorSuggestContext(val fieldName: String) : TokenSuggestContext("..", "value range", suffix = "") {
    override fun suggest(queryContext: QueryContext, position: SuggestPosition) =
            if (queryContext.rangeFields.contains(fieldName))
                super.suggest(queryContext, position)
            else
                emptySequence()
}
