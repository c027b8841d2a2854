/*
 * Startup screen that checks connectivity, fetches the remote JSON config, starts the ad SDKs and
 * routes to the next screen. onCreate records the device model and network country, then either
 * starts ConfigFetchTask or shows a dialog whose only button closes the screen. The task downloads
 * AppConfig.configUrl off the main thread and copies four fields into static state. Back on the
 * main thread it initialises AdMob and StartApp and posts NavigateRunnable. NavigateRunnable reads
 * likeEnabled and deviceModel, so it depends on both the onCreate step and the fetch having run
 * first.
 */
package com.calvara.get999liker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class Curvi_SplashActivity extends Activity {

    private AppConfig config;
    Handler handler;
    /**
     * appVersion starts at "1.1" and is replaced by the config's "version" field when the fetch
     * gets that far.
     */
    public static String deviceModel, appVersion ="1.1";

    /**
     * The dialog cannot be cancelled, so pressing OK, which finishes the activity, is the only way
     * out.
     */
    void showNoNetworkDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setMessage("Network Not Available! Please Check your Internet Connection!!");
        builder.setPositiveButton("OK", new ExitClickListener());
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    public void onBackPressed() {
        // System.exit ends the whole process right after finishing, so pressing back during the
        // fetch stops navigation entirely.
        finish();
        System.exit(0);
    }

    public class ConfigFetchTask extends AsyncTask<Void, Void, Void> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs on a background thread and always returns null.
            return fetchConfig(voids);

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            handleResult(aVoid);
        }

        /**
         * Joins the response lines with no separators and parses the result as one JSON object.
         * Any failure is printed and swallowed, and AppConfig keeps whatever values it held.
         */
        protected Void fetchConfig(Void[] voids) {
            try {
                StringBuilder sb = new StringBuilder();
                HttpURLConnection urlConnection = null;
                try {
                    URL url = new URL(AppConfig.configUrl);
                    urlConnection = (HttpURLConnection) url.openConnection();
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }
                    reader.close();
                    if (sb.toString() != null) {

                        // An empty body makes JSONObject throw JSONException, which is caught
                        // below.
                        JSONObject object = new JSONObject(sb.toString());
                        // getString throws when a key is absent, so fields are copied in order up
                        // to the first missing one. For example, with no "accname" key, like and
                        // version are already updated while accname and marketUrl keep their
                        // defaults.
                        AppConfig.likeEnabled = object.getString("like");
                        appVersion=object.getString("version");
                        AppConfig.accountName = object.getString("accname");
                        AppConfig.marketUrl=object.getString("update_app_url");
                    } else {
                        Log.e("Update", "Couldn't get any data from the url");
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    if (urlConnection != null) {
                        // Runs in finally, so the connection is released on success and on every
                        // caught failure.
                        urlConnection.disconnect();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Reached from onPostExecute on the main thread whether or not the fetch succeeded, so the
         * SDKs start and navigation happens either way.
         */
        protected void handleResult(Void param) {
            super.onPostExecute(param);
            MobileAds.initialize(getApplicationContext(), AppConfig.adMobAppId);
            StartAppAds.initStartApp(getApplicationContext());
            // A zero delay still queues the runnable, so navigation runs after handleResult has
            // returned.
            handler.postDelayed(new NavigateRunnable(), 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity_curvi);
        Curvi_SplashActivity.deviceModel = Build.MODEL;
        TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        AppConfig.countryCode = manager.getNetworkCountryIso();
        handler = new Handler();
        config = new AppConfig(this);
        // Connectivity is checked once; nothing retries when the network comes back later.
        if (config.isOnline()) {
            ConfigFetchTask configFetchTask = new ConfigFetchTask();
            configFetchTask.execute();
        } else {
            showNoNetworkDialog();
        }


    }


    class NavigateRunnable implements Runnable {
        @Override
        public void run() {

            // Example: with "true", a model "Pixel 3" opens Curvi_MainActivity, while any model
            // containing "Nexus" opens Curvi_CategoryActivity; with any other value every device
            // opens Curvi_CategoryActivity.
            if ("true".equals(AppConfig.likeEnabled)) {
                if (deviceModel.contains("Nexus")) {
                    Curvi_SplashActivity.this.startActivity(new Intent(Curvi_SplashActivity.this, Curvi_CategoryActivity.class));
                } else {
                    Curvi_SplashActivity.this.startActivity(new Intent(Curvi_SplashActivity.this, Curvi_MainActivity.class));
                }
            } else {
                Curvi_SplashActivity.this.startActivity(new Intent(Curvi_SplashActivity.this, Curvi_CategoryActivity.class));
            }
            // Finishing removes the splash screen from the back stack, so back from the next
            // screen does not return here.
            Curvi_SplashActivity.this.finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    class ExitClickListener implements
            DialogInterface.OnClickListener {

        public void onClick(DialogInterface dialog, int which) {
            // Closes only this activity; no config is fetched and no other screen is started.
            finish();
        }
    }


}
