// A plain stand-in for the Umeng push SDK, which can't be had here: no push service is reached.
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

/** A push message as it arrives: its title, text and extra key/values. */
public class UMessage {
    public String title;
    public String text;
    public Map<String, String> extra = new HashMap<>();

    @Override
    public String toString() {
        return "UMessage{title=" + title + ", text=" + text + ", extra=" + extra + "}";
    }
}
