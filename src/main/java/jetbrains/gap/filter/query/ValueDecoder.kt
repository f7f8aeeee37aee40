/*
 * Listener that fills the value property of field-name, field-value, phrase and text nodes from
 * their tokens. Quote- or brace-delimited literals are unescaped, and other tokens are taken as
 * is. It must run before ReferenceResolver, which reads these values.
 */
package jetbrains.gap.filter.query

import jetbrains.gap.grammar.FilterBaseListener
import jetbrains.gap.grammar.FilterParser

class ValueDecoder : FilterBaseListener() {

  override fun enterFieldName(ctx: FilterParser.FieldNameContext) {
    ctx.value = ctx.ComplexLiteral().let { cl ->
      if (cl != null) complexLiteral(cl.text) else ctx.Text()?.text
    }
  }

  override fun enterFieldValue(ctx: FilterParser.FieldValueContext) {
    ctx.value = ctx.ComplexLiteral().let { cl ->
      if (cl != null) complexLiteral(cl.text) else ctx.StringLiteral().let { sl ->
        if (sl != null) stringLiteral(sl.text) else ctx.Text().let { it?.text ?: ctx.AND()?.text ?: ctx.OR()?.text ?: ctx.NOT()?.text }
      }
    }
  }

  override fun enterPhrase(ctx: FilterParser.PhraseContext) {
    ctx.value = ctx.StringLiteral().let { sl ->
      if (sl != null) stringLiteral(sl.text) else null
    }
  }

  override fun enterText(ctx: FilterParser.TextContext) {
    ctx.value = ctx.Text().text
  }

  fun stringLiteral(text: String): String = unescape(text, '"', '"')

  fun complexLiteral(text: String): String = unescape(text, '{', '}')

  companion object {
    // Strips the leading open delimiter, stops at the closing one and resolves escapes of delimiters and backslashes
    fun unescape(text: String, open: Char, close: Char): String {
      val result = StringBuilder()
      var esc = false
      for (idx in 0 until text.length) {
        val ch = text[idx]
        when {
          // Only a delimiter at index 0 is dropped. Text that does not start with the open
          // delimiter keeps its first character.
          idx == 0 && ch == open -> {
          }
          // Only escaped delimiters and backslashes lose their backslash. For example, {a\}b\x}
          // becomes a}b\x.
          esc -> {
            if (ch != open && ch != close && ch != '\\') {
              result.append('\\').append(ch)
            } else {
              result.append(ch)
            }
            esc = false
          }
          ch == '\\' -> esc = true
          // Anything after the closing delimiter is ignored.
          ch == close -> break
          else -> result.append(ch)
        }
      }
      return result.toString()
    }

    fun escape(option: String) : String {
      // Prefixes each } with a backslash, so a}b becomes a\}b, which unescape with braces turns
      // back into a}b.
      return option.replace(Regex("[}]"), "\\\\}")
    }

    fun isComplex(option: String) : Boolean {
      // Returns true if the text has any of these punctuation or whitespace characters, for
      // example "a b" because of the space.
      return "#.(),:{}\" \t\r\n\u000C".any { option.indexOf(it) >= 0 }
    }
  }
}
