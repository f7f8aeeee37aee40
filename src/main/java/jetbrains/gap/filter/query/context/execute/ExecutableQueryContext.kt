/*
 * Builds one query context by merging executor bundles, then sorts results by a field using the
 * sort registered for it. The union function is given to the field-name and hash-value contexts to
 * combine results.
 */
package jetbrains.gap.filter.query.context.execute

import jetbrains.gap.filter.query.context.QueryContext

@Suppress("ProtectedInFinal")
open class ExecutableQueryContext<R>(union: (R, R) -> R) : QueryContext {

    private val sorts = HashMap<String, Sort<R>>()

    override val primaryFields: ArrayList<String> = ArrayList(2)
    override val identityFields: LinkedHashSet<String> = LinkedHashSet(2)
    override val rangeFields: LinkedHashSet<String> = LinkedHashSet(2)
    override val fieldNameContext: ExecutableFieldNameContext<R> = ExecutableFieldNameContext(union)
    override val tupleNameContext: ExecutableTupleNameContext<R> = ExecutableTupleNameContext()
    override val hashValues: ExecutableFieldValueContext<R> = ExecutableFieldValueContext(union)

    /**
     * Later bundles add to earlier ones: a sort for a field that is already registered replaces
     * the old one, and primaryFields keeps duplicate names.
     */
    fun appendFieldExecutorBundle(bundle: ExecutableContextBundle<R>) {
        sorts.putAll(bundle.sorts)
        primaryFields.addAll(bundle.primaryFields)
        identityFields.addAll(bundle.identityFields)
        rangeFields.addAll(bundle.rangeFields)
        hashValues.addAll(bundle.hashValues)
        fieldNameContext.putAll(bundle.fieldExecutors)
        tupleNameContext.putAll(bundle.tupleExecutors)
    }

    /**
     * The field name must match the registered name exactly.
     */
    @Throws(CantSortException::class)
    fun sort(input: R, field: String, asc: Boolean?): R = (sorts[field] ?: throw CantSortException(field)).sort(input, asc)
}
