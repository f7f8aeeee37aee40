/*
 * Base exception for filter execution failures, with optional message and cause.
 */
package jetbrains.gap.filter.query.execute

open class ExecutionException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
