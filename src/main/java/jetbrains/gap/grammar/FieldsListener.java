package jetbrains.gap.grammar;

import org.antlr.v4.runtime.tree.ParseTreeListener;

/**
 * This interface defines a complete listener for a parse tree produced by
 * {@link FieldsParser}.
 */
public interface FieldsListener extends ParseTreeListener {
	/**
	 * Enter a parse tree produced by {@link FieldsParser#fieldsQuery}.
	 * @param ctx the parse tree
	 */
	void enterFieldsQuery(FieldsParser.FieldsQueryContext ctx);
	/**
	 * Exit a parse tree produced by {@link FieldsParser#fieldsQuery}.
	 * @param ctx the parse tree
	 */
	void exitFieldsQuery(FieldsParser.FieldsQueryContext ctx);

	/**
	 * Enter a parse tree produced by {@link FieldsParser#fields}.
	 * @param ctx the parse tree
	 */
	void enterFields(FieldsParser.FieldsContext ctx);
	/**
	 * Exit a parse tree produced by {@link FieldsParser#fields}.
	 * @param ctx the parse tree
	 */
	void exitFields(FieldsParser.FieldsContext ctx);

	/**
	 * Enter a parse tree produced by {@link FieldsParser#field}.
	 * @param ctx the parse tree
	 */
	void enterField(FieldsParser.FieldContext ctx);
	/**
	 * Exit a parse tree produced by {@link FieldsParser#field}.
	 * @param ctx the parse tree
	 */
	void exitField(FieldsParser.FieldContext ctx);

	/**
	 * Enter a parse tree produced by {@link FieldsParser#projections}.
	 * @param ctx the parse tree
	 */
	void enterProjections(FieldsParser.ProjectionsContext ctx);
	/**
	 * Exit a parse tree produced by {@link FieldsParser#projections}.
	 * @param ctx the parse tree
	 */
	void exitProjections(FieldsParser.ProjectionsContext ctx);

	/**
	 * Enter a parse tree produced by {@link FieldsParser#projection}.
	 * @param ctx the parse tree
	 */
	void enterProjection(FieldsParser.ProjectionContext ctx);
	/**
	 * Exit a parse tree produced by {@link FieldsParser#projection}.
	 * @param ctx the parse tree
	 */
	void exitProjection(FieldsParser.ProjectionContext ctx);

	/**
	 * Enter a parse tree produced by {@link FieldsParser#projectionRef}.
	 * @param ctx the parse tree
	 */
	void enterProjectionRef(FieldsParser.ProjectionRefContext ctx);
	/**
	 * Exit a parse tree produced by {@link FieldsParser#projectionRef}.
	 * @param ctx the parse tree
	 */
	void exitProjectionRef(FieldsParser.ProjectionRefContext ctx);

	/**
	 * Enter a parse tree produced by {@link FieldsParser#page}.
	 * @param ctx the parse tree
	 */
	void enterPage(FieldsParser.PageContext ctx);
	/**
	 * Exit a parse tree produced by {@link FieldsParser#page}.
	 * @param ctx the parse tree
	 */
	void exitPage(FieldsParser.PageContext ctx);

	/**
	 * Enter a parse tree produced by {@link FieldsParser#obsoletePage}.
	 * @param ctx the parse tree
	 */
	void enterObsoletePage(FieldsParser.ObsoletePageContext ctx);
	/**
	 * Exit a parse tree produced by {@link FieldsParser#obsoletePage}.
	 * @param ctx the parse tree
	 */
	void exitObsoletePage(FieldsParser.ObsoletePageContext ctx);
}
