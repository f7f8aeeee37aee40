/*
 * Checks names and offers completion options for a typed prefix; DUMMY accepts every name and
 * offers none.
 */
package jetbrains.gap.filter.query.context

interface NameContext {
    companion object {
        val DUMMY: NameContext = object : NameContext {
            override fun isValid(name: String) = true

            override fun getNameOptions(prefix: String): Iterable<NameOption> {
                return emptyList()
            }
        }
    }

    fun isValid(name: String): Boolean

    fun getNameOptions(prefix: String): Iterable<NameOption>
}
