/*
 * Robolectric tests of the main tool screen that swap the contacts provider for a recorder, fill
 * in fields, click buttons and drain the main looper before checking provider writes, toasts and
 * dialogs. The ad classes answer through posted main-looper callbacks and fill only when a test
 * sets AdRequest.fill or AdError.fill, which noFill resets after each test. Every test obtains the
 * activity through open, which sets it up with the default task executor and then makes later
 * tasks run inline. The recorder's lists are cleared only before each test, so counts keep growing
 * across several open calls within one test.
 */
package alnelio.girlfriendlove.friendforchat.girlfriendsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToolMainTest
{
    /** Records what the app sends to the contacts provider. */
    public static class ContactsRecorder extends ContentProvider
    {
        /**
         * Static so the provider instance Robolectric builds and the tests see the same rows; each
         * entry also carries its target uri under the key "uri".
         */
        static List<ContentValues> inserted = new ArrayList<>();
        /**
         * Each entry is the uri, selection and args joined by spaces, with args joined by commas.
         */
        static List<String> deleted = new ArrayList<>();
        /**
         * When set, every insert throws SecurityException, the way a provider denying the write
         * would.
         */
        static boolean refuse;

        @Override public boolean onCreate() { return true; }
        /**
         * Any query the app makes gets a null cursor from this recorder.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }

        @Override
        public Uri insert(Uri uri, ContentValues values)
        {
            if (refuse)
            {
                throw new SecurityException("WRITE_CONTACTS");
            }
            // Storing the target uri in the values lets assertContact tell raw contact rows from
            // data rows.
            values.put("uri", uri.toString());
            inserted.add(values);
            // The id is the row count after adding, so the first insert gets 1, the second 2, and
            // so on.
            return ContentUris.withAppendedId(uri, inserted.size());
        }

        @Override
        public int delete(Uri uri, String selection, String[] args)
        {
            deleted.add(uri + " " + selection + " " + String.join(",", args));
            return 1;
        }
    }

    @Before
    public void contactsProvider()
    {
        ContactsRecorder.inserted.clear();
        ContactsRecorder.deleted.clear();
        ContactsRecorder.refuse = false;
        // Registers the recorder under the contacts authority, so ContactsContract URIs resolve to
        // it instead of a real provider.
        Robolectric.setupContentProvider(ContactsRecorder.class, ContactsContract.AUTHORITY);
        // Both permissions are granted to the application, so any check the activity makes on them
        // passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
    }

    @After
    public void noFill()
    {
        // The fill switches are static, so without this reset a filled ad would leak into the next
        // test.
        AdRequest.fill = false;
        AdError.fill = false;
    }

    private static ToolMain open(boolean online)
    {
        if (!online)
        {
            // With no active network, the activity takes its offline paths, such as those checked
            // in deleteOfflineRemovesContactsByName and adSlotOfflineShowsBanner.
            ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
            shadowOf(manager).setActiveNetworkInfo(null);
        }
        // Clears the inline executor an earlier open may have set, so setup runs with the default
        // one.
        ShadowPausedAsyncTask.overrideExecutor(null);
        // setup drives the activity through create, start and resume.
        ToolMain main = Robolectric.buildActivity(ToolMain.class).setup().get();
        // From here the app's tasks run at once on the main thread, their results wait for the looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        return main;
    }

    private static void create(ToolMain main, String countryCode, String number, String count)
    {
        ((EditText) main.findViewById(R.id.countrycode)).setText(countryCode);
        ((EditText) main.findViewById(R.id.number)).setText(number);
        ((EditText) main.findViewById(R.id.numberofcontacts)).setText(count);
        // Idling afterwards lets posted results such as the progress dialog, the done alert and
        // toasts land before the test asserts.
        main.findViewById(R.id.create).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertContact(int index, String name, String number)
    {
        // Each contact takes three inserts in order: raw contact, name row, phone row. Contact i
        // therefore sits at indexes 3i to 3i+2, so index 1 reads rows 3, 4 and 5.
        ContentValues raw = ContactsRecorder.inserted.get(index * 3);
        ContentValues nameRow = ContactsRecorder.inserted.get(index * 3 + 1);
        ContentValues phoneRow = ContactsRecorder.inserted.get(index * 3 + 2);
        assertEquals(RawContacts.CONTENT_URI.toString(), raw.getAsString("uri"));
        assertEquals(CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, nameRow.getAsString(Data.MIMETYPE));
        assertEquals(name, nameRow.getAsString(CommonDataKinds.StructuredName.DISPLAY_NAME));
        assertEquals(CommonDataKinds.Phone.CONTENT_ITEM_TYPE, phoneRow.getAsString(Data.MIMETYPE));
        assertEquals(number, phoneRow.getAsString(CommonDataKinds.Phone.NUMBER));
        assertEquals(CommonDataKinds.Phone.TYPE_MOBILE, (int) phoneRow.getAsInteger(CommonDataKinds.Phone.TYPE));
    }

    @Test
    public void createMakesNamedContactsAndCarriesCountersOver()
    {
        ToolMain main = open(true);
        create(main, "91", "9876543210", "3");

        // 3 contacts times 3 rows each gives 9 inserts.
        assertEquals(9, ContactsRecorder.inserted.size());
        for (int i = 0; i < 3; i++)
        {
            // For i = 0 this expects the name ~UNKNOWN-1 and the number +919876543211: a plus, the
            // country code, and the entered 9876543210 with the counter 1 taking the place of its
            // last digit.
            assertContact(i, "~UNKNOWN-" + (i + 1), "+91987654321" + (i + 1));
        }
        // The progress dialog is the second-to-last one shown, just before the done alert, and it
        // ends at 3 / 3.
        Dialog progress = ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 2);
        assertEquals("3 / 3", ((TextView) progress.findViewById(R.id.text)).getText().toString());
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(done.isShowing());
        assertEquals("Open", done.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("Not Now", done.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());

        // A second run continues the counter from 4 instead of restarting, so names and numbers
        // never repeat the first run's.
        create(main, "91", "9876543210", "2");
        // 9 earlier rows plus 2 contacts times 3 rows gives 15, so the new contacts are at indexes
        // 3 and 4.
        assertEquals(15, ContactsRecorder.inserted.size());
        assertContact(3, "~UNKNOWN-4", "+919876543214");
        assertContact(4, "~UNKNOWN-5", "+919876543215");
    }

    @Test
    public void refusedInsertsAreNeitherCountedNorShownAsCreated()
    {
        ToolMain main = open(true);
        ContactsRecorder.refuse = true;
        create(main, "91", "9876543210", "2");
        // With nothing inserted, no done alert is shown, only a toast counting 0 of 2.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("0 of 2 Contacts Created", ShadowToast.getTextOfLatestToast());

        ContactsRecorder.refuse = false;
        create(main, "91", "9876543210", "1");
        // The refused run did not advance the counter, so the next contact is number 1 again.
        // Being the first accepted insert, its phone row is at index 2.
        assertEquals("+919876543211", ContactsRecorder.inserted.get(2).getAsString(CommonDataKinds.Phone.NUMBER));
    }

    @Test
    public void emptyFieldsCreateNothing()
    {
        ToolMain main = open(true);
        // Each empty field gets its own toast, and the create run stops before any insert.
        create(main, "", "9876543210", "3");
        assertEquals("Please Enter Country Code", ShadowToast.getTextOfLatestToast());
        create(main, "91", "", "3");
        assertEquals("Please Enter Phone number", ShadowToast.getTextOfLatestToast());
        create(main, "91", "9876543210", "");
        assertEquals("Please Enter number of contacts to create", ShadowToast.getTextOfLatestToast());
        assertTrue(ContactsRecorder.inserted.isEmpty());
    }

    @Test
    public void openStartsWhatsAppOrItsStorePage()
    {
        ToolMain main = open(true);
        create(main, "91", "9876543210", "1");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No activity answers the package launch yet, so Open shows a toast and starts a view
        // intent for the store page instead.
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.whatsapp", store.getDataString());

        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        // Registering a launcher activity for the package makes the launch lookup find it, so Open
        // now starts that component.
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(whatsApp);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(whatsApp, launcher);
        create(main, "91", "9876543210", "1");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(whatsApp, shadowOf(main).getNextStartedActivity().getComponent());
    }

    @Test
    public void deleteOfflineRemovesContactsByName()
    {
        ToolMain main = open(false);
        main.findViewById(R.id.delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A single delete call removes every raw contact whose primary display name starts with
        // ~UNKNOWN-. The ~UNKNOWN- prefix is passed as a selection argument and matched with like.
        assertEquals(List.of(RawContacts.CONTENT_URI + " " + RawContacts.DISPLAY_NAME_PRIMARY + " like ? ~UNKNOWN-%"),
                ContactsRecorder.deleted);
        assertEquals("Contacts Deleted Successfully...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteOnlineWaitsForTheInterstitialToCloseOrDeletesAtOnceWithoutOne()
    {
        // With no fill, no interstitial is loaded, so the delete runs at once, before the looper
        // is idled.
        open(true).findViewById(R.id.delete).performClick();
        assertEquals(1, ContactsRecorder.deleted.size());

        AdRequest.fill = true;
        ToolMain main = open(true);
        main.findViewById(R.id.delete).performClick();
        // With fill, the click shows the interstitial and the delete waits. Idling delivers the
        // close, and the second recorded delete follows it.
        assertEquals(1, ContactsRecorder.deleted.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ContactsRecorder.deleted.size());
    }

    @Test
    public void adSlotShowsNativeBannerOrFallsBackToAdmob()
    {
        AdError.fill = true;
        ToolMain main = open(true);
        // With native fill, the banner image is hidden and the inflated native view shows the ad's
        // advertiser name and call to action.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.iv_banner).getVisibility());
        FrameLayout slot = main.findViewById(R.id.fl_adplaceholder);
        assertEquals("Advertiser", ((TextView) slot.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals("Install Now", ((TextView) slot.findViewById(R.id.native_ad_call_to_action)).getText().toString());

        AdError.fill = false;
        AdRequest.fill = true;
        slot = open(true).findViewById(R.id.fl_adplaceholder);
        // When the native banner fails, the slot falls back to the unified native ad from the
        // loader, which has a headline but none of the native banner's views.
        assertNull(slot.findViewById(R.id.native_ad_title));
        assertEquals("Ad headline", ((TextView) slot.findViewById(R.id.ad_headline)).getText().toString());
    }

    @Test
    public void adSlotOfflineShowsBanner()
    {
        ToolMain main = open(false);
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_banner).getVisibility());
        // Offline, the banner image shows and no ad view is put in the slot.
        assertEquals(0, ((FrameLayout) main.findViewById(R.id.fl_adplaceholder)).getChildCount());
    }

    @Test
    public void backClosesAfterTheInterstitialOrAtOnceOffline()
    {
        ToolMain main = open(true);
        main.onBackPressed();
        // Online, back first shows a dialog and does not finish. Finishing happens only once
        // posted ad callbacks run on the looper.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(main.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());

        AdError.fill = true;
        main = open(true);
        // With fill, the interstitial loads, is displayed and is dismissed during one idle, and
        // after that the activity finishes.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());

        main = open(false);
        main.onBackPressed();
        // Offline, back finishes at once with no dialog.
        assertTrue(main.isFinishing());
    }
}
