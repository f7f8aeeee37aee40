package jetbrains.gap.grammar;

import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * This interface defines a complete generic visitor for a parse tree produced
 * by {@link FieldsParser}.
 *
 * @param <T> The return type of the visit operation. Use {@link Void} for
 * operations with no return type.
 */
public interface FieldsVisitor<T> extends ParseTreeVisitor<T> {
	/**
	 * Visit a parse tree produced by {@link FieldsParser#fieldsQuery}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFieldsQuery(FieldsParser.FieldsQueryContext ctx);

	/**
	 * Visit a parse tree produced by {@link FieldsParser#fields}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFields(FieldsParser.FieldsContext ctx);

	/**
	 * Visit a parse tree produced by {@link FieldsParser#field}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitField(FieldsParser.FieldContext ctx);

	/**
	 * Visit a parse tree produced by {@link FieldsParser#projections}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitProjections(FieldsParser.ProjectionsContext ctx);

	/**
	 * Visit a parse tree produced by {@link FieldsParser#projection}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitProjection(FieldsParser.ProjectionContext ctx);

	/**
	 * Visit a parse tree produced by {@link FieldsParser#projectionRef}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitProjectionRef(FieldsParser.ProjectionRefContext ctx);

	/**
	 * Visit a parse tree produced by {@link FieldsParser#page}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitPage(FieldsParser.PageContext ctx);

	/**
	 * Visit a parse tree produced by {@link FieldsParser#obsoletePage}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitObsoletePage(FieldsParser.ObsoletePageContext ctx);
}
