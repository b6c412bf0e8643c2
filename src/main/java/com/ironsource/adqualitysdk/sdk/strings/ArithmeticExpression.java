/*
 * Runs the left operand, then the right, and gives both values to the subclass's apply. The number
 * apply returns becomes a plain EvalResult, and getOperator gives the operator's text.
 */
package com.ironsource.adqualitysdk.sdk.strings;

/**
 * An arithmetic operator over two numbers.
 */
public abstract class ArithmeticExpression extends Element {
    private final Element left;
    private final Element right;

    public ArithmeticExpression(Element left, Element right, EvalScope scope) {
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

    @Override
    public final EvalResult evaluate(Context context, BridgeHost host) {
        // A value that is not a Number throws ClassCastException here, while null passes through
        // to apply.
        return new EvalResult(apply((Number) left.run(context, host).get(), (Number) right.run(context, host).get()));
    }

    public abstract Number apply(Number left, Number right);

    public abstract String getOperator();
}
