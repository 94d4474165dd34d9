// Stand-in for the Google Mobile Ads SDK (no ad server here): a filled native ad with plain labels;
// its optional assets are absent.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

public class UnifiedNativeAd
{
    private final VideoController videoController = new VideoController();

    public String getHeadline()
    {
        return "Ad headline";
    }

    public String getBody()
    {
        return "Ad body";
    }

    public NativeAd.Image getIcon()
    {
        return null;
    }

    public String getCallToAction()
    {
        return "Install";
    }

    public String getAdvertiser()
    {
        return null;
    }

    public Double getStarRating()
    {
        return null;
    }

    public String getStore()
    {
        return null;
    }

    public String getPrice()
    {
        return null;
    }

    public VideoController getVideoController()
    {
        return videoController;
    }

    public interface OnUnifiedNativeAdLoadedListener
    {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
