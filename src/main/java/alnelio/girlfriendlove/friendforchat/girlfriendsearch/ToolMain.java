/*
 * Inserts a batch of local device contacts with consecutive phone numbers and a shared name
 * prefix, and later deletes every contact whose name starts with that prefix, with ads shown
 * around these actions. onCreate loads a Facebook native banner, which falls back to an AdMob
 * native ad on error, preloads an AdMob interstitial, and wires the create and delete buttons.
 * Creation checks three text inputs and runs CreateContactsTask, which reads and updates two
 * SharedPreferences counters so a later run for the same base number continues after the numbers
 * already used. Deletion may first show the preloaded interstitial, whose close callback then
 * starts DeleteContactsTask. A back press shows a loading dialog and loads a Facebook interstitial
 * whose dismissal or error finishes the activity.
 */
package alnelio.girlfriendlove.friendforchat.girlfriendsearch;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.List;

public class ToolMain extends AppCompatActivity
{
    /**
     * Set from the text inputs in startCreatingContacts and read by CreateContactsTask on its
     * worker thread, together with phoneNumber and contactCount.
     */
    int countryCode;
    Context context = this;
    RadioButton maleButton;
    ImageView bannerView;
    EditText numberInput;
    /**
     * Built by showLoadingDialog; ad callbacks and the delete click dismiss it, so those paths
     * expect showLoadingDialog to have run first.
     */
    Dialog loadingDialog;
    int contactCount;
    RadioButton femaleButton;
    ImageView createView;
    EditText contactsCountInput;
    EditText countryCodeInput;
    ImageView deleteView;
    /**
     * Used both to name created contacts and, with a trailing %, as the LIKE pattern for deletion,
     * so contacts created under an older prefix stop matching if this value changes.
     */
    String contactNamePrefix = "~UNKNOWN-";

    long phoneNumber;
    private NativeBannerAd nativeAd;
    private com.facebook.ads.InterstitialAd fbInterstitialAd;
    private FrameLayout adContainer;
    private LinearLayout nativeBannerView;
    private InterstitialAd admobSplashAd;

