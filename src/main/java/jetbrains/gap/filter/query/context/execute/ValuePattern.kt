/*
 * Parses strings into matchers and offers completions; description defaults to null and hidden to
 * false.
 */
package jetbrains.gap.filter.query.context.execute

import jetbrains.gap.filter.query.context.NameOption

interface ValuePattern<out T> {
    val placeholder: String
    val description: String?
        get() = null
    val isHidden: Boolean
        get() = false
    fun matcher(value: String): ValueMatcher<T>
    fun suggest(matchedText: String): Iterable<NameOption>
}
