/*
 * Turns a parsed fields query into a FieldNode tree. A mutable builder tree is filled recursively
 * from the parser's field contexts, each level knowing its depth. It is then converted bottom-up
 * by build() into immutable nodes. Named projections are expanded in place of references.
 */
package jetbrains.gap.fields.query

import jetbrains.gap.grammar.FieldsParser
import jetbrains.gap.parser.find

class FieldNodeBuilder(
    val tree: FieldsParser.FieldsQueryContext,
    private val depth: Int = 0
) {
    val fields = linkedMapOf<String, FieldNodeBuilder>()
    var skip: Int? = null
    var top: Int? = null

    fun build(): FieldNode = FieldNode(
        fields.mapValues { (_, v) -> v.build() },
        skip,
        top
    )

    /**
     * A field name that appears more than once merges into one child, and a later skip or top
     * replaces an earlier one only when present.
     */
    fun addSubFields(fields: List<FieldsParser.FieldContext>) {
        for (field in fields) {
            val pageSkip = field.skip
            val pageTop = field.top
            val fieldName = field.name.text
            val child = getOrCreateChild(fieldName)

            pageSkip?. let { child.skip = it }
            pageTop?. let { child.top = it }

            // nested fields are only expanded up to a fixed depth
            if (depth < FieldsQuery.MAX_DEPTH) {
                if (field.projectionRef() != null) {
                    // The referenced projection is looked up among the whole query's projections,
                    // so references resolve the same way at any depth.
                    child.addSubFields(tree.projections().find(field).fields().f)
                } else if (field.fields() != null) {
                    child.addSubFields(field.fields().f)
                } else if (field.field() != null) {
                    child.addSubFields(listOf(field.field()))
                }
            }
        }
    }

    /**
     * getOrPut reuses an existing child, and the linked map keeps fields in first-seen order.
     */
    private fun getOrCreateChild(fieldName: String): FieldNodeBuilder =
        fields.getOrPut(fieldName) { FieldNodeBuilder(tree, depth + 1) }
}
