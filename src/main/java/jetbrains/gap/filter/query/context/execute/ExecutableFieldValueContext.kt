/*
 * Evaluates a string value against the registered field executors and merges what each matching
 * executor returns, using the supplied union function. Executors must be added through addAll,
 * which also hands them to the superclass, before execute is called.
 */
package jetbrains.gap.filter.query.context.execute

open class ExecutableFieldValueContext<R>(private val union: (R, R) -> R) : FieldValueContext<R>() {
    private val fieldExecutors = ArrayList<FieldExecutor<*, R>>(2)

    override fun addAll(fieldExecutors: Iterable<FieldExecutor<*, R>>) {
        super.addAll(fieldExecutors)
        this.fieldExecutors.addAll(fieldExecutors)
    }

    fun execute(fieldValue: String): R? {
        // Folds in registration order starting from null, so no match gives null, and matches A
        // then B give union(A, B).
        return fieldExecutors.fold<FieldExecutor<*, R>, R?>(null) { result, fieldCase -> this.fieldCase(result, fieldCase, fieldValue) }
    }

    // Combines the results of all executors whose pattern matches the value
    private fun <T> fieldCase(result: R?, fieldCase: FieldExecutor<T, R>, fieldValue: String) : R? {
        val matcher = fieldCase.pattern.matcher(fieldValue)
        return when {
            matcher.matches && result != null -> union(result, fieldCase.execute(matcher.value))
            matcher.matches && result == null -> fieldCase.execute(matcher.value)
            else -> result
        }
    }

    companion object {
        /**
         * The union keeps the first result, and every name is accepted as valid.
         */
        val DUMMY = object : ExecutableFieldValueContext<Any>({ a: Any, _ -> a }) {
            override fun isValid(name: String) = true
        }
    }
}
