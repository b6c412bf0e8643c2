package com.ironsource.adqualitysdk.sdk.strings;

import java.lang.reflect.Field;

/**
 * Reads a value that a script reaches through a field, a collection or a map.
 */
public interface Accessor<T> {
    T getValue();

    Field getField();
}
