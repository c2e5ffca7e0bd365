// Small working replacement for the rate-me dialog library, which no registry here serves:
// counts the app's starts and tells when the rate dialog is due.
package com.androidsx.rateme;

import android.content.Context;
import android.content.SharedPreferences;

public class RateMeDialogTimer {
    private static final String FIRST_START = "first_start";
    private static final String STARTS = "starts";
    private static final String ANSWERED = "answered";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("rateme", Context.MODE_PRIVATE);
    }

    public static void onStart(Context context) {
        SharedPreferences preferences = preferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        if (!preferences.contains(FIRST_START)) {
            editor.putLong(FIRST_START, System.currentTimeMillis());
        }
        editor.putInt(STARTS, preferences.getInt(STARTS, 0) + 1).apply();
    }

    public static boolean shouldShowRateDialog(Context context, int days, int starts) {
        SharedPreferences preferences = preferences(context);
        long firstStart = preferences.getLong(FIRST_START, System.currentTimeMillis());
        return !preferences.getBoolean(ANSWERED, false)
                && preferences.getInt(STARTS, 0) >= starts
                && System.currentTimeMillis() - firstStart >= days * 24L * 60 * 60 * 1000;
    }

    static void setAnswered(Context context) {
        preferences(context).edit().putBoolean(ANSWERED, true).apply();
    }
}
