/*
 * Keeps a run's variables in the map it is given; resolve reads them and addNames declares them.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import java.util.List;
import java.util.Map;

/**
 * The variables of a run.
 */
public final class Context {
    private final Map<String, Object> variables;

    public Context(Map<String, Object> variables) {
        this.variables = variables;
    }

    public final Object resolve(String name) {
        // A declared name whose value is null resolves to null; only a name never declared throws.
        if (!variables.containsKey(name)) {
            throw new IllegalArgumentException(name);
        }
        return variables.get(name);
    }

    public final void addNames(List<String> names) {
        for (String name : names) {
            // putIfAbsent leaves any value already set unchanged.
            variables.putIfAbsent(name, null);
        }
    }
}
