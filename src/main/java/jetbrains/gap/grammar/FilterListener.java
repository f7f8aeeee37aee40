package jetbrains.gap.grammar;

import org.antlr.v4.runtime.tree.ParseTreeListener;

/**
 * This interface defines a complete listener for a parse tree produced by
 * {@link FilterParser}.
 */
public interface FilterListener extends ParseTreeListener {
	/**
	 * Enter a parse tree produced by {@link FilterParser#filter}.
	 * @param ctx the parse tree
	 */
	void enterFilter(FilterParser.FilterContext ctx);
	/**
	 * Exit a parse tree produced by {@link FilterParser#filter}.
	 * @param ctx the parse tree
	 */
	void exitFilter(FilterParser.FilterContext ctx);

	/**
	 * Enter a parse tree produced by the {@code andExpression}
	 * labeled alternative in {@link FilterParser#expr}.
	 * @param ctx the parse tree
	 */
	void enterAndExpression(FilterParser.AndExpressionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code andExpression}
	 * labeled alternative in {@link FilterParser#expr}.
	 * @param ctx the parse tree
	 */
	void exitAndExpression(FilterParser.AndExpressionContext ctx);

	/**
	 * Enter a parse tree produced by the {@code parenExpression}
	 * labeled alternative in {@link FilterParser#expr}.
	 * @param ctx the parse tree
	 */
	void enterParenExpression(FilterParser.ParenExpressionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code parenExpression}
	 * labeled alternative in {@link FilterParser#expr}.
	 * @param ctx the parse tree
	 */
	void exitParenExpression(FilterParser.ParenExpressionContext ctx);

	/**
	 * Enter a parse tree produced by the {@code notExpression}
	 * labeled alternative in {@link FilterParser#expr}.
	 * @param ctx the parse tree
	 */
	void enterNotExpression(FilterParser.NotExpressionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code notExpression}
	 * labeled alternative in {@link FilterParser#expr}.
	 * @param ctx the parse tree
	 */
	void exitNotExpression(FilterParser.NotExpressionContext ctx);

	/**
	 * Enter a parse tree produced by the {@code orExpression}
	 * labeled alternative in {@link FilterParser#expr}.
	 * @param ctx the parse tree
	 */
	void enterOrExpression(FilterParser.OrExpressionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code orExpression}
	 * labeled alternative in {@link FilterParser#expr}.
	 * @param ctx the parse tree
	 */
	void exitOrExpression(FilterParser.OrExpressionContext ctx);

	/**
	 * Enter a parse tree produced by the {@code operandExpression}
	 * labeled alternative in {@link FilterParser#expr}.
	 * @param ctx the parse tree
	 */
	void enterOperandExpression(FilterParser.OperandExpressionContext ctx);
	/**
	 * Exit a parse tree produced by the {@code operandExpression}
	 * labeled alternative in {@link FilterParser#expr}.
	 * @param ctx the parse tree
	 */
	void exitOperandExpression(FilterParser.OperandExpressionContext ctx);

	/**
	 * Enter a parse tree produced by the {@code fieldOperand}
	 * labeled alternative in {@link FilterParser#operand}.
	 * @param ctx the parse tree
	 */
	void enterFieldOperand(FilterParser.FieldOperandContext ctx);
	/**
	 * Exit a parse tree produced by the {@code fieldOperand}
	 * labeled alternative in {@link FilterParser#operand}.
	 * @param ctx the parse tree
	 */
	void exitFieldOperand(FilterParser.FieldOperandContext ctx);

	/**
	 * Enter a parse tree produced by the {@code tupleOperand}
	 * labeled alternative in {@link FilterParser#operand}.
	 * @param ctx the parse tree
	 */
	void enterTupleOperand(FilterParser.TupleOperandContext ctx);
	/**
	 * Exit a parse tree produced by the {@code tupleOperand}
	 * labeled alternative in {@link FilterParser#operand}.
	 * @param ctx the parse tree
	 */
	void exitTupleOperand(FilterParser.TupleOperandContext ctx);

	/**
	 * Enter a parse tree produced by the {@code hashOperand}
	 * labeled alternative in {@link FilterParser#operand}.
	 * @param ctx the parse tree
	 */
	void enterHashOperand(FilterParser.HashOperandContext ctx);
	/**
	 * Exit a parse tree produced by the {@code hashOperand}
	 * labeled alternative in {@link FilterParser#operand}.
	 * @param ctx the parse tree
	 */
	void exitHashOperand(FilterParser.HashOperandContext ctx);

	/**
	 * Enter a parse tree produced by the {@code phraseOperand}
	 * labeled alternative in {@link FilterParser#operand}.
	 * @param ctx the parse tree
	 */
	void enterPhraseOperand(FilterParser.PhraseOperandContext ctx);
	/**
	 * Exit a parse tree produced by the {@code phraseOperand}
	 * labeled alternative in {@link FilterParser#operand}.
	 * @param ctx the parse tree
	 */
	void exitPhraseOperand(FilterParser.PhraseOperandContext ctx);

	/**
	 * Enter a parse tree produced by the {@code textOperand}
	 * labeled alternative in {@link FilterParser#operand}.
	 * @param ctx the parse tree
	 */
	void enterTextOperand(FilterParser.TextOperandContext ctx);
	/**
	 * Exit a parse tree produced by the {@code textOperand}
	 * labeled alternative in {@link FilterParser#operand}.
	 * @param ctx the parse tree
	 */
	void exitTextOperand(FilterParser.TextOperandContext ctx);

	/**
	 * Enter a parse tree produced by {@link FilterParser#field}.
	 * @param ctx the parse tree
	 */
	void enterField(FilterParser.FieldContext ctx);
	/**
	 * Exit a parse tree produced by {@link FilterParser#field}.
	 * @param ctx the parse tree
	 */
	void exitField(FilterParser.FieldContext ctx);

	/**
	 * Enter a parse tree produced by {@link FilterParser#singleValue}.
	 * @param ctx the parse tree
	 */
	void enterSingleValue(FilterParser.SingleValueContext ctx);
	/**
	 * Exit a parse tree produced by {@link FilterParser#singleValue}.
	 * @param ctx the parse tree
	 */
	void exitSingleValue(FilterParser.SingleValueContext ctx);

	/**
	 * Enter a parse tree produced by {@link FilterParser#rangeValue}.
	 * @param ctx the parse tree
	 */
	void enterRangeValue(FilterParser.RangeValueContext ctx);
	/**
	 * Exit a parse tree produced by {@link FilterParser#rangeValue}.
	 * @param ctx the parse tree
	 */
	void exitRangeValue(FilterParser.RangeValueContext ctx);

	/**
	 * Enter a parse tree produced by {@link FilterParser#tuple}.
	 * @param ctx the parse tree
	 */
	void enterTuple(FilterParser.TupleContext ctx);
	/**
	 * Exit a parse tree produced by {@link FilterParser#tuple}.
	 * @param ctx the parse tree
	 */
	void exitTuple(FilterParser.TupleContext ctx);

	/**
	 * Enter a parse tree produced by {@link FilterParser#tupleField}.
	 * @param ctx the parse tree
	 */
	void enterTupleField(FilterParser.TupleFieldContext ctx);
	/**
	 * Exit a parse tree produced by {@link FilterParser#tupleField}.
	 * @param ctx the parse tree
	 */
	void exitTupleField(FilterParser.TupleFieldContext ctx);

	/**
	 * Enter a parse tree produced by {@link FilterParser#phrase}.
	 * @param ctx the parse tree
	 */
	void enterPhrase(FilterParser.PhraseContext ctx);
	/**
	 * Exit a parse tree produced by {@link FilterParser#phrase}.
	 * @param ctx the parse tree
	 */
	void exitPhrase(FilterParser.PhraseContext ctx);

	/**
	 * Enter a parse tree produced by {@link FilterParser#text}.
	 * @param ctx the parse tree
	 */
	void enterText(FilterParser.TextContext ctx);
	/**
	 * Exit a parse tree produced by {@link FilterParser#text}.
	 * @param ctx the parse tree
	 */
	void exitText(FilterParser.TextContext ctx);

	/**
	 * Enter a parse tree produced by {@link FilterParser#fieldName}.
	 * @param ctx the parse tree
	 */
	void enterFieldName(FilterParser.FieldNameContext ctx);
	/**
	 * Exit a parse tree produced by {@link FilterParser#fieldName}.
	 * @param ctx the parse tree
	 */
	void exitFieldName(FilterParser.FieldNameContext ctx);

	/**
	 * Enter a parse tree produced by {@link FilterParser#fieldValue}.
	 * @param ctx the parse tree
	 */
	void enterFieldValue(FilterParser.FieldValueContext ctx);
	/**
	 * Exit a parse tree produced by {@link FilterParser#fieldValue}.
	 * @param ctx the parse tree
	 */
	void exitFieldValue(FilterParser.FieldValueContext ctx);

	/**
	 * Enter a parse tree produced by {@link FilterParser#hashValue}.
	 * @param ctx the parse tree
	 */
	void enterHashValue(FilterParser.HashValueContext ctx);
	/**
	 * Exit a parse tree produced by {@link FilterParser#hashValue}.
	 * @param ctx the parse tree
	 */
	void exitHashValue(FilterParser.HashValueContext ctx);
}
