// A plain stand-in for the mpg (meta platform game) SDK, which can't be had here: its sign-in reports failure and nothing reaches its platform.
package mpg.sdk.common.internal.core.base;

import mpg.sdk.common.internal.core.business.manager.SdkEnv;

public final class AppUtils {
    private AppUtils() {
    }

    /** This app is not the platform's host app; dialogs answer their listener directly. */
    public static boolean isHostMode() {
        return false;
    }

    public static String getCurrentPackage() {
        return SdkEnv.getInstance().getGamePackageName();
    }
}
