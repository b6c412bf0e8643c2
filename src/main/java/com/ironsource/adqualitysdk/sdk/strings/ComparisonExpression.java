/*
 * Runs the left operand, then the right, and reduces the pair to one compareTo-style int. The
 * subclass's test turns that int into the boolean result, and getOperator names the operator.
 */
package com.ironsource.adqualitysdk.sdk.strings;

/**
 * A comparison of two elements.
 */
public abstract class ComparisonExpression extends Element {
    private final Element left;
    private final Element right;

    public ComparisonExpression(Element left, Element right, EvalScope scope) {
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
    @SuppressWarnings("unchecked")
    public final EvalResult evaluate(Context context, BridgeHost host) {
        Object l = left.run(context, host).get();
        // An Integer 3 against a Long 3 differ in class, so Double.compare gives 0, and against a
        // Double 3.5 it gives a negative number. Two Integers or two Strings use their own
        // compareTo, and a left value that is not Comparable throws ClassCastException.
        Object r = right.run(context, host).get();
        // Numbers of different types compare by value.
        int result = l instanceof Number && r instanceof Number && l.getClass() != r.getClass()
                ? Double.compare(((Number) l).doubleValue(), ((Number) r).doubleValue())
                : ((Comparable<Object>) l).compareTo(r);
        return new EvalResult(test(result));
    }

    // Tells whether the result of compareTo satisfies this comparison.
    abstract boolean test(int result);

    public abstract String getOperator();
}
