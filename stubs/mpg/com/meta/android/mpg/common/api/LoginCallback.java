// A plain stand-in for the mpg (meta platform game) SDK, which can't be had here: its sign-in reports failure and nothing reaches its platform.
package com.meta.android.mpg.common.api;

import com.meta.android.mpg.common.EventResult;

public interface LoginCallback {
    void loginSuccess(String uid, String sid, String userName, String userIcon);

    void loginFail(EventResult result);
}
