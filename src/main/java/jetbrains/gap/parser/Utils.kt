/*
 * Provides parse-tree debug output, projection lookup for fields parsed by the fields grammar, and
 * a logger shortcut. A failed lookup throws ParseCancellationException, the same exception the
 * parser's bail strategy throws.
 */
package jetbrains.gap.parser

import jetbrains.gap.grammar.FieldsParser
import org.antlr.v4.runtime.ParserRuleContext
import org.antlr.v4.runtime.misc.ParseCancellationException
import org.antlr.v4.runtime.tree.ParseTree
import org.antlr.v4.runtime.tree.TerminalNode
import org.slf4j.LoggerFactory

fun ParseTree.dump(indent: Int = 0, print: (String) -> Unit) {
        val s = "  ".repeat(indent)
        val text = this.text
        val contextClass = javaClass.simpleName
        // Terminals print their token's character range, and rules span from the first token's
        // start to the last token's stop, printing null when a token is absent.
        val indices = when (this) {
            is TerminalNode -> "${symbol.startIndex}..${symbol.stopIndex}"
            is ParserRuleContext -> "${start?.startIndex}..${stop?.stopIndex}"
            else -> ""
        }

        print("$s[$text] $contextClass [$indices]")

        (0 until childCount).forEach { i ->
            getChild(i).dump(indent + 1, print = print)
        }
    }

    /**
     * Matches projections by name text; a field with no projection reference always yields null.
     */
    fun FieldsParser.ProjectionsContext.findOrNull(field: FieldsParser.FieldContext) = p.firstOrNull {
        field.projectionRef()?.name?.text == it.name.text
    }

    fun FieldsParser.ProjectionsContext.find(field: FieldsParser.FieldContext) =
            findOrNull(field) ?: throw ParseCancellationException("Unknown field projection reference: ${field.projectionRef()?.name?.text}")


    inline fun <reified T : Any> logger() = LoggerFactory.getLogger(T::class.java)
