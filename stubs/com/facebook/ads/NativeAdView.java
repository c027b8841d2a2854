// Stand-in for Facebook Audience Network's NativeAdView: a rendered native ad is a placeholder with
// the word "Ad".
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

public class NativeAdView {

    public enum Type {
        HEIGHT_120
    }

    public static View render(Context context, NativeAd nativeAd, Type type) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.rgb(144, 202, 249));
        view.setHeight(120);
        return view;
    }
}
