// Stand-in for the Audience Network SDK (no ad server here): an ad.
package com.facebook.ads;

public interface Ad
{
}
