/*
 * Carries an operand parse node and a message naming its runtime class.
 */
package jetbrains.gap.filter.query.execute

import jetbrains.gap.grammar.FilterParser

class UnknownOperandTypeException(val node: FilterParser.OperandContext): ExecutionException("Unknown operand type: ${node::class.java}")
