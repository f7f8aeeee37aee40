/*
 * Builds an in-memory issue list, plugs it into the query library and runs a query given on the
 * command line. IssueBundle registers one executor per distinct value found in the issues,
 * together with tags, comment authors and sorts. issueContext appends that bundle to a context
 * that unions results when several executors match. IssueExecutor answers the parsed filter's
 * operators with list operations. main parses the filter once, then uses it for execution,
 * highlighting and completion, and afterwards applies an optional sort query and prints an
 * optional fields tree.
 */
package jetbrains.gap.example

import jetbrains.gap.fields.query.FieldNode
import jetbrains.gap.filter.query.FilterQuery
import jetbrains.gap.filter.query.context.execute.*
import jetbrains.gap.filter.query.execute.*
import jetbrains.gap.filter.query.highlight.highlight
import jetbrains.gap.filter.query.suggest.suggest
import jetbrains.gap.sort.query.*

// A caller of the library: a few in-memory issues, their field, hash, tuple and sort executors, and an Executor over them
data class Issue(val id: Int, val state: String, val tags: Set<String>, val priority: Int, val summary: String, val authors: Set<String>)

val ISSUES = listOf(
    Issue(1, "Open", setOf("bug"), 2, "Crash on start", setOf("alice")),
    Issue(2, "Fixed", setOf("bug", "ui"), 1, "Button is misplaced", setOf("bob")),
    Issue(3, "Open", setOf(), 3, "Add a dark theme", setOf("alice", "bob")))

/**
 * Wraps a pattern and a lambda as a FieldExecutor, and run receives the value the pattern matched.
 */
fun <T> fieldExecutor(pattern: ValuePattern<T>, run: (T) -> List<Issue>) = object : FieldExecutor<T, List<Issue>>() {
    override val pattern = pattern
    override fun execute(field: T) = run(field)
}

fun sortBy(selector: (Issue) -> Int) = object : Sort<List<Issue>> {
    // Only asc == false sorts descending, so DEFAULT (null) sorts ascending like true. Both sorts
    // are stable, which the multi-field fold in main relies on.
    override fun sort(input: List<Issue>, asc: Boolean?) = if (asc == false) input.sortedByDescending(selector) else input.sortedBy(selector)
}

/**
 * Every executor closes over the list passed in, and values come only from that data, so "state:
 * closed" finds no executor and the query is invalid.
 */
class IssueBundle(issues: List<Issue>) : ExecutableContextBundle<List<Issue>>() {
    init {
        addPrimaryField("state")
        addIdentityField("id")
        rangeFields.add("priority")
        // The filter compares states ignoring case, so the value "open" still returns the issues
        // stored as "Open".
        issues.map { it.state }.distinct().forEach { addFieldExecutor("state", fieldExecutor(ConstValuePattern(it)) { v -> issues.filter { it.state.equals(v, true) } }) }
        // Each id gets its own executor, which returns exactly that issue without looking at the
        // value.
        issues.forEach { issue -> addFieldExecutor("id", fieldExecutor(ConstValuePattern("${issue.id}")) { listOf(issue) }) }
        // Priorities are compared as text, so only the exact digit string matches.
        issues.map { it.priority }.distinct().forEach { addFieldExecutor("priority", fieldExecutor(ConstValuePattern("$it")) { v -> issues.filter { "${it.priority}" == v } }) }
        // Tags become hash values (#bug); the value is lowercased before the lookup, so only tags
        // stored in lower case can match.
        issues.flatMap { it.tags }.distinct().forEach { addHashValue(fieldExecutor(ConstValuePattern(it)) { v -> issues.filter { v.lowercase() in it.tags } }) }
        // There is one "comment" tuple per distinct author, each taking only an "author" field.
        // Its execute ignores the matchers and filters by the author it closed over.
        issues.flatMap { it.authors }.distinct().forEach { author ->
            addTupleExecutor("comment", object : TupleExecutor<List<Issue>>() {
                override val patterns = mapOf("author" to ConstValuePattern(author))
                override fun execute(matchers: Map<String, ValueMatcher<*>>) = issues.filter { author in it.authors }
            })
        }
        // Only id and priority get sorts; sorting by any other field throws CantSortException.
        addSort("id", sortBy { it.id })
        addSort("priority", sortBy { it.priority })
    }
}

