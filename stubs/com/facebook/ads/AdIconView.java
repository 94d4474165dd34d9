// Stand-in for the Audience Network SDK (no ad server here): the view that shows a native ad's icon.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AdIconView extends ImageView
{
    public AdIconView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