    /**
     * Unregisters the ad from any earlier views before inflating a fresh banner layout, filling
     * its text from the ad and binding it for clicks. The layout is inflated with attachToRoot
     * false and then added by hand, so each call appends one more banner to the placeholder.
     */
    private void showFbNativeAd(NativeBannerAd nativeAd)
    {
        nativeAd.unregisterView();

        adContainer = findViewById(R.id.fl_adplaceholder);
        // Add the Native banner Ad to the layout
        nativeBannerView = (LinearLayout) LayoutInflater.from(ToolMain.this).inflate(R.layout.native_banner_ad_layout, adContainer, false);
        adContainer.addView(nativeBannerView);

        // Add the AdChoicesView
        RelativeLayout adChoicesContainer = nativeBannerView.findViewById(R.id.ad_choices_container);
        // Index 0 places the AdChoices icon before any other child of its container.
        AdChoicesView adChoicesView = new AdChoicesView(ToolMain.this, nativeAd, true);
        adChoicesContainer.addView(adChoicesView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = nativeBannerView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = nativeBannerView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = nativeBannerView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = nativeBannerView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = nativeBannerView.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text.
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // You can use the following to specify the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button respond to clicks; the icon view is passed
        // separately so the SDK can draw the ad icon into it.
        nativeAd.registerViewForInteraction(nativeBannerView, nativeAdIconView, clickableViews);
    }

    /**
     * Binds every asset view of the AdMob layout, then fills each optional asset or hides it when
     * the ad has none. A missing icon uses GONE and frees its space, while the other missing
     * assets use INVISIBLE and keep the layout size.
     */
    private void populateUnifiedAd(UnifiedNativeAd ad, UnifiedNativeAdView adView)
    {
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        // Register the view used for each individual asset.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // The headline is set without a null check.
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        if (ad.getBody() == null)
        {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        }
        else
        {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(ad.getBody());
        }

        if (ad.getCallToAction() == null)
        {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        }
        else
        {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
        }

        if (ad.getIcon() == null)
        {
            adView.getIconView().setVisibility(View.GONE);
        }
        else
        {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    ad.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (ad.getPrice() == null)
        {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        }
        else
        {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(ad.getPrice());
        }

        if (ad.getStore() == null)
        {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }
        else
        {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(ad.getStore());
        }

        if (ad.getStarRating() == null)
        {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        }
        else
        {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(ad.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (ad.getAdvertiser() == null)
        {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        }
        else
        {
            ((TextView) adView.getAdvertiserView()).setText(ad.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(ad);

        // Get the video controller for the ad.
        VideoController vc = ad.getVideoController();

        // Register video callbacks only when the ad has video content.
        if (vc.hasVideoContent())
        {
            // The end-of-video callback only calls the default, so video ads need no extra
            // handling here.
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks()
            {
                @Override
                public void onVideoEnd()
                {
                    super.onVideoEnd();
                }
            });
        }
    }

    /**
     * A null NetworkInfo means there is no active network, and that counts as offline just like a
     * network that is present but not connected.
     */
    private boolean isNetworkAvailable()
    {
        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Builds an AdMob native ad request with muted video. On success the placeholder is cleared
     * and the new ad view is added; a failure leaves the placeholder as it is.
     */
    private void loadAdmobNativeAd()
    {
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.admob_nativeadvance_ad_id));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener()
        {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd)
            {
                FrameLayout adLayout = findViewById(R.id.fl_adplaceholder);
                LayoutInflater inflater = getLayoutInflater();
                UnifiedNativeAdView adView = (UnifiedNativeAdView) inflater.inflate(R.layout.ad_unit_admob_small, null);
                populateUnifiedAd(unifiedNativeAd, adView);

                adLayout.removeAllViews();
                adLayout.addView(adView);
            }
        });

        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.withAdListener(new AdListener()
        {
            @Override
            public void onAdFailedToLoad(int errorCode)
            {
                // Load failures are ignored.
            }
        }).build();

        // The request carries a fixed test device identifier.
        adLoader.loadAd(new AdRequest.Builder().addTestDevice("246B78B2C2236BE32F1552FC7C23B080").build());

    }

    /**
     * Called from onCreate only when a network is present. A load error falls through to
     * loadAdmobNativeAd, so at most one of the two native ads fills the placeholder on that path.
     */
    private void loadFbNativeAd()
    {

        nativeAd = new NativeBannerAd(ToolMain.this, getResources().getString(R.string.fbnativebanner));
        NativeAdListener nativeAdListener = new NativeAdListener()
        {
            @Override
            public void onMediaDownloaded(Ad ad)
            {
                // Native ad finished downloading all assets.
                Log.e("ToolMain", "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError)
            {
                // Native ad failed to load
                Log.e("ToolMain", "Native ad failed to load: " + adError.getErrorMessage());
                loadAdmobNativeAd();
            }

            @Override
            public void onAdLoaded(Ad ad)
            {
                // Native ad is loaded and ready to be displayed

                if (nativeAd == null || nativeAd != ad)
                {
                    return;
                }
                // Inflate Native Ad into Container
                showFbNativeAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad)
            {
                // Native ad clicked
                Log.d("ToolMain", "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad)
            {
                // Native ad impression
                Log.d("ToolMain", "Native ad impression logged!");
            }
        };

        // Register the listener
        nativeAd.setAdListener(nativeAdListener);

        // Load the Native Ad into the Ad Container.
        nativeAd.loadAd();

    }

    /**
     * Does nothing without a network. Otherwise the interstitial is shown as soon as it loads, and
     * either dismissal or a load error ends the activity through closeApp; exceptions while
     * building the ad are only printed.
     */
    private void loadFbInterstitial()
    {
        if(isNetworkAvailable())
        {
            try
            {
                fbInterstitialAd = new com.facebook.ads.InterstitialAd(this, getResources().getString(R.string.fbinterstitial));

                InterstitialAdListener interstitialAdListener = new InterstitialAdListener()
                {
                    @Override
                    public void onInterstitialDisplayed(Ad ad)
                    {
                        // Interstitial ad displayed callback
                        Log.e("ToolMain", "Interstitial ad displayed.");
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad)
                    {
                        // Interstitial dismissed callback
                        Log.e("ToolMain", "Interstitial ad dismissed.");
                        closeApp();

                    }

                    @Override
                    public void onError(Ad ad, AdError adError)
                    {
                        // Ad error callback
                        loadingDialog.dismiss();
                        closeApp();

                        Log.e("ToolMain", "Interstitial ad failed to load: " + adError.getErrorMessage());
                    }

                    @Override
                    public void onAdLoaded(Ad ad)
                    {
                        // Interstitial ad is loaded and ready to be displayed
                        Log.d("ToolMain", "Interstitial ad is loaded and ready to be displayed!");

                        loadingDialog.dismiss();
                        // Show the ad
                        fbInterstitialAd.show();
                    }

                    @Override
                    public void onAdClicked(Ad ad)
                    {
                        // Ad clicked callback
                        Log.d("ToolMain", "Interstitial ad clicked!");
                    }

                    @Override
                    public void onLoggingImpression(Ad ad)
                    {
                        // Ad impression logged callback
                        Log.d("ToolMain", "Interstitial ad impression logged!");
                    }
                };

                fbInterstitialAd.setAdListener(interstitialAdListener);
                fbInterstitialAd.loadAd();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the int in the private "SAVE" preferences file; apply queues the write and commit
     * then writes the same edit synchronously.
     */
    void savePreference(String key, int value)
    {
        SharedPreferences settings = getSharedPreferences("SAVE", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        editor.apply();
        editor.commit();
    }

    /**
     * Returns def when the key has never been saved, e.g. 1 for the "SAVED" name counter on first
     * use.
     */
    int getPreference(String key, int def)
    {
        SharedPreferences settings = getSharedPreferences("SAVE", MODE_PRIVATE);
        return settings.getInt(key, def);
    }

    /**
     * Each call creates a new transparent, full-width dialog and replaces the field, so only the
     * most recent dialog can be dismissed through loadingDialog.
     */
    public void showLoadingDialog()
    {
        loadingDialog = new Dialog(context);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.dia_loading_ad);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = loadingDialog.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        loadingDialog.show();
    }

    /**
     * Checks the three inputs for emptiness in a fixed order and reports only the first empty one.
     * Parsing then fills the shared fields; non-digit text or an out-of-range value, such as a
     * country code above 2147483647, throws and shows the toast without starting the task. The
     * number is parsed as a long, so "0123" becomes 123 and its leading zero is lost from the
     * created numbers.
     */
    public void startCreatingContacts()
    {
        if (countryCodeInput.getText().length() <= 0)
        {
            Toast.makeText(this, "Please Enter Country Code", Toast.LENGTH_SHORT).show();
        }
        else if (numberInput.getText().length() <= 0)
        {
            Toast.makeText(this, "Please Enter Phone number", Toast.LENGTH_SHORT).show();
        }
        else if (contactsCountInput.getText().length() <= 0)
        {
            Toast.makeText(this, "Please Enter number of contacts to create", Toast.LENGTH_SHORT).show();
        }
        else
        {
            try
            {
                phoneNumber = Long.parseLong(numberInput.getText() + "");
                countryCode = Integer.parseInt(countryCodeInput.getText() + "");
                contactCount = Integer.parseInt(contactsCountInput.getText() + "");
                new CreateContactsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
            }
            catch (Exception e)
            {
                Log.d("DXDX", e + "");
                Toast.makeText(this, "Please Enter valid numbers", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Starts deletion right away with no confirmation step.
     */
    public void startDeletingContacts()
    {
        new DeleteContactsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
    }

    public void closeApp()
    {
        finish();
    }

    /**
     * With a network, the activity only closes through the interstitial callbacks in
     * loadFbInterstitial; without one it finishes at once.
     */
    @Override
    public void onBackPressed()
    {
        if (isNetworkAvailable())
        {
            showLoadingDialog();
            loadFbInterstitial();
        }
        else
        {
            finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);

        bannerView = findViewById(R.id.iv_banner);
        // When online, the static banner image is hidden and native ads are loaded into the
        // placeholder; offline, the image stays visible instead.
        if (isNetworkAvailable())
        {
            bannerView.setVisibility(View.INVISIBLE);
            try
            {
                loadFbNativeAd();
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
        else
        {
            bannerView.setVisibility(View.VISIBLE);
        }

        // Admob Interstitial Ad
        admobSplashAd = new InterstitialAd(this);
        admobSplashAd.setAdUnitId(getResources().getString(R.string.admob_splash_interstitial_ad_id)); // Admob Interstitial Ad
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("98977BD050FE85396D50B1A733EA7767").build();
        admobSplashAd.loadAd(adRequest);
        // The listener is attached just after loadAd; only onAdClosed acts, dismissing the loading
        // dialog from the delete click and then running the deletion.
        admobSplashAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdFailedToLoad(int errorCode)
            {
            }

            @Override
            public void onAdOpened()
            {
            }

            @Override
            public void onAdClosed()
            {
                // Admob Interstitial Ad Closed
                loadingDialog.dismiss();
                startDeletingContacts();
            }

            @Override
            public void onAdLoaded()
            {
            }

            @Override
            public void onAdClicked()
            {
            }
        });

        maleButton = findViewById(R.id.male);
        femaleButton = findViewById(R.id.female);
        countryCodeInput = findViewById(R.id.countrycode);
        numberInput = findViewById(R.id.number);
        contactsCountInput = findViewById(R.id.numberofcontacts);
        createView = findViewById(R.id.create);
        deleteView = findViewById(R.id.delete);

        createView.setOnClickListener(new CreateClickListener());
        deleteView.setOnClickListener(new DeleteClickListener());

        // Sleeps four seconds on the pool executor; its callbacks are empty, so it changes no
        // visible state.
        new SplashDelayTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);

    }

    /**
     * Deletes the prefixed contacts off the main thread while a non-cancelable dialog shows a
     * progress bar. The bar moves through fixed steps of 40, 50 and 100 rather than tracking
     * actual deletion.
     */
    private class DeleteContactsTask extends AsyncTask
    {
        ProgressBar progressBar;
        Dialog progressDialog = new Dialog(ToolMain.this);

        @SuppressLint("NewApi")
        protected String deleteContacts(String... progress)
        {
            try
            {
                publishProgress(new Integer[]{40});
                ContentResolver contentResolver = getContentResolver();
                publishProgress(new Integer[]{50});
                // Removes every raw contact whose primary display name starts with the prefix,
                // whether or not this activity created it.
                contentResolver.delete(RawContacts.CONTENT_URI, RawContacts.DISPLAY_NAME_PRIMARY + " like ?", new String[]{contactNamePrefix + "%"});
                publishProgress(new Integer[]{100});
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // A non-null string signals failure to onDeleteFinished; null means the delete ran
                // without throwing.
                return e + "";
            }

            return null;
        }

        protected void onDeleteFinished(String result)
        {
            // The result toast appears only while the progress dialog is still showing, so it is
            // skipped if the dialog was already gone.
            if (progressDialog != null && progressDialog.isShowing())
            {
                progressDialog.dismiss();
                Toast.makeText(ToolMain.this, result == null ? "Contacts Deleted Successfully..." : "Contacts not Deleted", Toast.LENGTH_SHORT).show();
            }
        }

        protected void updateDeleteProgress(Integer... values)
        {
            progressBar.setProgress(values[0]);
        }

        @SuppressLint("NewApi")
        protected Object doInBackground(Object[] params) { return deleteContacts((String[]) params); }
        protected void onPostExecute(Object result) { onDeleteFinished((String) result); }
        protected void onPreExecute()
        {
            progressDialog.setContentView(R.layout.progress);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.setTitle("Deleting Contacts... Please Wait");
            ((TextView) progressDialog.findViewById(R.id.text)).setText("Deleting... please wait");
            progressBar = progressDialog.findViewById(R.id.myprogress);
            progressBar.setMax(100);
            progressDialog.show();
        }
        protected void onProgressUpdate(Object[] parameters) { updateDeleteProgress((Integer[]) parameters); }

    }

    /**
     * Creates contactCount contacts on a worker thread, updating a progress bar and text with the
     * running count. When done it shows either a partial count or a dialog offering to open a
     * messaging app.
     */
    private class CreateContactsTask extends AsyncTask
    {
        ProgressBar progressBar;
        Dialog progressDialog = new Dialog(ToolMain.this);
        int createdCount = 0;
        TextView progressText;

        @SuppressLint("NewApi")
        protected String createContacts(String... progress)
        {
            try
            {
                ContentResolver contentResolver = getApplicationContext().getContentResolver();
                // "SAVED" holds the next number suffix for contact names, starting at 1 and shared
                // across all base numbers. The key "+" + countryCode + phoneNumber holds how many
                // numbers have already been used for that base.
                int last = getPreference("SAVED", 1);
                int savedCount = getPreference("+" + countryCode + phoneNumber, 0);

                for (int i = 1; i <= contactCount; i++)
                {
                    // Example: countryCode 91, phoneNumber 9876500000 and savedCount 0 give
                    // "+919876500001" for i = 1; with savedCount 5 the first number becomes
                    // "+919876500006". The name is the prefix plus the current counter, e.g.
                    // "~UNKNOWN-1".
                    String number = "+" + countryCode + (phoneNumber + savedCount + i);
                    String name = contactNamePrefix + last++;

                    // Each contact is one batch of three inserts: a raw contact with null account
                    // type and name, then a name row and a mobile phone row. Back reference 0
                    // fills RAW_CONTACT_ID from the first insert's result.
                    ArrayList<ContentProviderOperation> op_list = new ArrayList<ContentProviderOperation>();
                    op_list.add(ContentProviderOperation.newInsert(RawContacts.CONTENT_URI)
                            .withValue(RawContacts.ACCOUNT_TYPE, null)
                            .withValue(RawContacts.ACCOUNT_NAME, null).build());


                    op_list.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference(Data.RAW_CONTACT_ID, 0)
                            .withValue(Data.MIMETYPE, CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                            .withValue(CommonDataKinds.StructuredName.DISPLAY_NAME, name).build());

                    op_list.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                            .withValue(ContactsContract.Data.MIMETYPE, CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                            .withValue(CommonDataKinds.Phone.NUMBER, number)
                            .withValue(CommonDataKinds.Phone.TYPE, CommonDataKinds.Phone.TYPE_MOBILE).build());

                    // The first failed batch stops the loop. By then last has already been
                    // incremented for that contact, so its name number is skipped on later runs.
                    try
                    {
                        contentResolver.applyBatch(ContactsContract.AUTHORITY, op_list);
                        createdCount++;
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        break;
                    }
                    // Published only after a successful insert, so i equals createdCount here and
                    // drives the "i / contactCount" text.
                    publishProgress(new Integer[]{i});
                }

                // Counters are saved after the loop, even when it broke early, so the next run for
                // this base starts after the numbers that succeeded. An exception thrown before
                // this point skips both saves.
                savePreference("SAVED", last);
                savePreference("+" + countryCode + phoneNumber, savedCount + createdCount);
                //Contacts Created
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Always null; onCreateFinished decides success by comparing createdCount with
            // contactCount.
            return null;
        }

        protected void onCreateFinished(String result)
        {
            if (progressDialog != null && progressDialog.isShowing())
            {
                progressDialog.dismiss();
                // For example, 7 successes out of 10 shows "7 of 10 Contacts Created" and no open
                // dialog.
                if (createdCount < contactCount)
                {
                    Toast.makeText(ToolMain.this, createdCount + " of " + contactCount + " Contacts Created", Toast.LENGTH_SHORT).show();
                    return;
                }
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(ToolMain.this);
                alertDialog.setMessage("New Contacts Created Successfully, open whatsapp and Find new Contacts.");
                alertDialog.setPositiveButton("Open", new OpenWhatsAppListener());
                alertDialog.setNegativeButton("Not Now", new NotNowListener());
                AlertDialog dialog = alertDialog.create();
                dialog.show();
            }
        }

        /**
         * Sets the bar to the running count and the text to, for example, "3 / 10".
         */
        protected void updateCreateProgress(Integer... values)
        {
            progressBar.setProgress(values[0]);
            progressText.setText(values[0] + " / " + contactCount);
        }

        @SuppressLint("NewApi")
        protected Object doInBackground(Object[] params) { return createContacts((String[]) params);  }
        protected void onPostExecute(Object result) { onCreateFinished((String) result);  }
        protected void onPreExecute()
        {
            progressDialog.setContentView(R.layout.progress);
            progressDialog.setTitle("Creating Contacts");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressText = progressDialog.findViewById(R.id.text);
            progressText.setText("Creating... Please Wait");
            progressBar = progressDialog.findViewById(R.id.myprogress);
            // Because the maximum equals contactCount, each published index fills the bar in
            // proportion to contacts created.
            progressBar.setMax(contactCount);
            progressDialog.show();
        }

        protected void onProgressUpdate(Object[] values) { updateCreateProgress((Integer[]) values);  }

        /**
         * Tries to start the messaging app's launch intent. If that fails, the catch shows a toast
         * and opens the app's store listing instead; the dialog is dismissed in both cases.
         */
        class OpenWhatsAppListener implements DialogInterface.OnClickListener
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                try
                {
                    Intent LaunchIntent = getPackageManager()
                            .getLaunchIntentForPackage("com.whatsapp");
                    startActivity(LaunchIntent);

                }
                catch (Exception activityNotFoundException)
                {
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.whatsapp"));
                    Toast.makeText(ToolMain.this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
                    startActivity(marketIntent);
                }
                dialog.dismiss();
            }
        }

        class NotNowListener implements DialogInterface.OnClickListener
        {
            @Override public void onClick(DialogInterface dialog, int which) { dialog.dismiss(); }
        }

    }

    /**
     * Sleeps four seconds in the background; both the progress and completion hooks are empty.
     */
    private class SplashDelayTask extends AsyncTask
    {
        @SuppressLint("NewApi")
        protected String waitFourSeconds(String... progress)
        {
            try { Thread.sleep(4000); }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return null;
        }
        protected void onWaitFinished(String result) {  }
        protected void onWaitProgress(Integer... values) {  }

        @SuppressLint("NewApi")
        protected Object doInBackground(Object[] params) {  return waitFourSeconds((String[]) params); }
        protected void onPostExecute(Object result) { onWaitFinished((String) result);   }
        protected void onPreExecute() { }
        protected void onProgressUpdate(Object[] values) { onWaitProgress((Integer[]) values); }

    }

    class CreateClickListener implements View.OnClickListener
    {
        @Override public void onClick(View view) { startCreatingContacts(); }
    }

    /**
     * With a network, the loading dialog is shown; if the interstitial is ready it is displayed
     * and deletion waits for onAdClosed, otherwise the dialog is dismissed at once and deletion
     * starts. Offline, deletion starts immediately.
     */
    class DeleteClickListener implements View.OnClickListener
    {
        @Override public void onClick(View view)
        {
            if (isNetworkAvailable())
            {
                showLoadingDialog();
                if (admobSplashAd.isLoaded())
                {
                    admobSplashAd.show();
                }
                else
                {
                    loadingDialog.dismiss();
                    startDeletingContacts();
                }
            }
            else
            {
                startDeletingContacts();
            }
        }
    }
}
