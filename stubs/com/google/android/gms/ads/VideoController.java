// Stand-in for the Google Mobile Ads SDK (no ad server here): the stand-in's ads have no video.
package com.google.android.gms.ads;

public class VideoController
{
    private VideoLifecycleCallbacks callbacks;

    /** Whether the ad has video content. */
    public boolean b()
    {
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks)
    {
        this.callbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks
    {
        /** The video has ended. */
        public void d()
        {
        }
    }
}
