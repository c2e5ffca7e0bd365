/*
 * Robolectric tests that drive MainActivity and the lesson screens Urok01 to Urok14 through their
 * views and check the intents they start, what they log and what the ad and rate-dialog stubs
 * record. Every test builds a fresh activity with start() and reaches the menu through menuButton,
 * so all of them depend on the view layout that helper assumes. Ad loads and dialog clicks finish
 * in posted callbacks, which is why tests idle the main looper before they check anything. The
 * rate tests count each start() as one launch, so the number and order of start() calls in them
 * matter.
 */
package lessons.trenirovki.doma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.androidsx.rateme.RateMeDialog;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
// Instrumented, the rate dialog's timer reads Robolectric's clock, which the tests move on.
@Config(instrumentedPackages = "com.androidsx.rateme")
public class MainActivityTest {
    /**
     * Tag MainActivity must use for the rate fragment; rateDialog finds the dialog only through
     * it.
     */
    private static final String RATE_DIALOG_TAG = "Пожалуйста, оцените наше приложение";

    /**
     * Runs the activity up to resumed, and each call makes a new instance, which the rate timer
     * counts as another launch.
     */
    private static MainActivity start() {
        return Robolectric.setupActivity(MainActivity.class);
    }

    /**
     * The first child of the android.R.id.content frame is the root view the activity set.
     */
    private static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Assumes the root is a ViewGroup whose first child holds the buttons in order: indexes 0 to
     * 13 are lessons 1 to 14, and index 14 is the developer-page button. Any other layout fails
     * here with a ClassCastException.
     */
    private static TextView menuButton(MainActivity activity, int index) {
        return (TextView) ((ViewGroup) ((ViewGroup) content(activity)).getChildAt(0)).getChildAt(index);
    }

    /**
     * Removes the oldest recorded started intent, so each call returns a different one and returns
     * null once none are left.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Null means no fragment has that tag, so the dialog was not shown on this start.
     */
    private static AlertDialog rateDialog(MainActivity activity) {
        RateMeDialog fragment = (RateMeDialog) activity.getFragmentManager().findFragmentByTag(RATE_DIALOG_TAG);
        return fragment == null ? null : (AlertDialog) fragment.getDialog();
    }

    @Test
    public void startActivatesAnalyticsAndAdsAndShowsTheMenu() {
        MainActivity activity = start();
        Application application = activity.getApplication();
        assertTrue(application instanceof YaMetrika);
        // Reads a private framework field of Application; a non-empty list shows that lifecycle
        // callbacks were registered on startup.
        List<?> callbacks = ReflectionHelpers.getField(application, "mActivityLifecycleCallbacks");
        assertFalse(callbacks.isEmpty());
        assertEquals("YOUR_STARTAPP_APP_ID", StartAppSDK.appId);
        assertTrue(StartAppAd.autoInterstitial);
        assertEquals(30, StartAppAd.autoInterstitialPreferences.secondsBetweenAds);
        assertTrue(activity.getSupportActionBar().isShowing());
        assertEquals("Урок 1", menuButton(activity, 0).getText().toString());
    }

    @Test
    public void eachLessonButtonOpensItsLesson() throws Exception {
        MainActivity activity = start();
        for (int lesson = 1; lesson <= 14; lesson++) {
            menuButton(activity, lesson - 1).performClick();
            Intent intent = nextStarted();
            // For example, lesson 5 gives the suffix ".Urok05".
            String name = getClass().getPackage().getName() + String.format(".Urok%02d", lesson);
            assertEquals(name, intent.getComponent().getClassName());
            // Starts the lesson from the intent the click produced; its root view is expected to
            // be the back button labelled "Назад".
            Activity opened = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
            assertEquals("Назад", ((TextView) content(opened)).getText().toString());
        }
    }

    @Test
    public void lessonsThreeFiveAndSoOnShowAVideoAdOnceItArrives() {
        MainActivity activity = start();
        for (int lesson = 1; lesson <= 14; lesson++) {
            // Without clearing, a log line from an earlier lesson would count as an ad for this
            // one.
            ShadowLog.clear();
            menuButton(activity, lesson - 1).performClick();
            // The stub delivers its load result in a posted runnable, so nothing is logged until
            // the looper runs.
            shadowOf(Looper.getMainLooper()).idle();
            boolean shown = !ShadowLog.getLogsForTag("StartAppAd").isEmpty();
            // Lesson 1 gives false, lesson 3 gives 1 && true, so true, and lesson 4 gives false.
            assertEquals("lesson " + lesson, lesson % 2 == 1 && lesson > 1, shown);
        }
    }

    @Test
    public void aFailedAdLoadIsOnlyLogged() {
        MainActivity activity = start();
        // With no app id, the stub's load fails; index 4 is lesson 5, an odd lesson that loads an
        // ad.
        StartAppSDK.appId = null;
        menuButton(activity, 4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The failed ad must not keep the lesson from opening.
        assertEquals(Urok05.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("Failed to load rewarded video with reason: StartAppSDK.init was not called",
                ShadowLog.getLogsForTag("MainActivity").get(0).msg);
    }

    @Test
    public void eachLessonsBackButtonReturnsToTheMenuOnTheStack() throws Exception {
        for (int lesson = 1; lesson <= 14; lesson++) {
            String name = getClass().getPackage().getName() + String.format(".Urok%02d", lesson);
            // The lesson's root view is its back button; clicking it should start MainActivity.
            content(Robolectric.setupActivity(Class.forName(name).asSubclass(Activity.class))).performClick();
            Intent intent = nextStarted();
            assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
            int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
            // The mask ignores any extra flags, and the lesson name labels the failure.
            assertEquals(name, flags, intent.getFlags() & flags);
        }
    }

    @Test
    public void rateDialogShowsFromASecondStartTwoDaysLaterUntilRated() {
        assertNull(rateDialog(start()));
        // A second start with no time elapsed still shows nothing.
        assertNull(rateDialog(start()));
        // Moves the clock two days past the first start, which is the time the stub timer measures
        // from.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(2));
        AlertDialog dialog = rateDialog(start());
        assertEquals("Оцените приложение", ((TextView) shadowOf(dialog).getCustomTitleView()).getText());
        // The stub marks the dialog answered before it starts the store intent.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent rate = nextStarted();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=lessons.trenirovki.doma", rate.getDataString());
        // Once answered, the stub timer never allows the dialog again.
        assertNull(rateDialog(start()));
    }

    @Test
    public void rateDialogFeedbackSendsAnEmail() {
        start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(2));
        // Here one start and two days are enough for the second start to show it; the neutral
        // button exists only if MainActivity enabled feedback by email.
        rateDialog(start()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent feedback = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        assertEquals("mailto:feedback@mail.example", feedback.getDataString());
    }

    @Test
    public void appsButtonOpensTheDevelopersPage() {
        menuButton(start(), 14).performClick();
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=sample+studio", intent.getDataString());
    }
}
