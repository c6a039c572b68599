// Stand-in for the Google Mobile Ads SDK: a plain view, no network.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
