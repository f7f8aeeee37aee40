/*
 * Describes one highlighted span by character offset, length, style and optional title.
 */
package jetbrains.gap.filter.query.highlight

data class HighlightRange(val startOffset: Int, val length: Int, val style: HighlightStyle, val title: String? = null)
