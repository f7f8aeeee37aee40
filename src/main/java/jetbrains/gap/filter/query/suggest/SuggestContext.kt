/*
 * Base for completion contexts: suggest yields nothing unless overridden, and subclasses use the
 * protected helpers to turn candidate options into SuggestItem values that replace the span given
 * by a SuggestPosition. toItem escapes complex options and wraps them in braces, while createItem
 * keeps an option only if it starts with the typed text, ignoring case.
 */
package jetbrains.gap.filter.query.suggest

import java.util.Locale

import jetbrains.gap.filter.query.ValueDecoder
import jetbrains.gap.filter.query.context.NameOption
import jetbrains.gap.filter.query.context.QueryContext

abstract class SuggestContext {
    open fun suggest(queryContext: QueryContext, position: SuggestPosition): Sequence<SuggestItem> = sequenceOf()

    protected fun getMatchedPrefix(
            query: String,
            start: Int,
            caret: Int,
            trimLeadingOpenBrace: Boolean
    ): String {
        // Takes the text from start to caret and drops leading whitespace; substring throws if
        // start is greater than caret.
        val matchedText = query.substring(start, caret).trimStart()

        // Only one leading brace is removed, so "{ab" yields "ab".
        return if (trimLeadingOpenBrace && matchedText.startsWith('{')) matchedText.substring(1)
        else matchedText
    }

    protected fun NameOption.toItem(
            position: SuggestPosition,
            prefix: String = "",
            suffix: String = "",
            caretPositionInSuffix: Int = suffix.length
    ): SuggestItem {
        // Options that ValueDecoder reports as complex are escaped here and wrapped in braces
        // below.
        val complex = ValueDecoder.isComplex(this.option)
        val option = if (complex) ValueDecoder.escape(this.option) else this.option

        return SuggestItem().apply {
            this.option = option
            this.prefix = if (complex) "$prefix{" else prefix
            this.suffix = if (complex) "}$suffix" else suffix
            completionStart = position.start
            completionEnd = position.finish
            // The 2 counts the added "{" and "}". For example, with start 10, prefix "x:", plain
            // option "foo" and caret offset 0 in the suffix, the caret lands at 15; a complex
            // option moves it 2 further.
            caretPosition = position.start + prefix.length + option.length + caretPositionInSuffix + if (complex) 2 else 0
            description = this@toItem.description
            matchingStart = this@toItem.matchingStart
            // The matched range has the length of the typed text, starting at the option's own
            // matchingStart.
            matchingEnd = this@toItem.matchingStart + position.matchedText.length
            group = this@toItem.group
            icon = this@toItem.icon
        }
    }

    protected fun createItem(
            option:String,
            suffix:String,
            description: String,
            position: SuggestPosition,
            caretPositionInSuffix: Int
    ): Sequence<SuggestItem>{

        // Lowercases both strings with the default locale, so typed "Fo" matches "foo". A mismatch
        // yields an empty sequence rather than an item.
        return if (option.toLowerCase(Locale.getDefault()).startsWith(position.matchedText.toLowerCase(Locale.getDefault()))) sequenceOf(SuggestItem().apply {
                this.option = option
                this.description = description
                this.suffix = suffix
                completionStart = position.start
                completionEnd = position.finish
                caretPosition = position.start + option.length + caretPositionInSuffix
                matchingStart = 0
                matchingEnd = position.matchedText.length
            })
            else sequenceOf()
    }
}
