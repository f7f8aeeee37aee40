/*
 * Gives each FilterVisitor method a default that descends into the node's children, so a subclass
 * overrides only the rules it evaluates. visit(ctx) dispatches on the node's context class, which
 * means each labeled alternative of expr and operand reaches its own method here.
 */
package jetbrains.gap.grammar;

import org.antlr.v4.runtime.tree.AbstractParseTreeVisitor;

public class FilterBaseVisitor<T> extends AbstractParseTreeVisitor<T> implements FilterVisitor<T> {

  @Override
  public T visitFilter(FilterParser.FilterContext ctx) {
    // visitChildren visits the children in order and keeps only the last child's result, which is
    // null for a token unless visitTerminal is overridden.
    return visitChildren(ctx);
  }

  @Override
  public T visitAndExpression(FilterParser.AndExpressionContext ctx) {
    // With this default, an and-expression yields only its last child's result and discards the
    // earlier ones. A subclass that combines both sides must override this method, and the same
    // applies to the or and not alternatives.
    return visitChildren(ctx);
  }

  @Override
  public T visitParenExpression(FilterParser.ParenExpressionContext ctx) {
    return visitChildren(ctx);
  }

  @Override
  public T visitNotExpression(FilterParser.NotExpressionContext ctx) {
    return visitChildren(ctx);
  }

  @Override
  public T visitOrExpression(FilterParser.OrExpressionContext ctx) {
    return visitChildren(ctx);
  }

  @Override
  public T visitOperandExpression(FilterParser.OperandExpressionContext ctx) {
    return visitChildren(ctx);
  }

  /**
   * Overriding visitFieldOperand alone leaves tuple, hash, phrase and text operands on this
   * pass-through default, because each alternative dispatches to its own method.
   */
  @Override
  public T visitFieldOperand(FilterParser.FieldOperandContext ctx) {
    return visitChildren(ctx);
  }

  @Override
  public T visitTupleOperand(FilterParser.TupleOperandContext ctx) {
    return visitChildren(ctx);
  }

  @Override
  public T visitHashOperand(FilterParser.HashOperandContext ctx) {
    return visitChildren(ctx);
  }

  @Override
  public T visitPhraseOperand(FilterParser.PhraseOperandContext ctx) {
    return visitChildren(ctx);
  }

  @Override
  public T visitTextOperand(FilterParser.TextOperandContext ctx) {
    return visitChildren(ctx);
  }

  @Override
  public T visitField(FilterParser.FieldContext ctx) {
    return visitChildren(ctx);
  }

  @Override
  public T visitSingleValue(FilterParser.SingleValueContext ctx) {
    return visitChildren(ctx);
  }

  @Override
  public T visitRangeValue(FilterParser.RangeValueContext ctx) {
    return visitChildren(ctx);
  }

  @Override
  public T visitTuple(FilterParser.TupleContext ctx) {
    return visitChildren(ctx);
  }

  @Override
  public T visitTupleField(FilterParser.TupleFieldContext ctx) {
    return visitChildren(ctx);
  }

  @Override
  public T visitPhrase(FilterParser.PhraseContext ctx) {
    return visitChildren(ctx);
  }

  @Override
  public T visitText(FilterParser.TextContext ctx) {
    return visitChildren(ctx);
  }

  @Override
  public T visitFieldName(FilterParser.FieldNameContext ctx) {
    return visitChildren(ctx);
  }

  @Override
  public T visitFieldValue(FilterParser.FieldValueContext ctx) {
    return visitChildren(ctx);
  }

  @Override
  public T visitHashValue(FilterParser.HashValueContext ctx) {
    return visitChildren(ctx);
  }
}
