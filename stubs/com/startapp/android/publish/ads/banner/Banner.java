// Stand-in for the StartApp SDK's banner: a placeholder with the word "Ad". Not the real SDK.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class Banner extends TextView {

    public Banner(Context context) {
        super(context);
        setText("Ad");
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.rgb(165, 214, 167));
    }
}
