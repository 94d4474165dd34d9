// Stand-in for the Google Mobile Ads SDK (no ad server here): the callbacks that the app overrides.
package com.google.android.gms.ads;

public abstract class AdListener
{
    public void onAdFailedToLoad(int errorCode)
    {
    }

    /** The ad is loaded. */
    public void a()
    {
    }

    /** The ad is opened. */
    public void b()
    {
    }

    /** The ad is closed. */
    public void c()
    {
    }

    /** The ad is clicked. */
    public void d()
    {
    }
}
