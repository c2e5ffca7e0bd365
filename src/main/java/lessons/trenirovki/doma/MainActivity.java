/*
 * Serves as the app's main menu. onCreate starts the StartApp ad SDK with automatic interstitials,
 * counts this launch for the rate dialog, shows that dialog when the timer allows, and then sets
 * the spacing between interstitials. Each onClickN handler opens lesson activity UrokNN. Handlers
 * 3, 5, 7, 9, 11 and 13 also request a video ad and show it once it loads. The apps handler opens
 * a store developer page through a generic view intent.
 */
package lessons.trenirovki.doma;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.androidsx.rateme.RateMeDialog;
import com.androidsx.rateme.RateMeDialogTimer;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.AutoInterstitialPreferences;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is initialised first because the StartAppAd calls that follow, including the
        // interstitial preferences set at the end of onCreate, go through it.
        StartAppSDK.init(this,  "YOUR_STARTAPP_APP_ID", true);
        StartAppAd.enableAutoInterstitial();
        setContentView(R.layout.activity_main);

        // onStart records this launch in the timer's stored counters. It must run before
        // shouldShowRateDialog, which reads those counters and compares them with the two
        // thresholds passed as 2 and 2.
        RateMeDialogTimer.onStart(this);
        if (RateMeDialogTimer.shouldShowRateDialog(this, 2, 2)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The package name passed to the builder identifies this app to the rating
                    // dialog. The colours are resolved from the app's own colour resources when
                    // the dialog is built.
                    final RateMeDialog rateMeDialog = new RateMeDialog.Builder(getPackageName(), "Оцените приложение")
                            .setHeaderBackgroundColor(getResources().getColor(R.color.colorPrimary))
                            .setBodyBackgroundColor(getResources().getColor(R.color.colorPrimaryDark))
                            .showAppIcon(R.drawable.logo)
                            .enableFeedbackByEmail("feedback@mail.example")
                            .setRateButtonBackgroundColor(getResources().getColor(R.color.colorAccent))
                            .build();

                    // The dialog is a platform (android.app) fragment, so it is added through
                    // getFragmentManager and not the support fragment manager. The second argument
                    // of add is only the fragment's tag.
                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                    ft.add(rateMeDialog, "Пожалуйста, оцените наше приложение");
                    // commitAllowingStateLoss lets the commit go through even after the activity
                    // has saved its state, where a plain commit would throw IllegalStateException.
                    // The cost is that the dialog may not come back after a state restore.
                    ft.commitAllowingStateLoss();
                }
            });
        }

        // Auto interstitials are spaced at least 30 seconds apart. This applies to the
        // interstitials enabled just after SDK initialisation.
        StartAppAd.setAutoInterstitialPreferences(
                new AutoInterstitialPreferences()
                        .setSecondsBetweenAds(30)
        );

    }

    /**
     * Even-numbered handlers such as this one only open their lesson and request no ad.
     */
    public void onClick1(View v){
        Intent intent = new Intent(this,Urok01.class); // Запускаем наш урок
        startActivity(intent);
    }

    public void onClick2(View v){
        Intent intent = new Intent(this,Urok02.class); // Запускаем наш урок
        startActivity(intent);
    }

    /**
     * The lesson is started first, so navigation does not depend on the ad. The ad loads
     * asynchronously afterward.
     */
    public void onClick3(View v){
        Intent intent = new Intent(this,Urok03.class); // Запускаем наш урок
        startActivity(intent);
        // A new StartAppAd is created on each click. It is final because the anonymous listener
        // below captures it to call showAd.
        final StartAppAd Video = new StartAppAd(this);
        Video.loadAd(StartAppAd.AdMode.VIDEO, new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                // Runs only after a successful load, so the video appears over whatever activity
                // is in front at that moment, normally the lesson just opened.
                Video.showAd(); // show the ad when it's ready
            }
            @Override
            public void onFailedToReceiveAd(Ad ad) {
                // A failed load is only logged. The lesson has already been started, so the user
                // sees no error.
                Log.e("MainActivity", "Failed to load rewarded video with reason: " + ad.getErrorMessage());
            }
        });
    }

    public void onClick4(View v){
        Intent intent = new Intent(this,Urok04.class); // Запускаем наш урок
        startActivity(intent);
    }

    /**
     * Follows the same start-then-load-video pattern as onClick3, here for lesson 5.
     */
    public void onClick5(View v){
        Intent intent = new Intent(this,Urok05.class); // Запускаем наш урок
        startActivity(intent);
        final StartAppAd Video = new StartAppAd(this);
        Video.loadAd(StartAppAd.AdMode.VIDEO, new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                Video.showAd(); // show the ad when it's ready
            }
            @Override
            public void onFailedToReceiveAd(Ad ad) {
                Log.e("MainActivity", "Failed to load rewarded video with reason: " + ad.getErrorMessage());
            }
        });
    }

    public void onClick6(View v){
        Intent intent = new Intent(this,Urok06.class); // Запускаем наш урок
        startActivity(intent);
    }

    /**
     * Same video-ad pattern as onClick3, here for lesson 7.
     */
    public void onClick7(View v){
        Intent intent = new Intent(this,Urok07.class); // Запускаем наш урок
        startActivity(intent);
        final StartAppAd Video = new StartAppAd(this);
        Video.loadAd(StartAppAd.AdMode.VIDEO, new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                Video.showAd(); // show the ad when it's ready
            }
            @Override
            public void onFailedToReceiveAd(Ad ad) {
                Log.e("MainActivity", "Failed to load rewarded video with reason: " + ad.getErrorMessage());
            }
        });
    }

    public void onClick8(View v){
        Intent intent = new Intent(this,Urok08.class); // Запускаем наш урок
        startActivity(intent);
    }

    public void onClick9(View v){
        Intent intent = new Intent(this,Urok09.class); // Запускаем наш урок
        startActivity(intent);
        final StartAppAd Video = new StartAppAd(this);
        Video.loadAd(StartAppAd.AdMode.VIDEO, new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                Video.showAd(); // show the ad when it's ready
            }
            @Override
            public void onFailedToReceiveAd(Ad ad) {
                Log.e("MainActivity", "Failed to load rewarded video with reason: " + ad.getErrorMessage());
            }
        });
    }

    public void onClick10(View v){
        Intent intent = new Intent(this,Urok10.class); // Запускаем наш урок
        startActivity(intent);
    }

    /**
     * Same video-ad pattern as onClick3, here for lesson 11.
     */
    public void onClick11(View v){
        Intent intent = new Intent(this,Urok11.class); // Запускаем наш урок
        startActivity(intent);
        final StartAppAd Video = new StartAppAd(this);
        Video.loadAd(StartAppAd.AdMode.VIDEO, new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                Video.showAd(); // show the ad when it's ready
            }
            @Override
            public void onFailedToReceiveAd(Ad ad) {
                Log.e("MainActivity", "Failed to load rewarded video with reason: " + ad.getErrorMessage());
            }
        });
    }

    public void onClick12(View v){
        Intent intent = new Intent(this,Urok12.class); // Запускаем наш урок
        startActivity(intent);
    }

    public void onClick13(View v){
        Intent intent = new Intent(this,Urok13.class); // Запускаем наш урок
        startActivity(intent);
        final StartAppAd Video = new StartAppAd(this);
        Video.loadAd(StartAppAd.AdMode.VIDEO, new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                Video.showAd(); // show the ad when it's ready
            }
            @Override
            public void onFailedToReceiveAd(Ad ad) {
                Log.e("MainActivity", "Failed to load rewarded video with reason: " + ad.getErrorMessage());
            }
        });
    }

    /**
     * This is the last lesson handler, and it shows no ad.
     */
    public void onClick14(View v){
        Intent intent = new Intent(this,Urok14.class); // Запускаем наш урок
        startActivity(intent);
    }

    /**
     * The Uri is opened with ACTION_VIEW by whichever installed app handles it. If none can,
     * startActivity throws ActivityNotFoundException, which nothing here catches.
     */
    public void apps (View v){
        Intent i = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/developer?id=sample+studio"));
        startActivity(i);
    }
}
