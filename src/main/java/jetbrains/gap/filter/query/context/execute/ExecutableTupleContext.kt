/*
 * Executes a named tuple sub-query by choosing, among its executors, one whose field patterns fit
 * the given fields and values. While a query is typed, State narrows the candidate executors as
 * each field is added. From the candidates that remain, it supplies the valid field names and the
 * value contexts. execute does not use that state and needs the complete field list.
 */
package jetbrains.gap.filter.query.context.execute

import java.util.Locale
import jetbrains.gap.filter.query.context.NameOption
import jetbrains.gap.filter.query.context.TupleContext

class ExecutableTupleContext<R>(
    private val tupleName: String,
    val tupleExecutors: List<TupleExecutor<R>>
) : TupleContext {
    /**
     * Replaced on every addField call. The instances it holds are changed in place, so successive
     * states share them.
     */
    var state = State(tupleExecutors)
    override fun isValid(name: String): Boolean {
        return state.expectedFields.containsKey(name)
    }

    override fun getNameOptions(prefix: String): Iterable<NameOption> = state.expectedFields.getNameOptions(prefix)

    override fun addField(fieldName: String, fieldValue: String) {
        state = state.addField(fieldName, fieldValue)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getFieldValueContext(fieldName: String): FieldValueContext<R> {
        return if (!isValid(fieldName)) {
            FieldValueContext.DUMMY as FieldValueContext<R>
        } else {
            // Gathers the pattern for this field from each remaining candidate, looking the field
            // up by its lowercase name.
            FieldValueContext(state.executorInstances.map { it.patterns[fieldName.lowercase(Locale.getDefault())] }.filterNotNull().toSet())
        }
    }


    fun execute(fields: List<Pair<String, String>>): R? {
        // Executors whose patterns are exactly the given field names
        val tupleExecutorsThatMatchFieldNames = tupleExecutors.map { tupleExecutor ->
            val expectedUnmatchedFields = HashMap(tupleExecutor.patterns)
            val fieldsNamesMatch = fields.map { (fieldName, fieldVal) -> fieldName.lowercase(Locale.getDefault()) to fieldVal }.map { (fieldName, fieldVal) ->
                expectedUnmatchedFields.remove(fieldName)?.let { Triple(fieldName, fieldVal, it) }
            }

            // Each supplied name must use up one pattern and no pattern may be left over. A
            // repeated field name or a missing field therefore rejects the executor.
            if (fieldsNamesMatch.all { it != null } && expectedUnmatchedFields.isEmpty()) {
                tupleExecutor to fieldsNamesMatch.filterNotNull()
            } else {
                null
            }
        }.filterNotNull()
        tupleExecutorsThatMatchFieldNames.forEach { (tupleExecutor, fieldNameMatch) ->
            val matchers = fieldNameMatch.map { (fieldName, fieldVal, pattern) ->
                fieldName to pattern.matcher(fieldVal)
            }
            if (matchers.all { it.second.matches }) {
                return tupleExecutor.execute(matchers.toMap())
            }
        }
        // Reached when the names fit some executor but no values matched. For example, patterns
        // {a, b} where b rejects its value give null rather than an error.
        if (tupleExecutorsThatMatchFieldNames.isNotEmpty()) {
            return null
        }
        throw UnknownTupleFieldsCombinationException(tupleName, fields)
    }


    class State<R> private constructor(val executorInstances: Sequence<TupleExecutorInstance<R>>) {
        constructor(tupleExecutors: List<TupleExecutor<R>>) : this(
            tupleExecutors.map {
                TupleExecutorInstance(it)
            }.asSequence()
        )

        val expectedFields = CaseInsensitiveMap<Any?>("Fields").apply {
            executorInstances.forEach {
                val hidden = it.tupleExecutor.hidden
                it.patterns.keys.forEach { name -> put(name, null, hidden) }
            }
        }

        fun addField(fieldName: String, fieldValue: String): State<R> {
            val newTupleExecutorInstances = ArrayList<TupleExecutorInstance<R>>()

            executorInstances.forEach {
                val fieldNameLowercase = fieldName.lowercase(Locale.getDefault())
                // Candidates that have no pattern for this field are dropped from the next state.
                val pattern = it.patterns[fieldNameLowercase] ?: return@forEach
                val matcher = pattern.matcher(fieldValue)

                if (matcher.matches) {
                    newTupleExecutorInstances += it
                    // Removing the pattern hides the field from the next state's expectedFields,
                    // so the same field cannot be filled twice.
                    it.patterns.remove(fieldNameLowercase)
                    it.matchers[fieldNameLowercase] = matcher
                }
            }

            // If no candidate accepts the value, the state is kept as it is, so a rejected field
            // leaves the candidates unchanged.
            return if (newTupleExecutorInstances.isNotEmpty()) {
                State(newTupleExecutorInstances.asSequence())
            } else {
                this
            }

        }
    }

    class TupleExecutorInstance<R>(val tupleExecutor: TupleExecutor<R>) {
        val patterns = HashMap(tupleExecutor.patterns)
        val matchers = HashMap<String, ValueMatcher<*>>(tupleExecutor.patterns.size)
    }
}
