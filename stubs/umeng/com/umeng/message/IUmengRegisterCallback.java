// A plain stand-in for the Umeng push SDK, which can't be had here: no push service is reached.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errorCode, String errorMessage);
}
