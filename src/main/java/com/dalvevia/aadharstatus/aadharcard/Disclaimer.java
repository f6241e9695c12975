package com.dalvevia.aadharstatus.aadharcard;

import android.os.Bundle;

/**
 * The Privacy screen showing the disclaimer text instead.
 */
public class Disclaimer extends Privacy {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after Privacy's onCreate, so this text replaces whatever Privacy put in termsText.
        termsText.loadDataWithBaseURL("", getString(R.string.disclaimertext), "text/html", "utf-8", "");
    }
}
