// Stand-in for the Google Mobile Ads SDK (no ad server here): loads answer later on the main thread,
// with no fill unless a test sets AdRequest.fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader
{
    private final Builder builder;

    private AdLoader(Builder builder)
    {
        this.builder = builder;
    }

    /**
     * Unlike the real loader, this contacts no ad server and ignores the request; a posted
     * callback fills or fails by AdRequest.fill alone.
     */
    public void loadAd(AdRequest adRequest)
    {
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            public void run()
            {
                if (AdRequest.fill)
                {
                    builder.unifiedListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd());
                }
                else
                {
                    builder.adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public static class Builder
    {
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener unifiedListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId)
        {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener)
        {
            unifiedListener = listener;
            return this;
        }

        /**
         * Unlike the real builder, the options are dropped.
         */
        public Builder withNativeAdOptions(NativeAdOptions options)
        {
            return this;
        }

        public Builder withAdListener(AdListener listener)
        {
            adListener = listener;
            return this;
        }

        public AdLoader build()
        {
            return new AdLoader(this);
        }
    }
}
