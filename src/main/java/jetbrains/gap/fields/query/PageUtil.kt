/*
 * Reads a field's paging numbers, preferring page over obsoletePage; non-numeric text gives null.
 */
package jetbrains.gap.fields.query

import jetbrains.gap.grammar.FieldsParser

val FieldsParser.FieldContext.top : Int?
    get() = (this.page()?.top ?: this.obsoletePage()?.top)?.text?.toIntOrNull()

val FieldsParser.FieldContext.skip : Int?
    get() = (this.page()?.skip ?: this.obsoletePage()?.skip)?.text?.toIntOrNull()
