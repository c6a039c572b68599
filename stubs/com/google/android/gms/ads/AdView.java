// Stand-in for the Google Mobile Ads SDK: a plain view with a short text, no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView text = new TextView(context);
        text.setText("Ad");
        addView(text);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Nothing to fetch: the listener hears onAdLoaded() at once.
     */
    public void loadAd(AdRequest request) {
        if (this.adListener != null) {
            this.adListener.onAdLoaded();
        }
    }
}
