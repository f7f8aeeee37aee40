/*
 * Holds an immutable tree of selected field names with optional skip and top paging per node,
 * built from a fields query string.
 */
package jetbrains.gap.fields.query

class FieldNode(val fields: Map<String, FieldNode>, val skip : Int? = null, val top : Int? = null) {

    companion object {
        fun parse(query: String?): FieldNode {
            // A null or whitespace-only query skips parsing and yields an empty node.
            return if (query != null && query.trim().isNotEmpty()) {
                FieldsQuery.parse(query).rootNode
            } else {
                FieldNode(emptyMap())
            }
        }
    }

    /**
     * Since && binds tighter than ||, an empty node selects only "id": FieldNode(emptyMap())
     * returns true for "id" and false for "name".
     */
    fun isSelected(field: String): Boolean = fields.isEmpty() && field == "id" || field in fields

    fun getSubFieldQuery(field: String): FieldNode = fields[field] ?: FieldNode(emptyMap())
}
