/*
 * Shows the privacy policy web page under a toolbar; both the toolbar's up arrow and the accept
 * button simply go back. loadPolicyPage installs a WebViewClient that shows a progress dialog
 * while the page loads and keeps link navigation inside the WebView.
 */
package alnelio.girlfriendlove.friendforchat.girlfriendsearch;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

public class ToolPrivacy extends AppCompatActivity
{

    private Toolbar toolbar;
    WebView webView;
    Button acceptButton;

    @SuppressLint("SetJavaScriptEnabled")
    private void loadPolicyPage(String link)
    {
        webView.setWebViewClient(new WebViewClient()
        {
            // Null when no loading dialog exists; it is reset to null once the page finishes, so a
            // later navigation can create a new one.
            ProgressDialog progressDialog;

            public void onLoadResource(WebView view, String url)
            {
                // Only the first resource of a load creates the dialog, and only while progress is
                // still below 100.
                if (progressDialog == null && view.getProgress() < 100)
                {
                    progressDialog = new ProgressDialog(ToolPrivacy.this);
                    progressDialog.setMessage("Loading...");
                    progressDialog.show();
                }
            }

            public void onPageFinished(WebView view, String url)
            {
                // If the page finishes before any dialog was created, isShowing is called on null
                // and the catch absorbs the exception.
                try
                {
                    if (progressDialog.isShowing())
                    {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                }
                catch (Exception exception)
                {
                    exception.printStackTrace();
                }
            }

            // Loading the URL here and returning true keeps every clicked link inside this WebView
            // rather than handing it to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                view.loadUrl(url);
                return true;
            }
        });
        // JavaScript is enabled before loadUrl so the page's scripts run from the first load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(link);
    }

    @Override
    public void onBackPressed() { super.onBackPressed(); }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(getResources().getString(R.string.action_privacy_policy));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });

        acceptButton = findViewById(R.id.btn_accept);
        webView = findViewById(R.id.web_view);
        // Loads the policy page from its fixed address.
        loadPolicyPage("https://app-docs.example/statement.html");

        acceptButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });

    }

}
