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

    /** Loads the ad. */
    public void i()
    {
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            public void run()
            {
                if (AdError.fill)
                {
                    adListener.a(NativeBannerAd.this);
                }
                else
                {
                    adListener.onError(NativeBannerAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    /** Whether the ad has a call to action. */
    public boolean k()
    {
        return true;
    }

    /** The advertiser's name. */
    public String m()
    {
        return "Advertiser";
    }

    /** The call to action. */
    public String o()
    {
        return "Install Now";
    }

    /** The social context. */
    public String p()
    {
        return "Social context";
    }

    /** The sponsored label. */
    public String q()
    {
        return "Sponsored";
    }

    /** Forgets the views the ad was registered with. */
    public void v()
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
