// A plain stand-in for the mpg (meta platform game) SDK, which can't be had here: its sign-in reports failure and nothing reaches its platform.
package mpg.sdk.common.internal.core.business.manager;

import android.app.Activity;
import android.os.Bundle;

import mpg.sdk.common.internal.core.util.Logger;

public class RouterManager {
    private static final RouterManager INSTANCE = new RouterManager();

    public static RouterManager getInstance() {
        return INSTANCE;
    }

    public void openRealNameAuth(Activity activity, Bundle extras) {
        Logger.log("RouterManager", "openRealNameAuth: the platform's real-name screen is not available here");
    }
}
