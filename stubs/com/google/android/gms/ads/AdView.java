// Stand-in for Google Mobile Ads' AdView: a grey placeholder box reading "Ad"; loadAd reports a load on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    private AdListener adListener;

    public AdView(Context context) {
        this(context, null);
    }

    /** Used when the view is inflated from XML. */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.DKGRAY);
    }

    /** With no ad server, the unit id selects nothing. */
    public void setAdUnitId(String adUnitId) {
    }

    /** Sizes the box to the banner size (dp converted to pixels). */
    public void setAdSize(AdSize adSize) {
        float density = getResources().getDisplayMetrics().density;
        setMinWidth(Math.round(adSize.getWidth() * density));
        setMinHeight(Math.round(adSize.getHeight() * density));
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** There is no network: the load always succeeds, reported on the main looper. */
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }
}
