// Stand-in for the Google Mobile Ads SDK (no ad server here): loads answer later on the main thread,
// with no fill unless a test sets AdRequest.fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd
{
    private AdListener adListener;
    private boolean loaded = false;

    public InterstitialAd(Context context)
    {
    }

    public void setAdUnitId(String adUnitId)
    {
    }

    public void setAdListener(AdListener adListener)
    {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest)
    {
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            public void run()
            {
                if (AdRequest.fill)
                {
                    loaded = true;
                    adListener.onAdLoaded();
                }
                else
                {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public boolean isLoaded()
    {
        return loaded;
    }

    /** Shows the loaded ad: it opens, and later closes. */
    public void show()
    {
        if (loaded)
        {
            loaded = false;
            adListener.onAdOpened();
            new Handler(Looper.getMainLooper()).post(new Runnable()
            {
                public void run()
                {
                    adListener.onAdClosed();
                }
            });
        }
    }
}
