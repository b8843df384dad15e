/*
 * Plain stand-in of the Union ad SDK (an ad service, not served here): the callbacks of an ad.
 */
package com.ucweb.union.ads;

public interface AdListener {
    void onAdLoaded(Ad ad);

    void onAdError(Ad ad, AdError error);

    void onAdShowed(Ad ad);

    void onAdClosed(Ad ad);

    void onAdClicked(Ad ad);
}
