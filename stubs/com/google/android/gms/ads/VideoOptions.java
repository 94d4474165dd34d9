// Stand-in for the Google Mobile Ads SDK (no ad server here): video options.
package com.google.android.gms.ads;

public class VideoOptions
{
    public static class Builder
    {
        /** Starts the video muted or not. */
        public Builder a(boolean startMuted)
        {
            return this;
        }

        /** Builds the options. */
        public VideoOptions a()
        {
            return new VideoOptions();
        }
    }
}
