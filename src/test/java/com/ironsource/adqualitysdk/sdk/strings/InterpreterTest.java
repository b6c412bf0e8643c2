/*
 * Robolectric tests of the interpreter's loop, element list and variable lookup. Each test builds
 * nodes from step elements and bodies that append their names to a shared runs list, then compares
 * that list to the expected order of execution. Variables and fallbacks are two maps behind one
 * Context and one BridgeHost named host, and errors are read from the log under that tag.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InterpreterTest {
    private final Map<String, Object> variables = new HashMap<>();
    private final Map<String, Fallback> fallbacks = new HashMap<>();
    private final Context context = new Context(variables);
    private final BridgeHost host = new BridgeHost("host", context, fallbacks);
    /**
     * Holds the order in which steps and bodies ran; the step helper also reads it to count its
     * own runs.
     */
    private final List<String> runs = new ArrayList<>();

    // An element that records its name when run and is worth whether it ran fewer than limit times.
    private Element step(String name, int limit) {
        return new Element(new EvalScope(1, 1)) {
            @Override
            public EvalResult evaluate(Context c, BridgeHost h) {
                runs.add(name);
                // The element is worth true on runs 1 to limit and false afterwards, so with a
                // limit of 2 the third run gives false.
                return new EvalResult(Collections.frequency(runs, name) <= limit);
            }
        };
    }

    // A body that records each run and ends the given run with the given result.
    private Node body(int endingRun, EvalResult ending) {
        return new Node() {
            private int count;

            @Override
            public EvalResult execute(Context c, BridgeHost h) {
                runs.add("body");
                // Each body counts its own runs, starting at 1, so an endingRun of 0 never matches
                // here and such a body always gives a plain result.
                return ++count == endingRun ? ending : new EvalResult(null);
            }
        };
    }

    @Test
    public void loopRunsBodyAndFinalizerWhileTheConditionHolds() {
        // With a cond limit of 2, init runs once and cond is true twice, then false on the third
        // run. Each true turn runs body and then fin.
        EvalResult result = new LoopNode(step("init", 9), step("cond", 2), step("fin", 9), body(0, null)).execute(context, host);
        assertEquals(Arrays.asList("init", "cond", "body", "fin", "cond", "body", "fin", "cond"), runs);
        assertFalse(result.isBreak() || result.isReturn());
    }

    @Test
    public void loopStopsAtBreakAndHandsBackReturn() {
        EvalResult stop = new EvalResult(null, EvalResult.BREAK);
        // A null initializer is skipped. The second body run returns BREAK, so the loop stops
        // before fin and the BREAK flag is not passed out in the loop's result.
        EvalResult result = new LoopNode(null, step("cond", 9), step("fin", 9), body(2, stop)).execute(context, host);
        assertEquals(Arrays.asList("cond", "body", "fin", "cond", "body"), runs);
        assertFalse(result.isBreak());
        EvalResult back = new EvalResult("r", EvalResult.RETURN);
        // A RETURN result from the body is handed back as the very same object, which ends the
        // loop on the first body run.
        assertSame(back, new LoopNode(null, step("c", 9), null, body(1, back)).execute(context, host));
    }

    @Test
    public void elementListDeclaresItsVariablesThenEvaluatesInOrder() {
        VariableReference x = new VariableReference("x", null);
        Element y = new TextWrapper(new VariableReference("y", null), null);
        // Only a and b record runs. The bare and wrapped references to x and y are declared rather
        // than looked up: both resolve to null afterwards, and no error is logged under host, as a
        // failed lookup would log one.
        new ElementList(Arrays.asList(step("a", 9), x, y, step("b", 9))).execute(context, host);
        assertEquals(Arrays.asList("a", "b"), runs);
        assertNull(context.resolve("x"));
        assertNull(context.resolve("y"));
        assertEquals(0, ShadowLog.getLogsForTag("host").size());
    }

    @Test
    public void variableGivesItsValueElseTheHostFallbackElseLogsAnError() {
        variables.put("known", 7);
        Fallback fallback = (c, h, args) -> new EvalResult(args);
        fallbacks.put("f", fallback);
        // Names are trimmed, so " known " finds known.
        assertEquals(7, new VariableReference(" known ", null).run(context, host).get());
        // A name missing from the variables but present among the host's fallbacks gives the
        // Fallback object itself.
        assertSame(fallback, new VariableReference("f", null).run(context, host).get());
        // A name found in neither map gives null, and an ERROR entry carrying an
        // IllegalArgumentException is logged under the host's name.
        assertNull(new VariableReference("missing", new EvalScope(2, 3)).run(context, host).get());
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("host").get(0);
        assertEquals(Log.ERROR, item.type);
        assertEquals(IllegalArgumentException.class, item.throwable.getClass());
    }
}
