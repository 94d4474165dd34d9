// Stand-in for the Google Mobile Ads SDK (no ad server here): the image of a native ad's asset.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public class NativeAd
{
    public abstract static class Image
    {
        public abstract Drawable getDrawable();
    }
}
