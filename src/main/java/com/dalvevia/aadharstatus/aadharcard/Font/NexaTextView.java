/*
 * A text view that draws its text in a font loaded from the app's assets, reading the asset only
 * on the first construction and reusing it afterwards.
 */
package com.dalvevia.aadharstatus.aadharcard.Font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class NexaTextView extends AppCompatTextView {
    // Loaded once and shared by every instance
    private static Typeface mTypeface;

    /**
     * Both shorter constructors chain to the three-argument one, so every creation path sets the
     * font.
     */
    public NexaTextView(Context context) {
        this(context, null);
    }

    public NexaTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NexaTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (mTypeface == null) {
            mTypeface = Typeface.createFromAsset(context.getAssets(), "Nexa Bold.otf");
        }
        setTypeface(mTypeface);
    }
}
