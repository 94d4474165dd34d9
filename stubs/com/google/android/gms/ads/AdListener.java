// Stand-in for the Google Mobile Ads SDK (no ad server here): the callbacks that the app overrides.
package com.google.android.gms.ads;

public abstract class AdListener
{
    public void onAdFailedToLoad(int errorCode)
    {
    }

    public void onAdLoaded()
    {
    }

    public void onAdOpened()
    {
    }

    public void onAdClosed()
    {
    }

    public void onAdClicked()
    {
    }
}
