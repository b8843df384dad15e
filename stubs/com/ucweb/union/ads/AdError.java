/*
 * Plain stand-in of the Union ad SDK (an ad service, not served here): why a load failed.
 */
package com.ucweb.union.ads;

public final class AdError {
    private final int errorCode;
    private final String errorMessage;

    AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
