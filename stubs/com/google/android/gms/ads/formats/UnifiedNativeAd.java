// Stand-in for the Google Mobile Ads SDK (no ad server here): a filled native ad with plain labels;
// its optional assets are absent.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.VideoController;

public class UnifiedNativeAd
{
    private final VideoController videoController = new VideoController();

    /** The headline. */
    public String a()
    {
        return "Ad headline";
    }

    /** The body. */
    public String c()
    {
        return "Ad body";
    }

    /** The icon. */
    public Image d()
    {
        return null;
    }

    /** The call to action. */
    public String e()
    {
        return "Install";
    }

    /** The advertiser. */
    public String f()
    {
        return null;
    }

    /** The star rating. */
    public Double g()
    {
        return null;
    }

    /** The store. */
    public String h()
    {
        return null;
    }

    /** The price. */
    public String i()
    {
        return null;
    }

    /** The video controller. */
    public VideoController j()
    {
        return videoController;
    }

    public interface OnUnifiedNativeAdLoadedListener
    {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }

    public abstract static class Image
    {
        /** The image's drawable. */
        public abstract Drawable a();
    }
}