class IssueExecutor(private val issues: List<Issue>, private val context: ExecutableQueryContext<List<Issue>>) : Executor<List<Issue>>() {
    /**
     * The complement is taken against every issue, keeping ISSUES order, so "not #bug" gives [3].
     */
    override fun not(operand: List<Issue>) = issues - operand.toSet()
    /**
     * Keeps the left operand's order.
     */
    override fun and(left: List<Issue>, right: List<Issue>) = left.filter { it in right }
    /**
     * Left results come first, so "state: open, fixed" yields [1,3] + [2] = [1,3,2].
     */
    override fun or(left: List<Issue>, right: List<Issue>) = (left + right).distinct()
    /**
     * A null from the field's executors becomes an empty list rather than an error.
     */
    override fun field(name: String, value: String) = context.fieldNameContext.getFieldValueContext(name).execute(value).orEmpty()
    override fun hashValue(value: String) = context.hashValues.execute(value).orEmpty()
    /**
     * An unquoted text is split on spaces, and each word must appear in the summary, ignoring case
     * and in any order; a phrase must appear whole. So "dark add" finds 3, but "\"add theme\""
     * finds nothing because "dark" sits between the words.
     */
    override fun text(value: String, phrase: Boolean) = issues.filter { i -> (if (phrase) listOf(value) else value.split(" ")).all { i.summary.contains(it, true) } }
    override fun tuple(name: String, fields: List<Pair<String, String>>) = context.tupleNameContext.getFieldNameContext(name).execute(fields).orEmpty()
}

/**
 * The merge lambda unions the results of executors that match the same value, removing duplicates.
 */
fun issueContext(issues: List<Issue>) = ExecutableQueryContext<List<Issue>> { a, b -> (a + b).distinct() }.apply { appendFieldExecutorBundle(IssueBundle(issues)) }

/**
 * Recurses depth-first and adds two spaces of indent per level.
 */
fun printNode(name: String, node: FieldNode, indent: String = "") {
    println("$indent$name skip=${node.skip} top=${node.top}")
    node.fields.forEach { (child, sub) -> printNode(child, sub, "$indent  ") }
}

// Arguments: a filter query, then optionally a sort query and a fields query
fun main(args: Array<String>) {
    val context = issueContext(ISSUES)
    val filter = FilterQuery.parse(args[0], context)
    println("valid: ${filter.valid}")
    // An execution error is printed and replaced by an empty list, so the highlight and completion
    // output still follows.
    val found = try { IssueExecutor(ISSUES, context).execute(filter) } catch (e: ExecutionException) { println("error: ${e.message}"); emptyList() }
    println("found: ${found.map { it.id }}")
    // A range with a negative offset or length is printed as numbers, because substring would
    // throw on it.
    filter.highlight().forEach { println("highlight: ${if (it.startOffset < 0 || it.length < 0) "at ${it.startOffset}, length ${it.length}" else "«${args[0].substring(it.startOffset, it.startOffset + it.length)}»"} ${it.style}") }
    // The caret is placed at the end of the query text.
    println("completions: ${filter.suggest(args[0].length).map { "${it.prefix.orEmpty()}${it.option}${it.suffix.orEmpty()}" }.toList()}")
    args.getOrNull(1)?.let { sort ->
        // stable sorts from the last pair to the first make the first pair the main order
        val sorted = SortQuery.parse(sort).orderBy.reversed().fold(found) { acc, (field, order) ->
            context.sort(acc, field, when (order) { SortOrder.ASCENDING -> true; SortOrder.DESCENDING -> false; SortOrder.DEFAULT -> null })
        }
        println("sorted: ${sorted.map { it.id }}")
    }
    args.getOrNull(2)?.let { printNode("fields", FieldNode.parse(it)) }
}
