/*
 * Checks that dump writes one line per parse-tree node, indented two spaces per depth, giving the
 * node's text, class name and start..stop character indices. The EOF node ends before it starts,
 * at 7..6.
 */
package jetbrains.gap.parser

import jetbrains.gap.sort.query.SortQuery
import kotlin.test.Test
import kotlin.test.assertEquals

class UtilsTest {
    @Test
    fun `dump prints one indented line a node with its text, class and indices`() {
        val lines = mutableListOf<String>()
        SortQuery.parse("id desc").tree.dump { lines += it }
        assertEquals(listOf(
            "[iddesc<EOF>] OrderContext [0..6]",
            "  [iddesc] OrderPairContext [0..6]",
            "    [id] TerminalNodeImpl [0..1]",
            "    [desc] TerminalNodeImpl [3..6]",
            "  [<EOF>] TerminalNodeImpl [7..6]"
        ), lines)
    }
}
