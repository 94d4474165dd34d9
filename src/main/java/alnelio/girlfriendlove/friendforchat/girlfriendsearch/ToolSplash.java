/*
 * Shows a splash screen, tries to show an AdMob interstitial, then opens ToolStart, with adReady
 * deciding which path opens it. loadSplashAd sets adReady true, and the first to act among the 1.5
 * s timer in onCreate, the 3 s timer after a load failure and onAdLoaded clears it so the others
 * do nothing. When the ad is shown, ToolStart opens beneath it and the splash finishes when the ad
 * closes. onDestroy clears the flag so a pending timer cannot start ToolStart after the activity
 * is gone.
 */
package alnelio.girlfriendlove.friendforchat.girlfriendsearch;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class ToolSplash extends AppCompatActivity
{
    TextView statusText;
    InterstitialAd splashAd;
    boolean adReady = false;


    /**
     * Used by the timer paths, which do not show the ad, so the splash is finished together with
     * opening ToolStart.
     */
    private void openStartScreenAndFinish()
    {
        adReady = false;
        Intent intent = new Intent(ToolSplash.this, ToolStart.class);
        startActivity(intent);
        finish();

    }

    /**
     * Used when the ad is about to show: ToolStart opens under the ad while the splash stays until
     * onAdClosed finishes it.
     */
    private void openStartScreen()
    {
        adReady = false;
        Intent intent = new Intent(ToolSplash.this, ToolStart.class);
        startActivity(intent);
    }

    private void loadSplashAd()
    {
        splashAd = new InterstitialAd(this);
        splashAd.setAdUnitId(getResources().getString(R.string.admob_interstitial_splash_ad_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        splashAd.loadAd(adRequest);
        // Set right after the request starts; because the callbacks arrive later on the main
        // thread, they see it as true.
        adReady = true;
        splashAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdFailedToLoad(int errorCode)
            {
                // Open the start screen after 3 sec if ad is not found
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        // Acts only if nothing else has claimed the transition yet; a failure
                        // before 1.5 s is usually overtaken by the onCreate timer.
                        if(adReady) {
                            openStartScreenAndFinish();
                        }
                    }
                }, 3000);
            }

            @Override
            public void onAdOpened()
            {
                super.onAdOpened();
            }

            @Override
            public void onAdClosed()
            {
                // Ad Closed

                finish();
            }

            @Override
            public void onAdLoaded()
            {
                // Example: if the ad loads at 1.0 s, it is shown and the 1.5 s timer then finds
                // adReady false. If it loads at 2.0 s, the timer has already opened ToolStart and
                // cleared the flag, so the ad is never shown.
                if (splashAd.isLoaded() && adReady)
                {
                    openStartScreen(); // Open start app screen
                    adReady = false;
                    splashAd.show();
                }
            }

            @Override
            public void onAdClicked()
            {
                super.onAdClicked();

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        statusText = findViewById(R.id.text);

        // Open the start screen after 1.5 sec if the ad has not been shown yet
        Handler handler = new Handler();
        // Posted before loadSplashAd, but it fires after onCreate has set adReady to true, so the
        // ad has about 1.5 s to load before this timer moves on without it.
        handler.postDelayed(new Runnable() {
            public void run() {
                if(adReady) {
                    openStartScreenAndFinish();
                }
            }
        }, 1500);

         loadSplashAd();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Stops any still-pending timer from opening ToolStart after this activity is destroyed.
        adReady = false;
    }


}
