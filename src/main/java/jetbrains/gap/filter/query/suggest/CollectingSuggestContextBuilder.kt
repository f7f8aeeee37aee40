/*
 * Collects suggest contexts per caret offset into a shared array and marks offsets where all
 * contexts close in the parallel stops array.
 */
package jetbrains.gap.filter.query.suggest

import org.antlr.v4.runtime.TokenStream

class CollectingSuggestContextBuilder(
    private val contexts: Array<MutableList<SuggestContext>?>,
    private val stops: BooleanArray,
    tokenStream: TokenStream
) : SuggestContextBuilder(tokenStream) {

    override fun openContext(caret: Int, context: SuggestContext) {
        // A null slot gets a new one-element list, so only offsets that receive a context allocate
        // a list.
        contexts[caret]?.add(context) ?: ArrayList<SuggestContext>(1).apply {
            add(context)
            contexts[caret] = this
        }
    }

    override fun closeAllContexts(caret: Int) {
        stops[caret] = true
    }

}
