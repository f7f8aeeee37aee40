/*
 * Resolves a tuple name to the context describing that tuple's fields.
 */
package jetbrains.gap.filter.query.context

interface TupleNameContext : NameContext {
    fun getFieldNameContext(tupleName: String): TupleContext
}
