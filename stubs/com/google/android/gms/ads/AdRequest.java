// Stand-in for the Google Mobile Ads SDK (no ad server here): a request, and the switch tests use to get fill.
package com.google.android.gms.ads;

public class AdRequest
{
    public static final int ERROR_CODE_NO_FILL = 3;

    /** Set only by tests: every load fills instead of failing with no fill. */
    public static boolean fill = false;

    public static class Builder
    {
        public Builder addTestDevice(String deviceId)
        {
            return this;
        }

        public AdRequest build()
        {
            return new AdRequest();
        }
    }
}
