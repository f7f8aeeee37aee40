/*
 * Gives every FieldsListener callback an empty body, so a subclass overrides only the rule events
 * it needs. A ParseTreeWalker drives it depth first: it calls a node's enter method, then the
 * events of its children in order, then the node's exit method.
 */
package jetbrains.gap.grammar;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ErrorNode;
import org.antlr.v4.runtime.tree.TerminalNode;

public class FieldsBaseListener implements FieldsListener {

  @Override
  public void enterFieldsQuery(FieldsParser.FieldsQueryContext ctx) {
  }

  @Override
  public void exitFieldsQuery(FieldsParser.FieldsQueryContext ctx) {
  }

  @Override
  public void enterFields(FieldsParser.FieldsContext ctx) {
  }

  @Override
  public void exitFields(FieldsParser.FieldsContext ctx) {
  }

  @Override
  public void enterField(FieldsParser.FieldContext ctx) {
  }

  @Override
  public void exitField(FieldsParser.FieldContext ctx) {
  }

  @Override
  public void enterProjections(FieldsParser.ProjectionsContext ctx) {
  }

  @Override
  public void exitProjections(FieldsParser.ProjectionsContext ctx) {
  }

  @Override
  public void enterProjection(FieldsParser.ProjectionContext ctx) {
  }

  @Override
  public void exitProjection(FieldsParser.ProjectionContext ctx) {
  }

  @Override
  public void enterProjectionRef(FieldsParser.ProjectionRefContext ctx) {
  }

  @Override
  public void exitProjectionRef(FieldsParser.ProjectionRefContext ctx) {
  }

  @Override
  public void enterPage(FieldsParser.PageContext ctx) {
  }

  @Override
  public void exitPage(FieldsParser.PageContext ctx) {
  }

  @Override public void enterObsoletePage(FieldsParser.ObsoletePageContext ctx) {
  }

  @Override
  public void exitObsoletePage(FieldsParser.ObsoletePageContext ctx) {
  }

  /**
   * The walker calls this before the rule-specific enter method of each node, and calls
   * exitEveryRule after the rule-specific exit method, so overriding this pair sees every rule.
   */
  @Override
  public void enterEveryRule(ParserRuleContext ctx) {
  }

  @Override
  public void exitEveryRule(ParserRuleContext ctx) {
  }

  /**
   * Called once for each token leaf. visitErrorNode instead receives the tokens that the parser's
   * error recovery added to the tree.
   */
  @Override
  public void visitTerminal(TerminalNode node) {
  }

  @Override
  public void visitErrorNode(ErrorNode node) {
  }
}
