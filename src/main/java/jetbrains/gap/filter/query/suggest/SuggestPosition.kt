package jetbrains.gap.filter.query.suggest

data class SuggestPosition(
    val matchedText: String,
    val start: Int,
    val finish: Int
) {
    fun chopBrace(): SuggestPosition {
        val result = if (matchedText.startsWith('{'))SuggestPosition(matchedText.substring(1), start, finish) else this
        return result
    }
}
