/*
 * Collects, through protected add methods that subclasses call, sorts, primary and identity field
 * names, hash-value executors and per-name executor lists, which the public collections then
 * expose.
 */
package jetbrains.gap.filter.query.context.execute

abstract class ExecutableContextBundle<R> {
    /**
     * One sort per field; adding another for the same name replaces it.
     */
    val sorts = hashMapOf<String, Sort<R>>()

    val primaryFields: ArrayList<String> = ArrayList(2)
    val identityFields: ArrayList<String> = ArrayList(2)
    val rangeFields: ArrayList<String> = ArrayList(2)
    val hashValues: ArrayList<FieldExecutor<*, R>> = ArrayList(2)
    /**
     * LinkedHashMap keeps names in registration order, and one name may collect several executors.
     */
    val fieldExecutors: LinkedHashMap<String, MutableList<FieldExecutor<*, R>>> = LinkedHashMap()
    val tupleExecutors: LinkedHashMap<String, MutableList<TupleExecutor<R>>> = LinkedHashMap()

    protected fun addSort(fieldName: String, orderBy: Sort<R>) {
        sorts[fieldName] = orderBy
    }

    protected fun addPrimaryField(fieldName: String) {
        primaryFields.add(fieldName)
    }

    protected fun addIdentityField(fieldName: String) {
        identityFields.add(fieldName)
    }

    protected fun addFieldExecutor(fieldName: String, fieldExecutor: FieldExecutor<*, R>) {
        fieldExecutors.putLazy(fieldName, fieldExecutor)
    }

    protected fun addTupleExecutor(tupleName: String, tupleExecutor: TupleExecutor<R>) {
        tupleExecutors.putLazy(tupleName, tupleExecutor)
    }

    protected fun addHashValue(hashValue: FieldExecutor<*, R>) {
        hashValues.add(hashValue)
    }

    /**
     * Creates the list on first use of a key, then appends, so duplicates are kept.
     */
    private fun <K, V> MutableMap<K, MutableList<V>>.putLazy(key: K, value: V) {
        this.getOrPut(key, { ArrayList(2) }).add(value)
    }

}
