package com.ironsource.adqualitysdk.sdk.strings;

import java.util.List;

/**
 * Runs a command that a script sends by name.
 */
public interface CommandHandler {
    Object invoke(String command, List<Object> args, CommandCallback callback);
}
