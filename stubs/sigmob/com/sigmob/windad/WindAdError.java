// A plain stand-in for the Sigmob ad SDK (WindAd), which can't be had here.
package com.sigmob.windad;

public enum WindAdError {
    ERROR_SIGMOB_NOT_READY(600100, "ad is not ready"),
    ERROR_SIGMOB_NO_AD(600200, "no ad: ads are not available here");

    private final int errorCode;
    private final String message;

    WindAdError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
