/*
 * Plain stand-in of the Union ad SDK (an ad service, not served here): a banner that is a solid
 * placeholder of a banner's height; a click on it reports onAdClicked.
 */
package com.ucweb.union.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class BannerAdView extends View implements Ad {
    private static final int HEIGHT_DP = 50;
    private AdListener listener;

    public BannerAdView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0x3F, 0x51, 0xB5));
        setOnClickListener(view -> {
            if (listener != null) {
                listener.onAdClicked(this);
            }
        });
    }

    @Override
    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd(AdRequest request) {
        request.answer(this, listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(HEIGHT_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }
}
