/*
 * Answers name validity and completion queries from a list of value patterns, which executors can
 * extend through addAll.
 */
package jetbrains.gap.filter.query.context.execute

import jetbrains.gap.filter.query.context.NameContext
import jetbrains.gap.filter.query.context.NameOption

open class FieldValueContext<R> : NameContext {
    private var patterns: MutableList<ValuePattern<*>>

    constructor() {
        patterns = ArrayList(2)
    }

    constructor(patterns: Iterable<ValuePattern<*>>) {
        this.patterns = patterns.toMutableList()
    }

    /**
     * Valid when any pattern's matcher matches; with no patterns this is false, which DUMMY
     * overrides.
     */
    override fun isValid(name: String): Boolean = patterns.any { it.matcher(name).matches }

    /**
     * Concatenates every pattern's suggestions for the prefix in list order, without removing
     * duplicates.
     */
    override fun getNameOptions(prefix: String): Iterable<NameOption> =
            patterns.fold(emptySequence<NameOption>()) { acc, item -> acc + item.suggest(prefix).asSequence() }.asIterable()

    open fun addAll(fieldExecutors: Iterable<FieldExecutor<*, R>>) {
        patterns.addAll(fieldExecutors.asSequence().map { it.pattern })
    }

    companion object {
        // Accepts any name
        val DUMMY = object : FieldValueContext<Any>(emptyList()) {
            override fun isValid(name: String): Boolean = true
        }
    }

}
