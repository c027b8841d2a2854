/*
 * Shows a grid of eighteen category images plus a back image; tapping a category calls an
 * interstitial helper and then opens Curvi_StatusActivity with the category label in the "Name"
 * extra and request code 8. The helpers alternate by layout ID: odd IDs (ImgC1, ImgC3, …) call
 * FacebookAds.initFbInterstitial, and even IDs call AdmobAds.initInterstitial. When the status
 * screen returns RESULT_OK, this screen restarts Curvi_MainActivity and finishes. Back, whether
 * from the device or the back image, opens an exit dialog that gets a Facebook native ad once that
 * ad loads. onCreate sets up the views and listeners and builds nativeAd and exitDialog, and
 * onBackPressed and onDestroy depend on both.
 */
package com.calvara.get999liker;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;

public class Curvi_CategoryActivity extends Activity {

    /**
     * Declaration order does not follow the layout IDs; the mapping to ImgC1–ImgC18 is set only in
     * initViews, so use that method to find which image is which category.
     */
    ImageView backImage, popularImage, foodImage, fashionImage, celebritiesImage, entertainmentImage,
            followLikeImage, travelImage, sportsImage, electronicsImage, otherImage, natureImage,
            weatherImage, animalsImage, socialImage, holidaysImage, familyImage, artImage,
            urbanImage;
    /**
     * The builder, the dialog and the inflated view are kept as fields so the native ad listener
     * can find the ad container inside the dialog after it has been created.
     */
    AlertDialog.Builder exitDialogBuilder;
    AlertDialog exitDialog;
    View exitDialogView;
    /**
     * Created in onCreate, first loaded only when back is pressed, and released in onDestroy.
     */
    private NativeAd nativeAd;

    /**
     * Must run after setContentView; before that, findViewById returns null and setClickListeners
     * would throw on the first setOnClickListener call.
     */
    private void initViews() {
        backImage = findViewById(R.id.ImgBack);
        popularImage = findViewById(R.id.ImgC1);
        natureImage = findViewById(R.id.ImgC2);
        weatherImage = findViewById(R.id.ImgC3);
        animalsImage = findViewById(R.id.ImgC4);
        socialImage = findViewById(R.id.ImgC5);
        holidaysImage = findViewById(R.id.ImgC6);
        familyImage = findViewById(R.id.ImgC7);
        artImage = findViewById(R.id.ImgC8);
        urbanImage = findViewById(R.id.ImgC9);
        foodImage = findViewById(R.id.ImgC10);
        fashionImage = findViewById(R.id.ImgC11);
        celebritiesImage = findViewById(R.id.ImgC12);
        entertainmentImage = findViewById(R.id.ImgC13);
        followLikeImage = findViewById(R.id.ImgC14);
        travelImage = findViewById(R.id.ImgC15);
        sportsImage = findViewById(R.id.ImgC16);
        electronicsImage = findViewById(R.id.ImgC17);
        otherImage = findViewById(R.id.ImgC18);

    }

