/*
 * Plain stand-in of the Union ad SDK (an ad service, not served here): a request that loads with
 * no network, answering on the main thread after loadAd returns: loaded when it carries an app id,
 * an error when it carries none.
 */
package com.ucweb.union.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdRequest {
    static final int ERROR_NO_APP_ID = 1001;
    private final String appId;

    private AdRequest(String appId) {
        this.appId = appId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    void answer(Ad ad, AdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (appId == null || appId.isEmpty()) {
                listener.onAdError(ad, new AdError(ERROR_NO_APP_ID, "the request has no app id"));
            } else {
                listener.onAdLoaded(ad);
            }
        });
    }

    public static final class Builder {
        private String appId;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(appId);
        }
    }
}
