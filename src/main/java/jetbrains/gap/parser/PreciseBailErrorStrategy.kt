/*
 * Turns any ANTLR syntax error into an immediate ParseCancellationException with a message built
 * by the caller. Before throwing, it records the exception on the failing rule context and every
 * ancestor. Both recovery hooks follow this path, so parsing stops at the first error.
 */
package jetbrains.gap.parser

import org.antlr.v4.runtime.BailErrorStrategy
import org.antlr.v4.runtime.InputMismatchException
import org.antlr.v4.runtime.Parser
import org.antlr.v4.runtime.ParserRuleContext
import org.antlr.v4.runtime.RecognitionException
import org.antlr.v4.runtime.Token
import org.antlr.v4.runtime.misc.ParseCancellationException

class PreciseBailErrorStrategy(val getErrorMessage: (Parser)->String) : BailErrorStrategy() {
    override fun recover(recognizer: Parser, e: RecognitionException) {
        recognizer.context.setHierarchyException(e)
        throw ParseCancellationException(getErrorMessage(recognizer), e)
    }

    override fun recoverInline(recognizer: Parser): Token {
        val e = InputMismatchException(recognizer)
        val context = recognizer.context
        context.setHierarchyException(e)
        throw ParseCancellationException(getErrorMessage(recognizer), e)
    }

    private fun ParserRuleContext.setHierarchyException(e: RecognitionException) {
        // Walks from this context through getParent until it reaches null, past the root.
        ancestors.forEach { it.exception = e }
    }

    private val ParserRuleContext.ancestors: Sequence<ParserRuleContext>
        get() = generateSequence(this) { it.getParent() }

}
