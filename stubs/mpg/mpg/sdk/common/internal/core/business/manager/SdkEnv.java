// A plain stand-in for the mpg (meta platform game) SDK, which can't be had here: its sign-in reports failure and nothing reaches its platform.
package mpg.sdk.common.internal.core.business.manager;

/** Which game the SDK runs for; no game is registered here. */
public class SdkEnv {
    private static final SdkEnv INSTANCE = new SdkEnv();

    private String gamePackageName;

    public static SdkEnv getInstance() {
        return INSTANCE;
    }

    public String getGamePackageName() {
        return gamePackageName;
    }
}
