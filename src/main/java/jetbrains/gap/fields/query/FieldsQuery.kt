/*
 * Parses a fields query string into a syntax tree with the generated lexer and parser. It then
 * builds the root FieldNode from that tree. Both stages report errors to this class's SLF4J logger
 * instead of the default listeners. The parser's error handler is given a message naming the query
 * and the failing token's column.
 */
package jetbrains.gap.fields.query

import java.io.StringReader

import jetbrains.gap.grammar.FieldsLexer
import jetbrains.gap.grammar.FieldsParser
import jetbrains.gap.parser.PreciseBailErrorStrategy
import jetbrains.gap.parser.SLFErrorListener

import org.antlr.v4.runtime.ANTLRInputStream
import org.antlr.v4.runtime.CommonTokenStream
import org.slf4j.LoggerFactory

class FieldsQuery private constructor(
    val query: String,
    val tree: FieldsParser.FieldsQueryContext,
    val rootNode: FieldNode
) {

    companion object {
        /**
         * Caps how many levels FieldNodeBuilder expands, which limits nesting depth and projection
         * expansion.
         */
        const val MAX_DEPTH = 10

        val LOG = LoggerFactory.getLogger(FieldsQuery::class.java)

        fun parse(query: String): FieldsQuery {
            val input = ANTLRInputStream(StringReader(query))
            val lexer = FieldsLexer(input)
            // The default listeners are removed so syntax errors go only to the logger.
            lexer.removeErrorListeners()
            lexer.addErrorListener(SLFErrorListener(LOG))

            val tokens = CommonTokenStream(lexer)
            val parser = FieldsParser(tokens)
            parser.removeErrorListeners()
            parser.addErrorListener(SLFErrorListener(LOG))
            // The lambda builds the message from the recognizer's current token, using its column
            // within the line.
            parser.errorHandler = PreciseBailErrorStrategy { "Cannot parse fields query \"$query\", error at position ${it.currentToken.charPositionInLine}" }

            val tree = parser.fieldsQuery()
            return FieldsQuery(query, tree, toFieldNode(tree))
        }

        private fun toFieldNode(tree: FieldsParser.FieldsQueryContext): FieldNode {
            // The root builder starts at depth 0 and collects the top-level fields of the query.
            val builder = FieldNodeBuilder(tree)
            builder.addSubFields(tree.fields().f)

            return builder.build()
        }
    }

}
