/*
 * Carries a field value parse node and a message naming its runtime class.
 */
package jetbrains.gap.filter.query.execute

import jetbrains.gap.grammar.FilterParser

class UnknownFieldValueTypeException(val node: FilterParser.FieldValueVariantContext): ExecutionException("Unknown field value type: ${node::class.java}")
