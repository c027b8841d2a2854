/*
 * A TextView whose three constructors each apply the Roboto Medium font from the app's assets.
 */
package com.calvara.get999liker;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class Curvi_TextViewRobotoMedium extends TextView {

    public Curvi_TextViewRobotoMedium(Context context) {
        super(context);
        applyFont();
    }

    public Curvi_TextViewRobotoMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public Curvi_TextViewRobotoMedium(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont();
    }

    /**
     * Builds a new Typeface from the asset file on every construction, so each instance reads
     * fonts/Roboto-Medium.ttf again.
     */
    private void applyFont() {
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Medium.ttf"));
    }
}
