// Stand-in for the Audience Network SDK (no ad server here): loads answer later on the main thread,
// with an error unless a test sets AdError.fill.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad
{
    private InterstitialAdListener adListener;
    private boolean loaded = false;

    public InterstitialAd(Context context, String placementId)
    {
    }

    public void setAdListener(InterstitialAdListener adListener)
    {
        this.adListener = adListener;
    }

    public void loadAd()
    {
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            public void run()
            {
                if (AdError.fill)
                {
                    loaded = true;
                    adListener.onAdLoaded(InterstitialAd.this);
                }
                else
                {
                    adListener.onError(InterstitialAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    /** Shows the loaded ad: it is displayed, and later dismissed. */
    public boolean show()
    {
        if (!loaded)
        {
            return false;
        }
        loaded = false;
        adListener.onInterstitialDisplayed(this);
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            public void run()
            {
                adListener.onInterstitialDismissed(InterstitialAd.this);
            }
        });
        return true;
    }
}
