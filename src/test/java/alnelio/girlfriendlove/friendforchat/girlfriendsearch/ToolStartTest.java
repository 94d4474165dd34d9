/*
 * Robolectric test of the entry screen. It checks that both contacts permissions are requested,
 * READ then WRITE, and that each button starts its own screen. getNextStartedActivity hands out
 * started intents one at a time in order, so each click's intent is checked right after that
 * click.
 */
package alnelio.girlfriendlove.friendforchat.girlfriendsearch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ToolStartTest
{
    @Test
    public void asksForContactsPermissionsAndOpensMainAndPrivacy()
    {
        ToolStart start = Robolectric.buildActivity(ToolStart.class).setup().get();
        ShadowActivity shadow = shadowOf(start);

        assertArrayEquals(new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS},
                shadow.getLastRequestedPermission().requestedPermissions);

        start.findViewById(R.id.btn_start).performClick();
        assertEquals(ToolMain.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        start.findViewById(R.id.btn_privacy).performClick();
        assertEquals(ToolPrivacy.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
