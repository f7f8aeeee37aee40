/*
 * Token suggestion for "(" that also passes ")" and 0 to its base.
 */
package jetbrains.gap.filter.query.suggest

object ParenSuggestContext : TokenSuggestContext("(", "parentheses", ")", 0)
