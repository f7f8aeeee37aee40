/*
 * Value pattern matching one fixed placeholder text, ignoring case.
 */
package jetbrains.gap.filter.query.context.execute

import jetbrains.gap.filter.query.context.NameOption

class ConstValuePattern(override val placeholder: String, override val description: String = "field value", override val isHidden: Boolean = false) : ValuePattern<String> {
    override fun matcher(value: String): ValueMatcher<String> {
        // Passes ValueMatcher whether the value equals the placeholder ignoring case, plus the
        // value itself.
        return ValueMatcher(placeholder.equals(value, true), value)
    }

    override fun suggest(matchedText: String): Iterable<NameOption> {
        // Suggests the placeholder only when visible and prefixed by the typed text.
        return if (!placeholder.startsWith(matchedText, true) || isHidden) listOf() else listOf(NameOption(placeholder, description, 0, null, null))
    }
}
