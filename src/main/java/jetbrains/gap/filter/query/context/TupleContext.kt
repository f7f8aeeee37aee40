/*
 * Name context that can also record field and value pairs; DUMMY accepts any name, suggests
 * nothing and ignores added fields.
 */
package jetbrains.gap.filter.query.context

interface TupleContext : FieldNameContext {
    companion object {
        val DUMMY: TupleContext = object : TupleContext {
            override fun isValid(name: String) = true

            override fun getNameOptions(prefix: String): Iterable<NameOption> {
                return emptyList()
            }

            // Every field's values fall back to the equally permissive NameContext.DUMMY.
            override fun getFieldValueContext(fieldName: String): NameContext {
                return NameContext.DUMMY
            }

            override fun addField(fieldName: String, fieldValue: String) {}
        }
    }

    fun addField(fieldName: String, fieldValue: String)
}
