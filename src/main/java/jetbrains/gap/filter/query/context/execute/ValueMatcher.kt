/*
 * Result of matching text against a pattern: a match flag plus, optionally, a parsed value.
 */
package jetbrains.gap.filter.query.context.execute

open class ValueMatcher<out T>(val matches: Boolean) {
    private var _value: T? = null

    open val value: T
        @Suppress("UNCHECKED_CAST")
        get() = _value as T

    constructor(matches: Boolean, value: T) : this(matches) {
        _value = value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValueMatcher<*>) return false

        if (matches != other.matches) return false
        // Values are compared only for matches, so any two non-matching matchers are equal.
        if (matches && value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = matches.hashCode()
        result = 31 * result + (_value?.hashCode() ?: 0)
        return result
    }

    companion object {
        /**
         * Shared non-matching result; Nothing lets it serve as a ValueMatcher of any type.
         */
        val NO_MATCH = ValueMatcher<Nothing>(false)
    }
}
