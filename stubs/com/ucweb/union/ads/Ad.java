/*
 * Plain stand-in of the Union ad SDK (an ad service, not served here): an ad that loads for a
 * request and reports to its listener.
 */
package com.ucweb.union.ads;

public interface Ad {
    void setAdListener(AdListener listener);

    void loadAd(AdRequest request);
}
