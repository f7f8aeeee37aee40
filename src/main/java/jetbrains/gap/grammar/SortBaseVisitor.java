/*
 * Default SortVisitor whose two methods descend into children, returning the last child's result
 * unless a subclass overrides them.
 */
package jetbrains.gap.grammar;

import org.antlr.v4.runtime.tree.AbstractParseTreeVisitor;

public class SortBaseVisitor<T> extends AbstractParseTreeVisitor<T> implements SortVisitor<T> {

  @Override
  public T visitOrder(SortParser.OrderContext ctx) {
    return visitChildren(ctx);
  }

  @Override
  public T visitOrderPair(SortParser.OrderPairContext ctx) {
    return visitChildren(ctx);
  }
}
