/*
 * Reuses field-value suggestion but takes names from the query's hash values, leaving the
 * inherited field name unused.
 */
package jetbrains.gap.filter.query.suggest

import jetbrains.gap.filter.query.context.NameContext
import jetbrains.gap.filter.query.context.QueryContext

class HashValueSuggestContext : FieldValueSuggestContext("") {
    override fun getFieldValueContext(queryContext: QueryContext): NameContext = queryContext.hashValues;
    override fun toString(): String = "#val"
}
