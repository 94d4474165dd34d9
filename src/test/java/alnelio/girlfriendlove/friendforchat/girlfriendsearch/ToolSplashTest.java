/*
 * Robolectric tests of the splash screen's timing. With no ad fill, the start screen opens between
 * 1400 and 1500 ms after setup and the splash finishes. With fill, the interstitial opens and
 * closes during setup and the start screen opens then. In both cases the start screen opens only
 * once. Leaving the splash before the delay cancels the pending launch. The main looper's fake
 * clock is advanced by hand with idleFor.
 */
package alnelio.girlfriendlove.friendforchat.girlfriendsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ToolSplashTest
{
    @After
    public void noFill()
    {
        // AdRequest.fill is static, so it is reset to keep fill from leaking into later tests.
        AdRequest.fill = false;
    }

    @Test
    public void launchOpensStartScreenAfterDelay()
    {
        ToolSplash splash = Robolectric.buildActivity(ToolSplash.class).setup().get();
        ShadowActivity shadow = shadowOf(splash);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(shadow.getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // 1400 + 100 = 1500 ms in total, so the launch is due after 1400 ms and by 1500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(ToolStart.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Five more seconds bring no second start, so the delayed launch fires once.
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void loadedAdOpensStartScreenAndFinishesWhenClosed()
    {
        AdRequest.fill = true;
        ToolSplash splash = Robolectric.buildActivity(ToolSplash.class).setup().get();
        ShadowActivity shadow = shadowOf(splash);

        // The ad loads, opens and closes while the splash is set up.
        assertEquals(ToolStart.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The pending delayed launch does not open the start screen a second time after the closed
        // ad already did.
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void leavingBeforeTheDelayOpensNothing()
    {
        ActivityController<ToolSplash> controller = Robolectric.buildActivity(ToolSplash.class).setup();
        controller.get().onBackPressed();
        // Back followed by destroy must cancel the delayed launch, or idling five seconds would
        // still start the next screen.
        controller.pause().stop().destroy();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
