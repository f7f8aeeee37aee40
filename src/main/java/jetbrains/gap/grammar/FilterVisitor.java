package jetbrains.gap.grammar;

import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * This interface defines a complete generic visitor for a parse tree produced
 * by {@link FilterParser}.
 *
 * @param <T> The return type of the visit operation. Use {@link Void} for
 * operations with no return type.
 */
public interface FilterVisitor<T> extends ParseTreeVisitor<T> {
	/**
	 * Visit a parse tree produced by {@link FilterParser#filter}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFilter(FilterParser.FilterContext ctx);

	/**
	 * Visit a parse tree produced by the {@code andExpression}
	 * labeled alternative in {@link FilterParser#expr}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitAndExpression(FilterParser.AndExpressionContext ctx);

	/**
	 * Visit a parse tree produced by the {@code parenExpression}
	 * labeled alternative in {@link FilterParser#expr}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitParenExpression(FilterParser.ParenExpressionContext ctx);

	/**
	 * Visit a parse tree produced by the {@code notExpression}
	 * labeled alternative in {@link FilterParser#expr}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitNotExpression(FilterParser.NotExpressionContext ctx);

	/**
	 * Visit a parse tree produced by the {@code orExpression}
	 * labeled alternative in {@link FilterParser#expr}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitOrExpression(FilterParser.OrExpressionContext ctx);

	/**
	 * Visit a parse tree produced by the {@code operandExpression}
	 * labeled alternative in {@link FilterParser#expr}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitOperandExpression(FilterParser.OperandExpressionContext ctx);

	/**
	 * Visit a parse tree produced by the {@code fieldOperand}
	 * labeled alternative in {@link FilterParser#operand}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFieldOperand(FilterParser.FieldOperandContext ctx);

	/**
	 * Visit a parse tree produced by the {@code tupleOperand}
	 * labeled alternative in {@link FilterParser#operand}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitTupleOperand(FilterParser.TupleOperandContext ctx);

	/**
	 * Visit a parse tree produced by the {@code hashOperand}
	 * labeled alternative in {@link FilterParser#operand}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitHashOperand(FilterParser.HashOperandContext ctx);

	/**
	 * Visit a parse tree produced by the {@code phraseOperand}
	 * labeled alternative in {@link FilterParser#operand}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitPhraseOperand(FilterParser.PhraseOperandContext ctx);

	/**
	 * Visit a parse tree produced by the {@code textOperand}
	 * labeled alternative in {@link FilterParser#operand}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitTextOperand(FilterParser.TextOperandContext ctx);

	/**
	 * Visit a parse tree produced by {@link FilterParser#field}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitField(FilterParser.FieldContext ctx);

	/**
	 * Visit a parse tree produced by {@link FilterParser#singleValue}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitSingleValue(FilterParser.SingleValueContext ctx);

	/**
	 * Visit a parse tree produced by {@link FilterParser#rangeValue}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitRangeValue(FilterParser.RangeValueContext ctx);

	/**
	 * Visit a parse tree produced by {@link FilterParser#tuple}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitTuple(FilterParser.TupleContext ctx);

	/**
	 * Visit a parse tree produced by {@link FilterParser#tupleField}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitTupleField(FilterParser.TupleFieldContext ctx);

	/**
	 * Visit a parse tree produced by {@link FilterParser#phrase}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitPhrase(FilterParser.PhraseContext ctx);

	/**
	 * Visit a parse tree produced by {@link FilterParser#text}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitText(FilterParser.TextContext ctx);

	/**
	 * Visit a parse tree produced by {@link FilterParser#fieldName}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFieldName(FilterParser.FieldNameContext ctx);

	/**
	 * Visit a parse tree produced by {@link FilterParser#fieldValue}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFieldValue(FilterParser.FieldValueContext ctx);

	/**
	 * Visit a parse tree produced by {@link FilterParser#hashValue}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitHashValue(FilterParser.HashValueContext ctx);
}
