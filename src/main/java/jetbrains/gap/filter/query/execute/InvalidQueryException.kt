/*
 * Thrown by execute when the tree fails validation; keeps the root filter node.
 */
package jetbrains.gap.filter.query.execute

import jetbrains.gap.grammar.FilterParser

class InvalidQueryException(val node: FilterParser.FilterContext) : ExecutionException("Your fields query contains one or more syntax errors. Please check for misplaced braces or incorrect formatting symbols.")
