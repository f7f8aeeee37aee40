package jetbrains.gap.filter.query.suggest

import jetbrains.gap.filter.query.FilterQuery
import jetbrains.gap.parser.dump
import org.slf4j.LoggerFactory
import kotlin.sequences.Sequence

val LOG = LoggerFactory.getLogger("jetbrains.gap.filter.query.suggest")

/**
 * Returns sequence of suggestion items for cursor position.
 */
fun FilterQuery.suggest(caret: Int): Sequence<SuggestItem> {
    if (caret < 0) return sequenceOf()

    if (LOG.isTraceEnabled) {
        tree.dump {
            LOG.trace(it)
        }
    }

    // Build suggestion "contexts", which means situations when we can suggest
    // tuples, fields, operators or values. Each context includes a light hit
    // of actual "suggest" method.
    val suggestContexts = SuggestContextBuilder.buildSuggestContexts(this, caret)

    // End of the text that a suggestion replaces.
    val finish = tree.accept(SuggestReplacement(this@suggest, caret))

    if (LOG.isTraceEnabled) {
        LOG.trace("«${query.substring(0, caret)}|${query.substring(caret)}» — «${query.substring(0, finish)}]${query.substring(finish)}»")
    }

    return suggestContexts.fold(sequenceOf<SuggestItem>()) { acc, (start, context) ->
        // skip spaces before start of matched text
        // Note that start--caret is the text to use for matching, if any.
        var actualStart = start
        while (actualStart < caret && query[actualStart].isWhitespace()) actualStart++
        acc + context.suggest(queryContext, SuggestPosition(query.substring(actualStart, caret), actualStart, finish))
    }
}
