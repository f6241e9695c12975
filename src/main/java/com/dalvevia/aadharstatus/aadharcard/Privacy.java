/*
 * Shows the privacy text, stored as an HTML string resource, in a WebView, and goes back to the
 * main menu when the bottom card is tapped. Its context is wrapped with the stored language, so
 * the text comes from that locale's resources.
 */
package com.dalvevia.aadharstatus.aadharcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.dalvevia.aadharstatus.aadharcard.Laungage.MyContextWrapper;
import com.dalvevia.aadharstatus.aadharcard.utils.DataProccessor;

public class Privacy extends AppCompatActivity {
    WebView termsText;
    CardView lastlayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_terms);

        termsText = findViewById(R.id.termsText);
        lastlayout=findViewById(R.id.lastlayout);
        // The page is loaded from the string itself, not fetched from a URL, so no network is
        // needed to show it.
        termsText.loadDataWithBaseURL("", getString(R.string.privacytext), "text/html", "utf-8", "");
        lastlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts a new OptionMenu without finishing this screen, so the menu is created
                // again on top of it.
                Intent i = new Intent(Privacy.this, OptionMenu.class);
                startActivity(i);
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(MyContextWrapper.wrap(newBase, DataProccessor.getInstance(newBase).getStr("language")));
    }
}
