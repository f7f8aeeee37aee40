package jetbrains.gap.filter.query.suggest

import jetbrains.gap.filter.query.FilterQuery
import jetbrains.gap.parser.dump
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import kotlin.math.min

val LOG: Logger = LoggerFactory.getLogger("jetbrains.gap.filter.query.suggest")

/**
 * Returns sequence of suggestion items for cursor position.
 */
fun FilterQuery.suggest(caret: Int): Sequence<SuggestItem> {
    // A negative caret yields no suggestions rather than an error.
    if (caret < 0) return sequenceOf()
    // Clamp the caret so the substring calls below never run past the end; caret 10 on a
    // 6-character query becomes 6.
    val actualCaret = min(caret, query.length)
    if (LOG.isTraceEnabled) {
        tree.dump { LOG.trace(it) }
    }

    // Build suggestion "contexts", which means situations when we can suggest
    // tuples, fields, operators or values. Each context includes a light hit
    // of actual "suggest" method.
    val contexts = SuggestContextBuilder.buildSuggestContexts(this, actualCaret)
    // End of the text that a suggestion replaces.
    val finish = tree.accept(SuggestReplacement(this, actualCaret))
    if (LOG.isTraceEnabled) {
        LOG.trace("«${query.substring(0, actualCaret)}|${query.substring(actualCaret)}» — «${query.substring(0, finish)}]${query.substring(finish)}»")
    }

    // Suggestions are concatenated in the order the contexts were built, and every context shares
    // the same finish position.
    return contexts.fold(sequenceOf<SuggestItem>()) { stream, pair ->
        val start = pair.first
        val context = pair.second
        // skip leading whitespace so the matched text starts at the first typed character
        // Note that start--caret is the text to use for matching, if any.
        var startWithoutSpaces = start
        // The loop stops at the caret, so a span of only whitespace gives empty matched text.
        while (startWithoutSpaces < actualCaret && query[startWithoutSpaces].isWhitespace()) {
            startWithoutSpaces++
        }
        val matchedText = query.substring(startWithoutSpaces, actualCaret)
        stream + context.suggest(queryContext, SuggestPosition(matchedText, startWithoutSpaces, finish))
    }
}
