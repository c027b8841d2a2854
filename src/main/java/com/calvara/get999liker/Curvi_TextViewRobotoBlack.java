/*
 * A TextView whose three constructors each apply the Roboto Black font from the app's assets.
 */
package com.calvara.get999liker;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class Curvi_TextViewRobotoBlack extends TextView {

    public Curvi_TextViewRobotoBlack(Context context) {
        super(context);
        applyFont();
    }

    public Curvi_TextViewRobotoBlack(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public Curvi_TextViewRobotoBlack(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont();
    }

    /**
     * Builds a new Typeface from the asset file on every construction, so each instance reads
     * fonts/Roboto-Black.ttf again.
     */
    private void applyFont() {
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Black.ttf"));
    }
}
