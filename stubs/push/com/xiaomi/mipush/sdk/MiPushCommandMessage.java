// A plain stand-in for the Xiaomi push SDK, which can't be had here: no push service is reached.
package com.xiaomi.mipush.sdk;

import java.util.List;

/** The answer to a command the app sent, such as "register". */
public class MiPushCommandMessage {
    private final String command;
    private final List<String> commandArguments;
    private final long resultCode;

    public MiPushCommandMessage(String command, List<String> commandArguments, long resultCode) {
        this.command = command;
        this.commandArguments = commandArguments;
        this.resultCode = resultCode;
    }

    public String getCommand() {
        return command;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    public long getResultCode() {
        return resultCode;
    }

    @Override
    public String toString() {
        return "MiPushCommandMessage{" + command + " " + commandArguments + " " + resultCode + "}";
    }
}
