/*
 * Tests SortQuery.parse: fields split by commas with or without spaces, each followed by desc, ASC
 * or no keyword, which yields DEFAULT. A repeated order keyword cancels the parse.
 */
package jetbrains.gap.sort.query

import org.antlr.v4.runtime.misc.ParseCancellationException
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class SortQueryTest {
    @Test
    fun `parse gives each field with its order`() {
        assertEquals(listOf("created" to SortOrder.DESCENDING, "summary" to SortOrder.DEFAULT, "id" to SortOrder.ASCENDING),
            SortQuery.parse("created desc, summary,id ASC").orderBy)
    }

    @Test
    fun `a syntax error cancels the parse`() {
        // Position 13 is where the second desc begins.
        assertEquals("Cannot parse sort query \"created desc desc\", error at position 13",
            assertFailsWith<ParseCancellationException> { SortQuery.parse("created desc desc") }.message)
    }
}
