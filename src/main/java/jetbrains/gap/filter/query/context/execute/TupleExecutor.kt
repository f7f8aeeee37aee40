/*
 * Subquery executor with named value patterns and an execute step that builds a result from
 * name-keyed matchers.
 */
package jetbrains.gap.filter.query.context.execute

abstract class TupleExecutor<out R> {
    abstract val patterns: Map<String, ValuePattern<*>>
    abstract fun execute(matchers: Map<String, ValueMatcher<*>>): R
    open val description: String?
        get() = null
    open val hidden: Boolean
        get() = false
}
