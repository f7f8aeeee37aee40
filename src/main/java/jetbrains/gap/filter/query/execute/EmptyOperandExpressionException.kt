/*
 * Raised when an operand expression yields nothing; keeps its parse node.
 */
package jetbrains.gap.filter.query.execute

import jetbrains.gap.grammar.FilterParser

class EmptyOperandExpressionException(val node: FilterParser.OperandExpressionContext) : ExecutionException("Operand expression has no operands")
