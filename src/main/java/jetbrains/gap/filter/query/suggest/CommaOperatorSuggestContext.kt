/*
 * Open token suggestion for "," described as "next field".
 */
package jetbrains.gap.filter.query.suggest

open class CommaOperatorSuggestContext : TokenSuggestContext(",", "next field")
