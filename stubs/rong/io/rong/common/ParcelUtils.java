// A small stand-in for the RongIM SDK (io.rong.*), which can't be had here: the Parcel helpers that
// the app's message types call. Strings and longs are written plain, and the readers read them
// back; a null Long is written as 0.
package io.rong.common;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtils {
    private ParcelUtils() {}

    public static void writeToParcel(Parcel out, String value) {
        out.writeString(value);
    }

    public static void writeToParcel(Parcel out, Long value) {
        out.writeLong(value == null ? 0L : value);
    }

    public static <T extends Parcelable> void writeToParcel(Parcel out, T value) {
        out.writeParcelable(value, 0);
    }

    @SuppressWarnings("deprecation")
    public static <T extends Parcelable> T readFromParcel(Parcel in, Class<T> cls) {
        return in.readParcelable(cls.getClassLoader());
    }

    public static String readFromParcel(Parcel in) {
        return in.readString();
    }

    public static Long readLongFromParcel(Parcel in) {
        return in.readLong();
    }
}
