/*
 * Robolectric tests of the privacy screen. They check its toolbar title and up icon, the page its
 * web view loads, and that a loading dialog appears on the first resource load and closes when the
 * page finishes. They also check that a followed link stays in the same web view and that both the
 * accept button and the up arrow finish the activity. The web view client is driven by hand, so
 * the order of calls is the test's, not a real page load's.
 */
package alnelio.girlfriendlove.friendforchat.girlfriendsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ToolPrivacyTest
{
    @Test
    public void showsPolicyPageWithLoadingDialogAndAcceptReturns()
    {
        ToolPrivacy privacy = Robolectric.buildActivity(ToolPrivacy.class).setup().get();
        Toolbar toolbar = privacy.findViewById(R.id.toolbar);
        assertEquals(privacy.getString(R.string.action_privacy_policy), toolbar.getTitle().toString());
        assertNotNull(toolbar.getNavigationIcon());

        WebView webView = privacy.findViewById(R.id.web_view);
        // The page is loaded during setup, before any client callback is driven.
        assertEquals("https://app-docs.example/statement.html", shadowOf(webView).getLastLoadedUrl());

        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onLoadResource(webView, "https://app-docs.example/statement.html");
        // The first resource load opens the loading dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        client.onLoadResource(webView, "https://app-docs.example/style.css");
        // A second resource load shows no new dialog: the latest one is still the first.
        assertEquals(loading, ShadowDialog.getLatestDialog());
        client.onPageFinished(webView, "https://app-docs.example/statement.html");
        assertFalse(loading.isShowing());

        // Following a link loads it in this web view, which becomes the last loaded URL.
        client.shouldOverrideUrlLoading(webView, "https://app-docs.example/terms.html");
        assertEquals("https://app-docs.example/terms.html", shadowOf(webView).getLastLoadedUrl());

        privacy.findViewById(R.id.btn_accept).performClick();
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void upArrowReturns()
    {
        ToolPrivacy privacy = Robolectric.buildActivity(ToolPrivacy.class).setup().get();
        Toolbar toolbar = privacy.findViewById(R.id.toolbar);
        // The toolbar draws its navigation icon as an ImageButton child, so clicking every such
        // child presses the up arrow.
        for (int i = 0; i < toolbar.getChildCount(); i++)
        {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton)
            {
                child.performClick();
            }
        }
        assertTrue(privacy.isFinishing());
    }
}
