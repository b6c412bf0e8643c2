/*
 * Keeps two operands and the operator text. Unlike the arithmetic and comparison forms, it does
 * not run its operands itself, so each subclass's evaluate decides that.
 */
package com.ironsource.adqualitysdk.sdk.strings;

/**
 * A logical operator over two elements.
 */
public abstract class LogicalExpression extends Element {
    private final Element left;
    private final Element right;

    public LogicalExpression(Element left, Element right, EvalScope scope) {
        super(scope);
        this.left = left;
        this.right = right;
    }

    public final Element getLeft() {
        return left;
    }

    public final Element getRight() {
        return right;
    }

    public abstract String getOperator();
}