    /**
     * Every category listener follows the same three steps: call an interstitial helper, put the
     * display label under "Name", and start Curvi_StatusActivity with request code 8, which is the
     * only code onActivityResult acts on.
     */
    private void setClickListeners() {
        backImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Goes through onBackPressed instead of finishing, so the back image also shows
                // the exit dialog.
                onBackPressed();
            }
        });

        popularImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // For example, tapping ImgC1 calls the Facebook helper and then opens the status
                // screen with Name = "Popular"; tapping ImgC2 calls the AdMob helper with Name =
                // "Nature".
                FacebookAds.initFbInterstitial(getApplicationContext());
                Intent intent = new Intent(Curvi_CategoryActivity.this, Curvi_StatusActivity.class);
                intent.putExtra("Name", "Popular");
                startActivityForResult(intent, 8);

            }
        });

        natureImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                AdmobAds.initInterstitial(getApplicationContext());
                Intent intent = new Intent(Curvi_CategoryActivity.this, Curvi_StatusActivity.class);
                intent.putExtra("Name", "Nature");
                startActivityForResult(intent, 8);
            }
        });

        weatherImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                FacebookAds.initFbInterstitial(getApplicationContext());
                Intent intent = new Intent(Curvi_CategoryActivity.this, Curvi_StatusActivity.class);
                intent.putExtra("Name", "Weather");
                startActivityForResult(intent, 8);
            }
        });

        animalsImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                AdmobAds.initInterstitial(getApplicationContext());
                Intent intent = new Intent(Curvi_CategoryActivity.this, Curvi_StatusActivity.class);
                intent.putExtra("Name", "Animals");
                startActivityForResult(intent, 8);
            }
        });

        socialImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                FacebookAds.initFbInterstitial(getApplicationContext());
                Intent intent = new Intent(Curvi_CategoryActivity.this, Curvi_StatusActivity.class);
                intent.putExtra("Name", "Social");
                startActivityForResult(intent, 8);
            }
        });

        holidaysImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                AdmobAds.initInterstitial(getApplicationContext());
                Intent intent = new Intent(Curvi_CategoryActivity.this, Curvi_StatusActivity.class);
                intent.putExtra("Name", "Holidays");
                startActivityForResult(intent, 8);
            }
        });

        familyImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                FacebookAds.initFbInterstitial(getApplicationContext());
                Intent intent = new Intent(Curvi_CategoryActivity.this, Curvi_StatusActivity.class);
                intent.putExtra("Name", "Family");
                startActivityForResult(intent, 8);
            }
        });

        artImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                AdmobAds.initInterstitial(getApplicationContext());
                Intent intent = new Intent(Curvi_CategoryActivity.this, Curvi_StatusActivity.class);
                // The extra carries the label string, not the field name, so the status screen
                // receives "Art/Photography" here.
                intent.putExtra("Name", "Art/Photography");
                startActivityForResult(intent, 8);
            }
        });

        urbanImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                FacebookAds.initFbInterstitial(getApplicationContext());
                Intent intent = new Intent(Curvi_CategoryActivity.this, Curvi_StatusActivity.class);
                intent.putExtra("Name", "Urban");
                startActivityForResult(intent, 8);
            }
        });


        foodImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                AdmobAds.initInterstitial(getApplicationContext());
                Intent intent = new Intent(Curvi_CategoryActivity.this, Curvi_StatusActivity.class);
                intent.putExtra("Name", "Food");
                startActivityForResult(intent, 8);
            }
        });


        fashionImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                FacebookAds.initFbInterstitial(getApplicationContext());
                Intent intent = new Intent(Curvi_CategoryActivity.this, Curvi_StatusActivity.class);
                intent.putExtra("Name", "Fashion");
                startActivityForResult(intent, 8);
            }
        });


        celebritiesImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                AdmobAds.initInterstitial(getApplicationContext());
                Intent intent = new Intent(Curvi_CategoryActivity.this, Curvi_StatusActivity.class);
                intent.putExtra("Name", "Celebrities");
                startActivityForResult(intent, 8);
            }
        });

        entertainmentImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                FacebookAds.initFbInterstitial(getApplicationContext());
                Intent intent = new Intent(Curvi_CategoryActivity.this, Curvi_StatusActivity.class);
                intent.putExtra("Name", "Entertainment");
                startActivityForResult(intent, 8);
            }
        });

        followLikeImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                AdmobAds.initInterstitial(getApplicationContext());
                Intent intent = new Intent(Curvi_CategoryActivity.this, Curvi_StatusActivity.class);
                // The label includes the ampersand exactly as written; the receiver sees "Follow &
                // Like".
                intent.putExtra("Name", "Follow & Like");
                startActivityForResult(intent, 8);
            }
        });

        travelImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                FacebookAds.initFbInterstitial(getApplicationContext());
                Intent intent = new Intent(Curvi_CategoryActivity.this, Curvi_StatusActivity.class);
                intent.putExtra("Name", "Travel");
                startActivityForResult(intent, 8);
            }
        });


        sportsImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                AdmobAds.initInterstitial(getApplicationContext());
                Intent intent = new Intent(Curvi_CategoryActivity.this, Curvi_StatusActivity.class);
                intent.putExtra("Name", "Sports");
                startActivityForResult(intent, 8);
            }
        });

        electronicsImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                FacebookAds.initFbInterstitial(getApplicationContext());
                Intent intent = new Intent(Curvi_CategoryActivity.this, Curvi_StatusActivity.class);
                intent.putExtra("Name", "Electronics");
                startActivityForResult(intent, 8);
            }
        });

        otherImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                AdmobAds.initInterstitial(getApplicationContext());
                Intent intent = new Intent(Curvi_CategoryActivity.this, Curvi_StatusActivity.class);
                intent.putExtra("Name", "Other");
                startActivityForResult(intent, 8);
            }
        });


    }

    /**
     * Acts only when the result is RESULT_OK for request code 8. If the user backs out of the
     * status screen, the result is normally RESULT_CANCELED, so nothing happens and this screen
     * stays visible.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 8:
                    if (requestCode == 8) {
                        // The result is set before finish so that an activity that started this
                        // one for a result also sees RESULT_OK.
                        setResult(RESULT_OK);
                        Intent mainIntent = new Intent(this, Curvi_MainActivity.class);
                        // CLEAR_TOP brings an existing main activity to the front and removes the
                        // activities above it in its task, instead of stacking a new copy on top.
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(mainIntent);

                        // Finishing here removes this screen too, so back from the main activity
                        // does not return to the category grid.
                        finish();

                    }
                    break;
            }
        }
    }

    /**
     * super is never called, so back never closes the screen directly; only the dialog's YES
     * button finishes it.
     */
    @Override
    public void onBackPressed() {
        // A load starts on any press while the ad is not loaded, so on the first press the dialog
        // usually opens empty and the ad appears later, when onAdLoaded adds it to the dialog's
        // view.
        if(!nativeAd.isAdLoaded()) {
            nativeAd.loadAd();
        }

        exitDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_activity_curvi);

        // Both banner helpers get the application context and the window's root view, and they run
        // before the category views are wired.
        View rootView = getWindow().getDecorView().getRootView();
        AdmobAds.initBanner(getApplicationContext(), rootView);
        FacebookAds.initBannerInFbContainer(getApplicationContext(), rootView);

        // Views are looked up before listeners are set, because setClickListeners dereferences
        // every image field.
        initViews();
        setClickListeners();

        // The placement ID comes from AppConfig.fbNativeId; the ad is only constructed here and is
        // not loaded until back is pressed.
        nativeAd = new NativeAd(this, AppConfig.fbNativeId);
        exitDialogBuilder = new AlertDialog.Builder(this);

        // The view is inflated without a parent and kept in exitDialogView, which is where the
        // native ad container is later looked up.
        exitDialogView = this.getLayoutInflater().inflate(R.layout.exit_dialog_curvi, null);
        exitDialogBuilder.setView(exitDialogView);

        // NO calls the Facebook interstitial helper and then only closes the dialog, leaving the
        // activity open.
        exitDialogBuilder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                FacebookAds.initFbInterstitial(getApplicationContext());
                dialog.cancel();
            }
        });

        // YES finishes only this activity; it does not set a result or restart the main activity.
        exitDialogBuilder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        });

        // The dialog is created once and reused for every back press, so an ad view added to it
        // stays there between showings.
        exitDialog = exitDialogBuilder.create();
        // Once the native ad is loaded, it is shown inside the exit dialog
        nativeAd.setAdListener(new AdListener() {
            // The ad is rendered at the 120 height template and appended to the native_ad_fb
            // LinearLayout inside the dialog view kept from onCreate.
            @Override
            public void onAdLoaded(Ad ad) {

                View adView = NativeAdView.render(Curvi_CategoryActivity.this, nativeAd,
                        NativeAdView.Type.HEIGHT_120);

                LinearLayout adContainer = exitDialogView.findViewById(R.id.native_ad_fb);
                adContainer.addView(adView);
            }

            // Load errors are ignored; the dialog then shows without an ad, and a later back press
            // starts another load because isAdLoaded still returns false.
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

    }

    /**
     * Only calls super; no ads or views are refreshed on resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The native ad is destroyed before super.onDestroy, which releases the ad even if it was
        // never loaded.
        nativeAd.destroy();
        super.onDestroy();
    }
}
