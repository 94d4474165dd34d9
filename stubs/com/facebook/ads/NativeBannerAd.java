// Stand-in for the Audience Network SDK (no ad server here): loads answer later on the main thread,
// with an error unless a test sets AdError.fill; a filled ad has plain labels.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class NativeBannerAd implements Ad
{
    private NativeAdListener adListener;
    private View adView;
    private AdIconView iconView;
    private List<View> clickableViews;

    public NativeBannerAd(Context context, String placementId)
    {
    }

    public void setAdListener(NativeAdListener adListener)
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
                    adListener.onAdLoaded(NativeBannerAd.this);
                }
                else
                {
                    adListener.onError(NativeBannerAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    public boolean hasCallToAction()
    {
        return true;
    }

    public String getAdvertiserName()
    {
        return "Advertiser";
    }

    public String getAdCallToAction()
    {
        return "Install Now";
    }

    public String getAdSocialContext()
    {
        return "Social context";
    }

    public String getSponsoredTranslation()
    {
        return "Sponsored";
    }

    /** Forgets the views the ad was registered with. */
    public void unregisterView()
    {
        adView = null;
        iconView = null;
        clickableViews = null;
    }

    public void registerViewForInteraction(View adView, AdIconView iconView, List<View> clickableViews)
    {
        this.adView = adView;
        this.iconView = iconView;
        this.clickableViews = clickableViews;
    }
}
