package com.ironsource.adqualitysdk.sdk.strings;

import java.util.List;

/**
 * Base of the objects that scripts command.
 */
public abstract class BaseBridge {
    /**
     * The argument at index when it is of that type, else null.
     */
    protected static <A> A getArgument(List<Object> args, int index, Class<A> type) {
        if (args != null && index < args.size() && type.isInstance(args.get(index))) {
            return type.cast(args.get(index));
        }
        return null;
    }
}
