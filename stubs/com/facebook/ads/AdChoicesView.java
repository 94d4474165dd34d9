// Stand-in for the Audience Network SDK (no ad server here): the AdChoices view of a native ad.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdChoicesView extends FrameLayout
{
    public AdChoicesView(Context context, NativeBannerAd nativeAd, boolean expandable)
    {
        super(context);
    }
}
