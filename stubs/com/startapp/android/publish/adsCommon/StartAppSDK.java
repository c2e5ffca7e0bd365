// Stand-in for the StartApp ad SDK, which no registry here serves: keeps the app id it is given.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    public static String appId;

    public static void init(Context context, String id, boolean returnAds) {
        // The returnAds flag is ignored here, unlike the StartApp SDK, where it turns return ads
        // on or off.
        appId = id;
    }
}
