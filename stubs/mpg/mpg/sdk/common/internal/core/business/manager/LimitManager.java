// A plain stand-in for the mpg (meta platform game) SDK, which can't be had here: its sign-in reports failure and nothing reaches its platform.
package mpg.sdk.common.internal.core.business.manager;

import android.content.Intent;

import mpg.sdk.common.internal.core.util.Logger;

/** The platform's play/recharge limits. No platform is reached here, so nothing is handled by it. */
public class LimitManager {
    private static final LimitManager INSTANCE = new LimitManager();

    public static LimitManager getInstance() {
        return INSTANCE;
    }

    /** Returns whether the platform took care of dismissing the limit: never here. */
    public boolean dismissLimit() {
        Logger.log("LimitManager", "dismissLimit");
        return false;
    }

    public void startLogin() {
        Logger.log("LimitManager", "startLogin: meta sign-in is not available here");
    }

    /** Returns whether the platform received the broadcast: never here. */
    public boolean sendBroadcast(Intent intent) {
        Logger.log("LimitManager", "sendBroadcast", intent);
        return false;
    }
}
