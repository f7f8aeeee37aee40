/*
 * Supplies a default for each FieldsVisitor method that just descends into the node's children. A
 * subclass overrides only the rules whose result it computes, and every other rule passes results
 * through unchanged.
 */
package jetbrains.gap.grammar;

import org.antlr.v4.runtime.tree.AbstractParseTreeVisitor;

public class FieldsBaseVisitor<T> extends AbstractParseTreeVisitor<T> implements FieldsVisitor<T> {

  @Override
  public T visitFieldsQuery(FieldsParser.FieldsQueryContext ctx) {
    // AbstractParseTreeVisitor.visitChildren visits the children in order and by default returns
    // the last child's result. It returns null for a node with no children, or when that last
    // child is a token.
    return visitChildren(ctx);
  }

  @Override
  public T visitFields(FieldsParser.FieldsContext ctx) {
    return visitChildren(ctx);
  }

  @Override
  public T visitField(FieldsParser.FieldContext ctx) {
    return visitChildren(ctx);
  }

  @Override
  public T visitProjections(FieldsParser.ProjectionsContext ctx) {
    return visitChildren(ctx);
  }

  @Override
  public T visitProjection(FieldsParser.ProjectionContext ctx) {
    return visitChildren(ctx);
  }

  @Override
  public T visitProjectionRef(FieldsParser.ProjectionRefContext ctx) {
    return visitChildren(ctx);
  }

  @Override
  public T visitPage(FieldsParser.PageContext ctx) {
    return visitChildren(ctx);
  }

  @Override
  public T visitObsoletePage(FieldsParser.ObsoletePageContext ctx) {
    return visitChildren(ctx);
  }
}
