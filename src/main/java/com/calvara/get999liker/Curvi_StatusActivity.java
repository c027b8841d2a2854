/*
 * Lists the status texts of one category and lets the user copy or share them. onCreate adds AdMob
 * and Facebook banners, keeps the screen on, and takes the category name from the "Name" extra. It
 * then loads status.json from assets, keeps the entries whose category equals that name ignoring
 * case, and binds them to a StatusAdapter with this activity as its action listener. onShareOption
 * receives taps from the adapter and picks copy, Instagram, Facebook, Twitter or a general share
 * from the option string. Stored HTML becomes plain text through stripHtml or Html.fromHtml. Back
 * returns to the category screen.
 */
package com.calvara.get999liker;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calvara.get999liker.adapter.ItemActionListener;
import com.calvara.get999liker.adapter.StatusAdapter;
import com.calvara.get999liker.model.StatusItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class Curvi_StatusActivity extends Activity implements ItemActionListener {

    StatusAdapter adapter;
    /**
     * Filled once in onCreate; positions passed in by the adapter index into this list.
     */
    List<StatusItem> statusItems=new ArrayList<>();
    private RecyclerView recyclerView;
    private TextView statusText;
    private ImageView navIcon;

    private void setupBackButton(){
        navIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
    /**
     * Uses getPackageInfo only as an existence probe; NameNotFoundException is the sole signal
     * that the package is absent.
     */
    private boolean isAppInstalled(String packageName) {
        PackageManager pm = getPackageManager();
        boolean installed;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }


    private void bindViews(){
        recyclerView = findViewById(R.id.recyclersub);
        statusText = findViewById(R.id.teststatus);
        navIcon=findViewById(R.id.Nav_Iv);
    }
    /**
     * Shown when the chosen app is not installed; the image button in the layout dismisses it.
     */
    private void showShareDialog(){
        final Dialog dialog = new Dialog(Curvi_StatusActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custome_shareeor_alert_curvi);

        ImageButton imageButton = dialog.findViewById(R.id.imageButton1);

        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }
    /**
     * Takes available() as the full asset size and fills the buffer with a single read, then
     * decodes it as UTF-8; returns null when opening or reading fails.
     */
    public String loadStatusJson() {
        String json = null;
        try {

            InputStream is = getAssets().open("status.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }
    /**
     * Parses the text as HTML with Jsoup and returns only its text content, so "<b>Hi</b> &amp;
     * bye" becomes "Hi & bye".
     */
    public String stripHtml(String html) {
        Document document = Jsoup.parse(html);
        return document.text();
    }
    @Override
    public void onShareOption(int itemPosition,View anchorView,String option) {

        // Options match ignoring case; a string that matches none of Copy, Insta, Face, Twitt or
        // More does nothing.
        if (!option.equalsIgnoreCase("Copy")) {

            if (option.equalsIgnoreCase("Insta")) {

                if(isAppInstalled("com.instagram.android")){
                    try {
                        // Instagram gets no text through the launch intent, so the status is put
                        // on the clipboard first for the user to paste.
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Name",Html.fromHtml(statusItems.get(itemPosition).getStatus()));
                        clipboard.setPrimaryClip(clip);
                        try {
                            PackageManager manager = getPackageManager();
                            Intent i = manager.getLaunchIntentForPackage("com.instagram.android");
                            // getLaunchIntentForPackage returns null when the package has no
                            // launcher activity; the text is still copied, but nothing opens.
                            if (i != null) {
                                startActivity(i);
                            }
                        } catch (ActivityNotFoundException e) {
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(Curvi_StatusActivity.this,"APP is not installed",Toast.LENGTH_LONG).show();
                    }
                } else{

                    showShareDialog();
                }


            } else {

                if (option.equalsIgnoreCase("Face")) {
                    if (isAppInstalled("com.facebook.katana")) {

                        try {
                            String shareSubject = getResources().getString(R.string.app_name);
                            String shareText = stripHtml(statusItems.get(itemPosition).getStatus());
                            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                            sharingIntent.setType("text/plain");
                            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSubject);
                            // setPackage limits the share to the Facebook app, so the chooser
                            // offers only that app's targets.
                            sharingIntent.setPackage("com.facebook.katana");
                            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareText);
                            startActivity(Intent.createChooser(sharingIntent, "Share Using.."));

                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(Curvi_StatusActivity.this,"APP is not installed",Toast.LENGTH_LONG).show();
                        }

                    } else{
                        showShareDialog();
                    }

                } else {

                    if (option.equalsIgnoreCase("Twitt")) {
                        if (isAppInstalled("com.twitter.android")) {


                            try {
                                String shareSubject = getResources().getString(R.string.app_name);
                                String shareText = stripHtml(statusItems.get(itemPosition).getStatus());
                                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                                sharingIntent.setType("text/plain");
                                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSubject);
                                sharingIntent.setPackage("com.twitter.android");
                                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareText);
                                startActivity(Intent.createChooser(sharingIntent, "Share Using.."));

                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(Curvi_StatusActivity.this,"APP is not installed",Toast.LENGTH_LONG).show();
                            }
                        } else{
                            showShareDialog();
                        }

                    } else {
                        // No package is set here, so the chooser lists every app that accepts
                        // text/plain.
                        if (option.equalsIgnoreCase("More")) {


                            try {
                                String shareSubject = getResources().getString(R.string.app_name);
                                String shareText = stripHtml(statusItems.get(itemPosition).getStatus());
                                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                                sharingIntent.setType("text/plain");
                                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSubject);

                                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareText);
                                startActivity(Intent.createChooser(sharingIntent, "Share Using.."));

                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(Curvi_StatusActivity.this,"APP is not installed",Toast.LENGTH_LONG).show();
                            }
                        }

                    }
                }

            }
        } else {
            // Copying also starts a Facebook interstitial load, which shows itself once loaded
            // when likeEnabled is "true".
            FacebookAds.initFbInterstitial(getApplicationContext());
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Name",Html.fromHtml(statusItems.get(itemPosition).getStatus()));
            clipboard.setPrimaryClip(clip);
            Toast.makeText(Curvi_StatusActivity.this,"Text Copied",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        FacebookAds.initFbInterstitial(getApplicationContext());
        Intent categoryIntent= new Intent(Curvi_StatusActivity.this, Curvi_CategoryActivity.class);
        categoryIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(categoryIntent);
        // Stops any running fling before the activity finishes.
        recyclerView.stopScroll();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_list_curvi);
        View myView = getWindow().getDecorView().getRootView();
        // Both banners are attached to the same root view; each one fills its own container inside
        // the layout.
        AdmobAds.initBanner(getApplicationContext(), myView);
        FacebookAds.initBannerInFbContainer(getApplicationContext(), myView);
        // The screen stays on while this list is shown. The flag is cleared again in onStop and
        // onDestroy, and set again in onRestart.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        String title = getIntent().getStringExtra("Name");
        bindViews();
        setupBackButton();
        statusText.setText(title);

        try {
            // Any malformed entry or missing key throws out of the loop and skips the adapter
            // setup. For example, if entry 3 has no "name", matching entries 0 to 2 are in the
            // list, but the RecyclerView gets no adapter.
            JSONArray statusArray=new JSONArray(loadStatusJson());

            for(int i=0;i<statusArray.length();i++){
                StatusItem statusItem=new StatusItem();
                statusItem.setCategory(statusArray.getJSONObject(i).getString("category"));
                statusItem.setId(statusArray.getJSONObject(i).getString("id"));
                statusItem.setStatus(statusArray.getJSONObject(i).getString("status"));
                statusItem.setName(statusArray.getJSONObject(i).getString("name"));
                // With a null title, equalsIgnoreCase returns false for every entry, so the list
                // stays empty.
                if(statusArray.getJSONObject(i).getString("category").equalsIgnoreCase(title))
                {
                    statusItems.add(statusItem);
                }
            }
            // statusItems is created at declaration, so the adapter is set even when no entry
            // matched.
            if((statusItems!=null)){


            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            adapter = new StatusAdapter(this, statusItems);
            adapter.setItemActionListener(this);
            recyclerView.setAdapter(adapter);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onDestroy() {
        // Clears the flag before teardown, matching the clear in onStop.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-adds the flag that onStop cleared, so the screen stays on again after returning to
        // this activity.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onStop() {

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onStop();
    }


}
