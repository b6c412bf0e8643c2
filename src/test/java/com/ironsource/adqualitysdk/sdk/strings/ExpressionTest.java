/*
 * Plain JUnit tests of the boolean, arithmetic and comparison expressions, built from leaf
 * elements that return fixed values. Each leaf counts its evaluations in a shared field, which the
 * AND test uses to prove short-circuiting. Results come from run(context, host) and are read with
 * get() or asBoolean(), against one empty Context and BridgeHost.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import org.junit.Test;

public class ExpressionTest {
    private final Context context = new Context(new HashMap<>());
    private final BridgeHost host = new BridgeHost("test", context, new HashMap<>());
    private int evaluated;

    // An element worth the given value that counts its evaluations.
    private Element value(Object v) {
        return new Element(new EvalScope(1, 1)) {
            @Override
            public EvalResult evaluate(Context c, BridgeHost h) {
                evaluated++;
                return new EvalResult(v);
            }
        };
    }

    private Object eval(Element e) {
        return e.run(context, host).get();
    }

    @Test
    public void andIsTrueOnlyWhenBothSidesAreAndSkipsTheRightAfterFalse() {
        assertEquals(true, eval(new AndExpression(value(true), value(true), null)));
        assertEquals(false, eval(new AndExpression(value(true), value(false), null)));
        // Reset so that only the next expression counts: a false left side must leave the right
        // one unevaluated, giving 1.
        evaluated = 0;
        assertEquals(false, eval(new AndExpression(value(false), value(true), null)));
        assertEquals(1, evaluated);
    }

    @Test
    public void arithmeticPromotesIntegerToLongToDouble() {
        // The result type follows the wider operand: int with long gives 5L, int with int stays
        // Integer 5, and any double gives 4.5.
        assertEquals(5L, eval(new SubtractExpression(value(7), value(2L), null)));
        assertEquals(5L, eval(new SubtractExpression(value(7L), value(2), null)));
        assertEquals(5, eval(new SubtractExpression(value(7), value(2), null)));
        assertEquals(4.5, eval(new SubtractExpression(value(7), value(2.5), null)));
        // Integer division truncates, so 7/2 is 3, or 3L when either side is long, while 7.0/2L is
        // 3.5.
        assertEquals(3, eval(new DivideExpression(value(7), value(2), null)));
        assertEquals(3L, eval(new DivideExpression(value(7), value(2L), null)));
        assertEquals(3.5, eval(new DivideExpression(value(7.0), value(2L), null)));
    }

    @Test
    public void comparisonsCompareBothSides() {
        assertTrue(new GreaterThanExpression(value(3), value(2), null).run(context, host).asBoolean());
        assertFalse(new GreaterThanExpression(value(2), value(2), null).run(context, host).asBoolean());
        assertTrue(new GreaterOrEqualExpression(value(2), value(2), null).run(context, host).asBoolean());
        // With the strings "a" and "b" the result is false.
        assertFalse(new GreaterOrEqualExpression(value("a"), value("b"), null).run(context, host).asBoolean());
        assertTrue(new LessOrEqualExpression(value(2), value(2), null).run(context, host).asBoolean());
        assertFalse(new LessOrEqualExpression(value(3L), value(2), null).run(context, host).asBoolean());
        // Mixed number types compare by value: 3L <= 2 is false and 1.5 <= 2 is true.
        assertTrue(new LessOrEqualExpression(value(1.5), value(2), null).run(context, host).asBoolean());
    }
}
