/*
 * Listener that runs after ValueDecoder and sets the valid flags of field names, tuple names and
 * field values by checking their decoded values against the QueryContext. On entering a field,
 * tuple field or hash value it stores the context that the values inside must match, and it clears
 * that context on exit. Values inside a tuple are also recorded into the current tuple context.
 */
package jetbrains.gap.filter.query

import jetbrains.gap.filter.query.context.FieldNameContext
import jetbrains.gap.filter.query.context.NameContext
import jetbrains.gap.filter.query.context.QueryContext
import jetbrains.gap.filter.query.context.TupleContext
import jetbrains.gap.grammar.FilterBaseListener
import jetbrains.gap.grammar.FilterParser

class ReferenceResolver(val queryContext: QueryContext) : FilterBaseListener() {

  /**
   * Non-null only between enterTuple and exitTuple. Tuple fields outside a tuple are ignored.
   */
  private var tupleContext: TupleContext? = null
  private var valueContext: NameContext? = null
  private var fieldName: String? = null

  override fun enterField(ctx: FilterParser.FieldContext) {
    setFieldValueContext(ctx.fieldName(), queryContext.fieldNameContext)
  }

  override fun enterTupleField(ctx: FilterParser.TupleFieldContext) {
    tupleContext?.let {
      setFieldValueContext(ctx.fieldName(), it)
    }
  }

  override fun enterHashValue(ctx: FilterParser.HashValueContext) {
    valueContext = queryContext.hashValues
  }

  override fun exitField(ctx: FilterParser.FieldContext?) {
    clearFieldValueContext()
  }

  override fun exitTupleField(ctx: FilterParser.TupleFieldContext?) {
    clearFieldValueContext()
  }

  override fun exitHashValue(ctx: FilterParser.HashValueContext?) {
    clearFieldValueContext()
  }

  fun setFieldValueContext(fieldNameNode: FilterParser.FieldNameContext, fieldNameContext: FieldNameContext) {
    val fieldName = fieldNameNode.value
    this.fieldName = fieldName
    // A null decoded name is checked as the empty string. A parse exception makes the name invalid
    // whatever its text.
    fieldNameNode.valid = fieldNameNode.exception == null && fieldNameContext.isValid(fieldName ?: "")
    valueContext = fieldNameContext.getFieldValueContext(fieldName ?: "")
  }

  fun clearFieldValueContext() {
    valueContext = null
    fieldName = null
  }

  override fun enterTuple(ctx: FilterParser.TupleContext) {
    val name = ctx.tupleName.value
    if (ctx.exception == null && queryContext.tupleNameContext.isValid(name ?: "")) {
      tupleContext = queryContext.tupleNameContext.getFieldNameContext(name)
      ctx.tupleName.valid = true
    } else {
      // Keeping tupleContext non-null lets enterTupleField still process the fields of a tuple
      // whose name did not resolve.
      tupleContext = TupleContext.DUMMY
      ctx.tupleName.valid = false
    }
  }

  override fun exitTuple(ctx: FilterParser.TupleContext?) {
    tupleContext = null
  }

  override fun enterFieldValue(ctx: FilterParser.FieldValueContext) {
    val name = fieldName
    val value = ctx.value
    // Without a current value context (for example, a value outside a field or hash value), the
    // value is always marked invalid.
    ctx.valid = ctx.exception == null && valueContext?.isValid(value ?: "") == true
    if (name != null && value != null) {
      // Values are recorded only while inside a tuple, paired with the current field name.
      tupleContext?.addField(name, value)
    }
  }
}
