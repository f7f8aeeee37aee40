/*
 * Maps tuple names, ignoring case, to the executors registered under them and creates a tuple
 * context that holds those executors. putAll appends to existing lists instead of replacing them,
 * so several bundles can add cases under one name.
 */
package jetbrains.gap.filter.query.context.execute

import jetbrains.gap.filter.query.context.NameOption
import jetbrains.gap.filter.query.context.TupleNameContext

@Suppress("ProtectedInFinal")
class ExecutableTupleNameContext<R> : TupleNameContext {
    private val tupleExecutors = CaseInsensitiveMap<MutableList<TupleExecutor<R>>>("Sub-queries")

    override fun isValid(name: String): Boolean = tupleExecutors.containsKey(name)

    override fun getNameOptions(prefix: String): Iterable<NameOption> = tupleExecutors.getNameOptions(prefix)

    override fun getFieldNameContext(tupleName: String): ExecutableTupleContext<R> {
        // An unknown name gives a context with no executors, whose execute always throws
        // UnknownTupleFieldsCombinationException.
        val tupleExecutors = tupleExecutors[tupleName] ?: listOf()
        return ExecutableTupleContext(tupleName, tupleExecutors)
    }

    fun putAll(tupleExecutors: Map<String, List<TupleExecutor<R>>>) {
        tupleExecutors.forEach { (key, value) ->
            val currentCases = this.tupleExecutors[key] ?: ArrayList<TupleExecutor<R>>(value.size).also {
                this.tupleExecutors.put(key, it)
            }

            currentCases.addAll(value)
        }
    }
}
