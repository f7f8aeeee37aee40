/*
 * Tests FilterQuery end to end over the example issues: validity and identity after parsing,
 * execution through IssueExecutor, operator precedence, failures, sorting, highlighting,
 * completion, literal decoding, case folding and hidden entries. context is built once from
 * ISSUES. extended adds a second bundle to check result merging and hidden executors. The helpers
 * map results to ids and render completions as prefix, option and suffix, so assertions compare
 * plain lists in order.
 */
package jetbrains.gap.filter.query

import jetbrains.gap.example.*
import jetbrains.gap.filter.query.context.execute.*
import jetbrains.gap.filter.query.execute.InvalidQueryException
import jetbrains.gap.filter.query.highlight.HighlightRange
import jetbrains.gap.filter.query.highlight.HighlightStyle.*
import jetbrains.gap.filter.query.highlight.highlight
import jetbrains.gap.filter.query.suggest.suggest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class FilterQueryTest {
    private val context = issueContext(ISSUES)

    private fun parse(query: String, queryContext: ExecutableQueryContext<List<Issue>> = context) = FilterQuery.parse(query, queryContext)

    private fun execute(query: String, queryContext: ExecutableQueryContext<List<Issue>> = context) =
        IssueExecutor(ISSUES, queryContext).execute(parse(query, queryContext)).map { it.id }

    private fun suggest(query: String, caret: Int = query.length, queryContext: ExecutableQueryContext<List<Issue>> = context) =
        parse(query, queryContext).suggest(caret).map { "${it.prefix.orEmpty()}${it.option}${it.suffix.orEmpty()}" }.toList()

    // a second bundle as a caller appends it: one more executor for Open, a hidden pattern and a hidden field
    private val extended = issueContext(ISSUES).apply {
        appendFieldExecutorBundle(object : ExecutableContextBundle<List<Issue>>() {
            init {
                // This second Open executor returns only issue 2, so "state: open" merges [1,3]
                // with [2].
                addFieldExecutor("state", fieldExecutor(ConstValuePattern("Open")) { listOf(ISSUES[1]) })
                // A hidden pattern still parses as valid, but completion leaves it out.
                addFieldExecutor("state", fieldExecutor(ConstValuePattern("Duplicate", isHidden = true)) { emptyList() })
                addFieldExecutor("secret", object : FieldExecutor<String, List<Issue>>() {
                    override val pattern = ConstValuePattern("yes")
                    override val hidden = true
                    override fun execute(field: String) = ISSUES
                })
            }
        })
    }

    @Test
    fun `parse decodes literals, resolves names and values and tells identity`() {
        // Braces delimit a field name and quotes delimit a value, and the quoted "open" still
        // resolves to Open.
        val query = parse("{state}: \"open\" and #bug")
        assertTrue(query.valid)
        assertFalse(query.identity)
        assertFalse(parse("state: closed").valid)
        assertFalse(parse("#nope").valid)
        // Identity holds only for a single id value standing alone.
        assertTrue(parse("id: 2").identity)
        assertFalse(parse("id: 2, 3").identity)
        assertFalse(parse("id: 2 and #bug").identity)
    }

    @Test
    fun `execute gives the caller's result for fields, ranges, hashes, texts, phrases and tuples`() {
        // Or-joined values keep executor order: open [1,3], then fixed [2].
        assertEquals(listOf(1, 3, 2), execute("state: open, fixed"))
        assertEquals(listOf(2, 3), execute("priority: 1..3"))
        assertEquals(listOf(1), execute("state: open and #bug"))
        assertEquals(listOf(3), execute("dark add"))
        assertEquals(listOf(), execute("\"add theme\""))
        assertEquals(listOf(2, 3), execute("comment(author: bob)"))
        // (fixed [2] or #bug [1,2]) = [2,1]; and comment bob [2,3] gives [2]. not #bug [3] and
        // "theme" [3] gives [3]. Or-ing the two gives [2,3].
        assertEquals(listOf(2, 3), execute("(state: fixed or #bug) and comment(author: bob) or not #bug and \"theme\""))
    }

    @Test
    fun `not binds tighter than and, and tighter than or`() {
        // And is applied first: fixed [2] or (open [1,3] and priority 3 [3]) gives [2,3].
        assertEquals(listOf(2, 3), execute("state: fixed or state: open and priority: 3"))
        // Not applies only to state: open, giving [2]; and #bug [1,2] leaves [2].
        assertEquals(listOf(2), execute("not state: open and #bug"))
    }

    @Test
    fun `execute rejects syntax errors, unknown tuples and fields a tuple does not take`() {
        assertFailsWith<InvalidQueryException> { execute("state: open and") }
        assertFailsWith<InvalidQueryException> { execute("#") }
        assertFailsWith<UnknownTupleException> { execute("task(author: bob)") }
        assertFailsWith<UnknownTupleFieldsCombinationException> { execute("comment(text: bob)") }
    }

    @Test
    fun `sort uses the bundle's sort and refuses a field without one`() {
        // The priorities of issues 3, 1 and 2 are 3, 2 and 1, so descending order gives [3,1,2].
        assertEquals(listOf(3, 1, 2), context.sort(ISSUES, "priority", false).map { it.id })
        assertFailsWith<CantSortException> { context.sort(ISSUES, "state", true) }
    }

    @Test
    fun `highlight marks names, values, operators, texts and unknown names or values`() {
        // The unknown hash value is marked from offset 30, after the '#'. The '#' and the colons
        // are left unmarked, and the unknown name xyz is an error while its value open is not.
        assertEquals(listOf(
            HighlightRange(0, 5, FIELD_NAME), HighlightRange(7, 4, FIELD_VALUE), HighlightRange(12, 3, OPERATOR),
            HighlightRange(16, 5, TEXT), HighlightRange(22, 2, OPERATOR), HighlightRange(25, 3, OPERATOR),
            HighlightRange(30, 4, ERROR), HighlightRange(35, 3, ERROR), HighlightRange(40, 4, FIELD_VALUE)
        ), parse("state: open and crash or not #nope xyz: open").highlight())
    }

    @Test
    fun `suggest offers operands, values, tuple fields and operators where they fit`() {
        // The order these operands are expected in: empty phrase, field names, tuple, state
        // values, hash values.
        val operands = listOf("\"\"", "id: ", "priority: ", "state: ", "comment()", "state: Open", "state: Fixed", "#bug", "#ui")
        assertEquals(listOf("()", "not ") + operands, suggest(""))
        // After a complete value, the separator and operators come before a fresh operand.
        assertEquals(listOf(", ", "or ", "and ") + operands, suggest("state: open "))
        assertEquals(listOf("Open", "Fixed"), suggest("state: "))
        assertEquals(listOf("Fixed"), suggest("state: open, f"))
        assertEquals(listOf("author: "), suggest("comment("))
        assertEquals(listOf("bug", "ui"), suggest("#"))
        // Priority is a range field, so ".." is offered after an exact value.
        assertEquals(listOf("3", "..", ", "), suggest("priority: 3"))
        // A value that already matches exactly is still offered, in its stored case.
        assertEquals(listOf("Open", ", "), suggest("state: open"))
    }

    @Test
    fun `suggestions replace what was typed and put the caret after the completion`() {
        val state = parse("st and #bug").suggest(2).single()
        // The completion replaces "st" (0..2) with "state: ", so the caret lands at 7, the length
        // of that text.
        assertEquals(listOf(0, 2, 7), listOf(state.completionStart, state.completionEnd, state.caretPosition))
        val tuple = parse("com").suggest(3).single()
        // The caret at 8 sits inside the parentheses of "comment()".
        assertEquals(listOf(0, 3, 8), listOf(tuple.completionStart, tuple.completionEnd, tuple.caretPosition))
        val value = parse("state: {fix").suggest(11).single()
        // The replacement starts at the brace at 7, and the caret ends 5 characters later, the
        // length of Fixed.
        assertEquals(listOf(7, 11, 12), listOf(value.completionStart, value.completionEnd, value.caretPosition))
    }

    @Test
    fun `unescape strips delimiters, resolves escapes and keeps an unclosed literal`() {
        // Without Kotlin escaping, the input is {a\}b\\\n} and the expected result is a}b\\n: the
        // delimiters go and the escaped brace becomes a plain one.
        assertEquals("a}b\\\\n", ValueDecoder.unescape("{a\\}b\\\\\\n}", '{', '}'))
        assertEquals("open issue", ValueDecoder.unescape("\"open issue", '"', '"'))
        // Text after the closing quote is dropped.
        assertEquals("a", ValueDecoder.unescape("\"a\" tail", '"', '"'))
    }

    @Test
    fun `names and values match whatever their case`() {
        assertTrue(parse("State: OPEN and #BUG").valid)
        assertEquals(listOf(1), execute("State: OPEN and #BUG"))
        assertEquals(listOf(2, 3), execute("comment(Author: bob)"))
        // Author values are offered as stored, in lower case, whatever the case of the typed field
        // name.
        assertEquals(listOf("alice", "bob"), suggest("comment(Author: "))
        assertEquals(listOf("state: "), suggest("ST"))
    }

    @Test
    fun `hidden executors and patterns are valid but left out of completion`() {
        assertTrue(parse("secret: yes and state: duplicate", extended).valid)
        assertEquals(listOf("state: "), suggest("s", queryContext = extended))
        // Open is listed twice because each bundle registers its own Open pattern, while the
        // hidden Duplicate is omitted.
        assertEquals(listOf("Open", "Fixed", "Open"), suggest("state: ", queryContext = extended))
    }

    @Test
    fun `a value that several executors match gives their union`() {
        assertEquals(listOf(1, 3, 2), execute("state: open", extended))
    }

    @Test
    fun `a tuple field given twice is invalid`() {
        assertFalse(parse("comment(author: alice, author: bob)").valid)
    }

    @Test
    fun `a caret past the query's end completes at its end`() {
        assertEquals(suggest("state: o"), suggest("state: o", 100))
    }
}
