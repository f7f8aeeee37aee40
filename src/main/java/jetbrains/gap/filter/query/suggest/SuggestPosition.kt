/*
 * Holds the typed text and its replacement span. chopBrace strips one leading brace from the text
 * but keeps start and finish.
 */
package jetbrains.gap.filter.query.suggest

data class SuggestPosition(
    val matchedText: String,
    val start: Int,
    val finish: Int
) {
    fun chopBrace(): SuggestPosition {
        return if (matchedText.startsWith('{'))SuggestPosition(matchedText.substring(1), start, finish) else this
    }
}
