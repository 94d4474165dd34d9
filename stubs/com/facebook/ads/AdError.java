// Stand-in for the Audience Network SDK (no ad server here): the error a load answers with,
// and the switch tests use to get fill instead.
package com.facebook.ads;

public class AdError
{
    /** Set only by tests: every load fills instead of failing with this error. */
    public static boolean fill = false;

    static final AdError NO_FILL = new AdError("No fill");

    private final String message;

    AdError(String message)
    {
        this.message = message;
    }

    public String getErrorMessage()
    {
        return message;
    }
}
