// A small stand-in for the RongIM SDK's push part (io.rong.push), which can't be had here.
package io.rong.push;

import java.util.Locale;

public enum PushType {
    /**
     * Only two channels exist in this stub; the SDK's enum has others as well, such as HUAWEI.
     */
    RONG, XIAOMI;

    public String getName() {
        return name();
    }

    /** The type of that name (any case), or null. */
    public static PushType getType(String name) {
        if (name == null) return null;
        for (PushType type : values()) {
            if (type.name().equals(name.toUpperCase(Locale.ROOT))) return type;
        }
        return null;
    }
}
