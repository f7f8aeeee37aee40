/*
 * Parses a sort query string with the ANTLR sort grammar into field-name and direction pairs,
 * keeping the source text and parse tree alongside. Instances are created only through parse. It
 * logs lexer and parser errors at trace level and throws ParseCancellationException on the first
 * syntax error.
 */
package jetbrains.gap.sort.query

import java.io.StringReader
import jetbrains.gap.grammar.SortLexer
import jetbrains.gap.grammar.SortParser
import jetbrains.gap.parser.PreciseBailErrorStrategy
import jetbrains.gap.parser.SLFErrorListener
import jetbrains.gap.parser.logger
import org.antlr.v4.runtime.ANTLRInputStream
import org.antlr.v4.runtime.CommonTokenStream

class SortQuery private constructor(val query: String, val tree: SortParser.OrderContext, val orderBy: List<Pair<String, SortOrder>>) {

    companion object {
        val LOG = logger<SortQuery>()

        fun parse(query: String): SortQuery {
            val input = ANTLRInputStream(StringReader(query))
            val lexer = SortLexer(input)
            lexer.removeErrorListeners()
            lexer.addErrorListener(SLFErrorListener(LOG))

            val tokens = CommonTokenStream(lexer);
            val parser = SortParser(tokens)
            parser.removeErrorListeners()
            parser.addErrorListener(SLFErrorListener(LOG))
            // The message reports the column of the token the parser was on when it failed.
            parser.errorHandler = PreciseBailErrorStrategy { "Cannot parse sort query \"$query\", error at position ${it.currentToken.charPositionInLine}" }

            val tree = parser.order()

            return SortQuery(query, tree, tree.orderPairs.map {
                // A term with neither ASC nor DESC gets DEFAULT.
                Pair(it.Identifier().text, when {
                    it.ASC() != null -> SortOrder.ASCENDING
                    it.DESC() != null -> SortOrder.DESCENDING
                    else -> SortOrder.DEFAULT
                })
            })
        }

    }


}
