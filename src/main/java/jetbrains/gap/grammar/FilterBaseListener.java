/*
 * Provides an empty implementation of every FilterListener callback, so a subclass reacting to
 * filter parse trees overrides only the events it needs. Driven by a ParseTreeWalker, an
 * and-expression node fires enterAndExpression, then the enter and exit events of each child
 * subtree in order, then exitAndExpression. The same nesting holds for every rule below filter.
 */
package jetbrains.gap.grammar;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ErrorNode;
import org.antlr.v4.runtime.tree.TerminalNode;

public class FilterBaseListener implements FilterListener {

  @Override
  public void enterFilter(FilterParser.FilterContext ctx) {
  }

  @Override
  public void exitFilter(FilterParser.FilterContext ctx) {
  }

  /**
   * Expression nodes fire the callback pair of whichever labeled alternative of expr matched: and,
   * paren, not, or or operand. No generic expr callback exists, so a listener that must see every
   * expression overrides all five pairs.
   */
  @Override
  public void enterAndExpression(FilterParser.AndExpressionContext ctx) {
  }

  @Override
  public void exitAndExpression(FilterParser.AndExpressionContext ctx) {
  }

  @Override
  public void enterParenExpression(FilterParser.ParenExpressionContext ctx) {
  }

  @Override
  public void exitParenExpression(FilterParser.ParenExpressionContext ctx) {
  }

  @Override
  public void enterNotExpression(FilterParser.NotExpressionContext ctx) {
  }

  @Override
  public void exitNotExpression(FilterParser.NotExpressionContext ctx) {
  }

  @Override
  public void enterOrExpression(FilterParser.OrExpressionContext ctx) {
  }

  @Override
  public void exitOrExpression(FilterParser.OrExpressionContext ctx) {
  }

  /**
   * The operand rule is split the same way, so each operand node raises exactly one of the field,
   * tuple, hash, phrase or text operand pairs.
   */
  @Override
  public void enterOperandExpression(FilterParser.OperandExpressionContext ctx) {
  }

  @Override
  public void exitOperandExpression(FilterParser.OperandExpressionContext ctx) {
  }

  @Override
  public void enterFieldOperand(FilterParser.FieldOperandContext ctx) {
  }

  @Override
  public void exitFieldOperand(FilterParser.FieldOperandContext ctx) {
  }

  @Override
  public void enterTupleOperand(FilterParser.TupleOperandContext ctx) {
  }

  @Override
  public void exitTupleOperand(FilterParser.TupleOperandContext ctx) {
  }

  @Override
  public void enterHashOperand(FilterParser.HashOperandContext ctx) {
  }

  @Override
  public void exitHashOperand(FilterParser.HashOperandContext ctx) {
  }

  @Override
  public void enterPhraseOperand(FilterParser.PhraseOperandContext ctx) {
  }

  @Override
  public void exitPhraseOperand(FilterParser.PhraseOperandContext ctx) {
  }

  @Override
  public void enterTextOperand(FilterParser.TextOperandContext ctx) {
  }

  @Override
  public void exitTextOperand(FilterParser.TextOperandContext ctx) {
  }

  /**
   * The field rule has its own pair, distinct from the fieldOperand alternative of operand, so
   * overriding one does not deliver the other's events.
   */
  @Override
  public void enterField(FilterParser.FieldContext ctx) {
  }

  @Override
  public void exitField(FilterParser.FieldContext ctx) {
  }

  @Override
  public void enterSingleValue(FilterParser.SingleValueContext ctx) {
  }

  @Override
  public void exitSingleValue(FilterParser.SingleValueContext ctx) {
  }

  @Override
  public void enterRangeValue(FilterParser.RangeValueContext ctx) {
  }

  @Override
  public void exitRangeValue(FilterParser.RangeValueContext ctx) {
  }

  @Override
  public void enterTuple(FilterParser.TupleContext ctx) {
  }

  @Override
  public void exitTuple(FilterParser.TupleContext ctx) {
  }

  @Override
  public void enterTupleField(FilterParser.TupleFieldContext ctx) {
  }

  @Override
  public void exitTupleField(FilterParser.TupleFieldContext ctx) {
  }

  @Override
  public void enterPhrase(FilterParser.PhraseContext ctx) {
  }

  @Override
  public void exitPhrase(FilterParser.PhraseContext ctx) {
  }

  @Override
  public void enterText(FilterParser.TextContext ctx) {
  }

  @Override
  public void exitText(FilterParser.TextContext ctx) {
  }

  @Override
  public void enterFieldName(FilterParser.FieldNameContext ctx) {
  }

  @Override
  public void exitFieldName(FilterParser.FieldNameContext ctx) {
  }

  @Override
  public void enterFieldValue(FilterParser.FieldValueContext ctx) {
  }

  @Override
  public void exitFieldValue(FilterParser.FieldValueContext ctx) {
  }

  @Override
  public void enterHashValue(FilterParser.HashValueContext ctx) {
  }

  @Override
  public void exitHashValue(FilterParser.HashValueContext ctx) {
  }

  /**
   * The walker calls this before the rule-specific enter method of each node, and calls
   * exitEveryRule after the rule-specific exit method, so it is the single hook for all rules.
   */
  @Override
  public void enterEveryRule(ParserRuleContext ctx) {
  }

  @Override
  public void exitEveryRule(ParserRuleContext ctx) {
  }

  /**
   * Called once for each token leaf. visitErrorNode instead gets the tokens that the parser's
   * error recovery placed in the tree.
   */
  @Override
  public void visitTerminal(TerminalNode node) {
  }

  @Override
  public void visitErrorNode(ErrorNode node) {
  }
}
