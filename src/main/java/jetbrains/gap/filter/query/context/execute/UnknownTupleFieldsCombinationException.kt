/*
 * Execution error for fields a subquery cannot be searched by together; the short constructor
 * quotes only each pair's first element in its message.
 */
package jetbrains.gap.filter.query.context.execute

import jetbrains.gap.filter.query.execute.ExecutionException

class UnknownTupleFieldsCombinationException(message: String, val tupleName: String, val fields: List<Pair<String, String>>) : ExecutionException(message) {
    constructor(tupleName: String, fields: List<Pair<String, String>>) : this("You cannot search for fields (${fields.map { "“${it.first}”" }.joinToString(", ")}) in the subquery “$tupleName”", tupleName, fields)
}
