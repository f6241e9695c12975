/*
 * Loads a web page inside the app. onCreate sets up the title, JavaScript and the WebViewClient
 * before it calls loadUrl, so the client is already in place when the first page starts. The
 * client's start and finish callbacks add and remove one loading fragment in the same container.
 * attachBaseContext applies the stored language before any resource is read.
 */
package com.dalvevia.aadharstatus.aadharcard;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dalvevia.aadharstatus.aadharcard.Laungage.MyContextWrapper;
import com.dalvevia.aadharstatus.aadharcard.fragment.LoadingScreenFragment;
import com.dalvevia.aadharstatus.aadharcard.utils.DataProccessor;

/**
 * Shows the "title" extra and loads the "weburl" extra in a WebView that keeps navigation inside
 * it, with LoadingScreenFragment over the page while a page loads.
 */
public class AadharWebbrowser extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aadhar_webbrowser);
        ((TextView) findViewById(R.id.titleText)).setText(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false makes the WebView load each link itself, so navigation stays on
                // this screen rather than leaving for another app.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The null check keeps a single loading fragment when a new page starts before the
                // previous one has finished; without it a second fragment would stack on the
                // first.
                if (getSupportFragmentManager().findFragmentById(R.id.loading) == null) {
                    // commitAllowingStateLoss lets the change go through even when the callback
                    // arrives after the activity's state was saved, where a plain commit would
                    // throw.
                    getSupportFragmentManager().beginTransaction()
                            .add(R.id.loading, new LoadingScreenFragment()).commitAllowingStateLoss();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Fragment loading = getSupportFragmentManager().findFragmentById(R.id.loading);
                // Null when nothing is showing, so a finish with no matching start does nothing.
                if (loading != null) {
                    getSupportFragmentManager().beginTransaction().remove(loading).commitAllowingStateLoss();
                }
            }
        });
        // Called last, after the client is set, so the first page's start and finish reach the
        // callbacks above.
        webView.loadUrl(getIntent().getStringExtra("weburl"));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // getStr returns null before any language is stored, and wrap then keeps the context's own
        // locale.
        super.attachBaseContext(MyContextWrapper.wrap(newBase, DataProccessor.getInstance(newBase).getStr("language")));
    }
}
