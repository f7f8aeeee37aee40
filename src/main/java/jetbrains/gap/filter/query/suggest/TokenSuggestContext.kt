/*
 * Suggests one fixed token by passing option, suffix, description, position and caret offset to
 * createItem; toString returns the option.
 */
package jetbrains.gap.filter.query.suggest

import jetbrains.gap.filter.query.context.QueryContext
import kotlin.sequences.Sequence

/**
 * The caret offset defaults to the suffix length, so with the default single-space suffix the
 * caret lands after the space.
 */
abstract class TokenSuggestContext(val option: String, val description: String, val suffix: String = " ", val caretPositionInSuffix: Int = suffix.length) : SuggestContext() {

    override fun suggest(queryContext: QueryContext, position: SuggestPosition): Sequence<SuggestItem> {
        return createItem(option, suffix, description, position, caretPositionInSuffix)
    }

    override fun toString(): String {
        return option
    }
}
