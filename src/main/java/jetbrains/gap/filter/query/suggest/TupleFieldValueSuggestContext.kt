/*
 * Points field value suggestions at one tuple field: getFieldValueContext goes through the tuple's
 * field context to the value context of fieldName.
 */
package jetbrains.gap.filter.query.suggest

import jetbrains.gap.filter.query.context.NameContext
import jetbrains.gap.filter.query.context.QueryContext

class TupleFieldValueSuggestContext(val tupleName: String, fieldName: String) : FieldValueSuggestContext(fieldName) {
    override fun getFieldValueContext(queryContext: QueryContext): NameContext {
        return queryContext.tupleNameContext.getFieldNameContext(tupleName).getFieldValueContext(fieldName)
    }

    override fun toString(): String {
        return "tpl(fld:val)"
    }
}
