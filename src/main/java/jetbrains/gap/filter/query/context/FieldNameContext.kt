/*
 * Resolves a field name to the context for that field's values.
 */
package jetbrains.gap.filter.query.context

interface FieldNameContext : NameContext {
    fun getFieldValueContext(fieldName: String): NameContext
}
