/*
 * Turns a field value accepted by pattern into a result; hidden defaults to false.
 */
package jetbrains.gap.filter.query.context.execute

abstract class FieldExecutor<T, R> {
    abstract val pattern: ValuePattern<T>
    open val description: String?
        get() = null

    open val hidden: Boolean
        get() = false

    abstract fun execute(field: T): R

}
