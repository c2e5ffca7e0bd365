// Stand-in for the StartApp ad SDK, which no registry here serves. It keeps the automatic
// interstitial settings but shows none; a load answers later on the main thread, and showAd only
// logs which kind of ad it shows.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {
    public enum AdMode { VIDEO }

    public static boolean autoInterstitial;
    public static AutoInterstitialPreferences autoInterstitialPreferences;

    private AdMode mode;

    public StartAppAd(Context context) {
    }

    public static void enableAutoInterstitial() {
        autoInterstitial = true;
    }

    public static void setAutoInterstitialPreferences(AutoInterstitialPreferences preferences) {
        autoInterstitialPreferences = preferences;
    }

    public void loadAd(AdMode adMode, final AdEventListener listener) {
        mode = adMode;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Here a load fails only when no app id is set, unlike the StartApp SDK, which can
                // also fail when there is no network or no ad to fill.
                if (StartAppSDK.appId != null) {
                    listener.onReceiveAd(StartAppAd.this);
                } else {
                    errorMessage = "StartAppSDK.init was not called";
                    listener.onFailedToReceiveAd(StartAppAd.this);
                }
            }
        });
    }

    public void showAd() {
        Log.i("StartAppAd", "Showing " + mode + " ad");
    }
}
