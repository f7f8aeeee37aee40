/*
 * Tests FieldNode.parse on the fields query language: nesting with parentheses or slash paths,
 * [skip:top] pages, named @projections, the default selection and parse errors. The show helper
 * turns a tree back into one compact string, so each case needs only a single comparison.
 */
package jetbrains.gap.fields.query

import org.antlr.v4.runtime.misc.ParseCancellationException
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class FieldNodeTest {
    /**
     * Appends a page as [skip:top] only when either bound is set, printing null for a missing one.
     * Children go in parentheses, recursively, so owner/login renders as owner(login).
     */
    private fun FieldNode.show(): String =
        fields.entries.joinToString(",") { (name, node) ->
            name + (if (node.skip != null || node.top != null) "[${node.skip}:${node.top}]" else "") + (if (node.fields.isEmpty()) "" else "(${node.show()})")
        }

    @Test
    fun `parse builds the field tree with nested fields, paths, projections and pages`() {
        // author@user is replaced by the projection declared after the semicolon, giving author
        // the fields (id,login).
        val root = FieldNode.parse("id,owner/login,comments[0:5](text,author@user);@user(id,login)")
        assertEquals("id,owner(login),comments[0:5](text,author(id,login))", root.show())
        assertTrue(root.isSelected("owner"))
        assertFalse(root.isSelected("summary"))
        assertEquals("id,login", root.getSubFieldQuery("comments").getSubFieldQuery("author").show())
    }

    @Test
    fun `pages may leave out skip or top, and the older form gives both`() {
        assertEquals("a[null:3],b[2:null],c[2:3]", FieldNode.parse("a[:3],b[2:],c[2,3]").show())
    }

    @Test
    fun `an empty or blank query selects only id`() {
        // A blank query has no fields, yet isSelected("id") still holds.
        val node = FieldNode.parse("  ")
        assertTrue(node.fields.isEmpty())
        assertTrue(node.isSelected("id"))
        assertTrue(FieldNode.parse(null).getSubFieldQuery("any").isSelected("id"))
    }

    @Test
    fun `a syntax error or an unknown projection reference cancels the parse`() {
        // Position 3 is the opening parenthesis that has no field name before it.
        assertEquals("Cannot parse fields query \"id,(text)\", error at position 3",
            assertFailsWith<ParseCancellationException> { FieldNode.parse("id,(text)") }.message)
        assertEquals("Unknown field projection reference: user",
            assertFailsWith<ParseCancellationException> { FieldNode.parse("author@user") }.message)
    }

    @Test
    fun `a projection that refers to itself is expanded down to the fixed depth`() {
        var node = FieldNode.parse("issue@sub;@sub(parent@sub)")
        var depth = 0
        // Descends through the single child at each level and counts the levels until a node has
        // no fields.
        while (node.fields.isNotEmpty()) {
            node = node.fields.values.single()
            depth++
        }
        // the top-level field, then ten nested expansions
        assertEquals(11, depth)
    }
}
