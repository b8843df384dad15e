/*
 * Plain stand-in of the Union ad SDK (an ad service, not served here): show() puts a solid
 * placeholder dialog over the activity; closing it reports onAdClosed, a click on it onAdClicked.
 */
package com.ucweb.union.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class InterstitialAd implements Ad {
    private static final int WIDTH_DP = 300;
    private static final int HEIGHT_DP = 250;
    private final Context context;
    private AdListener listener;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    @Override
    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd(AdRequest request) {
        request.answer(this, listener);
    }

    public void show() {
        View placeholder = new View(context);
        placeholder.setBackgroundColor(Color.rgb(0xFF, 0x98, 0x00));
        placeholder.setOnClickListener(view -> {
            if (listener != null) {
                listener.onAdClicked(this);
            }
        });
        float density = context.getResources().getDisplayMetrics().density;
        Dialog dialog = new Dialog(context);
        dialog.setContentView(placeholder, new ViewGroup.LayoutParams(Math.round(WIDTH_DP * density),
                Math.round(HEIGHT_DP * density)));
        dialog.setOnDismissListener(closed -> {
            if (listener != null) {
                listener.onAdClosed(this);
            }
        });
        dialog.show();
        if (listener != null) {
            listener.onAdShowed(this);
        }
    }
}
