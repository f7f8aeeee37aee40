/*
 * Field name context built from executor lists: putAll wraps each field's executors in a
 * case-insensitive value context, which isValid, getNameOptions and getFieldValueContext look up.
 */
package jetbrains.gap.filter.query.context.execute

import jetbrains.gap.filter.query.context.FieldNameContext
import jetbrains.gap.filter.query.context.NameOption

/**
 * union merges two results and is handed to every value context created here.
 */
class ExecutableFieldNameContext<R>(private val union: (R, R) -> R) : FieldNameContext {
    private val valueContexts = CaseInsensitiveMap<ExecutableFieldValueContext<R>>("Fields")

    override fun isValid(name: String) =
            valueContexts.containsKey(name)

    override fun getNameOptions(prefix: String): Iterable<NameOption> {
        return valueContexts.getNameOptions(prefix)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getFieldValueContext(fieldName: String): ExecutableFieldValueContext<R> {
        // Unknown names get the shared DUMMY value context, cast to this result type.
        return valueContexts[fieldName] ?: ExecutableFieldValueContext.DUMMY as ExecutableFieldValueContext<R>
    }

    fun putAll(fieldExecutors: Map<String, List<FieldExecutor<*, R>>>) {
        for ((key, value) in fieldExecutors) {
            // Repeated putAll calls for one field add executors to its existing context.
            var valueContext = valueContexts[key]
            if (valueContext == null) {
                valueContext = ExecutableFieldValueContext<R>(union)
                // the field is hidden from completion only when all its executors are hidden
                val isHidden = value.all { it.hidden }
                valueContexts.put(key, valueContext, isHidden)
            }
            valueContext.addAll(value)
        }
    }
}
