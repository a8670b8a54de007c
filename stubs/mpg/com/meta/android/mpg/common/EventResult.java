// A plain stand-in for the mpg (meta platform game) SDK, which can't be had here: its sign-in reports failure and nothing reaches its platform.
package com.meta.android.mpg.common;

/** The outcome of an SDK call: a code and a message. */
public class EventResult {
    private final int code;
    private final String msg;

    public EventResult(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "EventResult{code=" + code + ", msg=" + msg + "}";
    }
}
