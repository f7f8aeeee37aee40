/*
 * Execution error naming an unknown field; the short constructor builds its message from the name.
 */
package jetbrains.gap.filter.query.context.execute

import jetbrains.gap.filter.query.execute.ExecutionException

open class UnknownFieldException(message: String, var fieldName: String) : ExecutionException(message) {
    constructor(fieldName: String) : this("Unknown field “$fieldName”", fieldName)
}
