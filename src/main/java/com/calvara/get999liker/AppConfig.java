/*
 * Holds app-wide settings as mutable public statics: ad unit ids, the remote config URL, and the
 * values the splash screen overwrites from that config. An instance binds to a Context, opens the
 * private "USER PREFS" preferences, and reports whether any network is connected. isOnline uses
 * the context that the constructor stores.
 */
package com.calvara.get999liker;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AppConfig {

        public static String adMobAppId = "YOUR_ADMOB_APP_ID";
        public static String adMobBannerId = "YOUR_ADMOB_BANNER_ID";
        public static String adMobInterstitialId = "YOUR_ADMOB_INTERSTITIAL_ID";
        public static String fbBannerId = "YOUR_FB_BANNER_PLACEMENT_ID";
        public static String fbInterstitialId = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
        public static String fbNativeId = "YOUR_FB_NATIVE_PLACEMENT_ID";
        public static String startAppId = "YOUR_STARTAPP_ID";
        public static String startAppSecondId = "YOUR_STARTAPP_SECOND_ID";
    public static String configUrl="http://updates.example/JsonFile/config.json";
    /**
     * Kept as text; every check elsewhere accepts only the exact string "true", and the splash
     * screen replaces it with the config's "like" field.
     */
    public static String likeEnabled = "false";
    public static String accountName="";
    /**
     * Only a prefix by default; the splash screen replaces it with the config's "update_app_url".
     */
    public static String marketUrl="market://details?id=";
    public static int fetchRetryCount = 2;



        public static  int startupMode = 1;
        public static boolean adsEnabled = true;


        public static String countryCode;

        public String encryptionLevel = "BIT128";
        public String enabledFlag = "true";


        /**
         * Walks every entry from getAllNetworkInfo and returns true at the first one in CONNECTED
         * state; returns false when the service or the list is null or when no entry is connected.
         */
        public boolean isOnline() {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo[] netInfoList = cm.getAllNetworkInfo();
                if (netInfoList != null) {
                    for (int i = 0; i < netInfoList.length; i++) {
                        if (netInfoList[i].getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }

        /**
         * Assigned by the only constructor, so isOnline always has a context to use.
         */
        Context context = null;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

        public AppConfig(Context context) {
            prefs = context.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
            // One editor is created here and shared, so changes made through it are stored only
            // after a commit or apply on it.
            prefsEditor = prefs.edit();
            this.context = context;

        }
    }
