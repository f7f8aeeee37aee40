/*
 * Execution error naming an unknown subquery; the short constructor builds its message from the
 * name.
 */
package jetbrains.gap.filter.query.context.execute

import jetbrains.gap.filter.query.execute.ExecutionException

class UnknownTupleException(message: String, var tupleName: String) : ExecutionException(message) {
    constructor(tupleName: String) : this("Unknown subquery “$tupleName”", tupleName)
}
