// Stand-in for the Audience Network SDK (no ad server here): the callbacks of an interstitial ad.
package com.facebook.ads;

public interface InterstitialAdListener
{
    void onError(Ad ad, AdError adError);

    /** The ad is loaded. */
    void a(Ad ad);

    /** The ad is clicked. */
    void b(Ad ad);

    /** The ad's impression is logged. */
    void c(Ad ad);

    /** The ad is displayed. */
    void d(Ad ad);

    /** The ad is dismissed. */
    void e(Ad ad);
}
