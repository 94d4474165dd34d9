// Stand-in for the Google Mobile Ads SDK (no ad server here): video options.
package com.google.android.gms.ads;

public class VideoOptions
{
    public static class Builder
    {
        public Builder setStartMuted(boolean startMuted)
        {
            return this;
        }

        public VideoOptions build()
        {
            return new VideoOptions();
        }
    }
}
