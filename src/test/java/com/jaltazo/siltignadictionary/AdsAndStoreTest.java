/*
 * Robolectric tests of ads, the review prompt and the in-app update. They cover each screen's
 * banner and interstitial, and the release of an interstitial and speech engine when a screen is
 * destroyed. They also check the banner refresh on the main handler, the launch-counted review
 * request stored in app_prefs, and the immediate update flow driven by Play Core's test managers.
 */
package com.jaltazo.siltignadictionary;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.speech.tts.TextToSpeech;
import android.widget.LinearLayout;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.facebook.ads.InterstitialAd;
import com.jaltazo.siltignadictionary.activity.About;
import com.jaltazo.siltignadictionary.activity.DefAmActivity;
import com.jaltazo.siltignadictionary.activity.DefEnActivity;
import com.jaltazo.siltignadictionary.activity.DefSlActivity;
import com.jaltazo.siltignadictionary.activity.FavoriteActivty;
import com.jaltazo.siltignadictionary.activity.Intro;
import com.jaltazo.siltignadictionary.activity.MainActivity;
import com.jaltazo.siltignadictionary.activity.Privacy;
import com.jaltazo.siltignadictionary.activity.RecentlyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import app.base.ActivityHost;
import app.screens.InterstitialAdHandler;
import app.screens.ReviewFlowListener;

@RunWith(RobolectricTestRunner.class)
public class AdsAndStoreTest {
    /**
     * The preferences file that holds launch_count and review_prompt_shown. Tests write and read
     * it directly to set up the review cases and check them.
     */
    private static SharedPreferences appPrefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    @Test
    public void aScreenShowsItsBannerAndItsInterstitialOnce() {
        About about = Robolectric.buildActivity(About.class).setup().get();
        LinearLayout container = about.findViewById(R.id.banner_container);
        // setup() has already resumed the screen, so the banner must be the container's first
        // child by now.
        assertSame(about.bannerAd, container.getChildAt(0));
        // Loaded, shown, then dismissed on the main thread: InterstitialAdHandler drops the ad.
        assertNull(about.interstitialAd);
    }

    @Test
    public void closingAScreenReleasesItsInterstitialAndItsSpeech() {
        // The second argument is the index handed to InterstitialAdHandler, 0 to 8, one per
        // screen. DefinitionTest.entry supplies the type and value extras that the three
        // definition screens read.
        closes(Robolectric.buildActivity(About.class), 0);
        closes(Robolectric.buildActivity(DefAmActivity.class, DefinitionTest.entry(DefAmActivity.class, "Am", "ሰላም")), 1);
        closes(Robolectric.buildActivity(DefEnActivity.class, DefinitionTest.entry(DefEnActivity.class, "En", "water")), 2);
        closes(Robolectric.buildActivity(DefSlActivity.class, DefinitionTest.entry(DefSlActivity.class, "Sl", "ሰብ")), 3);
        closes(Robolectric.buildActivity(FavoriteActivty.class), 4);
        closes(Robolectric.buildActivity(Intro.class), 5);
        closes(Robolectric.buildActivity(MainActivity.class), 6);
        closes(Robolectric.buildActivity(Privacy.class), 7);
        closes(Robolectric.buildActivity(RecentlyActivity.class), 8);
    }

    /**
     * Sets up the screen, plants an interstitial that is still loading in its interstitialAd
     * field, then destroys the screen. It expects that ad to be unshowable afterwards, and expects
     * any screen that speaks to have shut its TextToSpeech down.
     */
    private static void closes(ActivityController<? extends ActivityHost> controller, int index) {
        ActivityHost screen = controller.setup().get();
        // An interstitial still loading when the user leaves the screen.
        InterstitialAd ad = new InterstitialAd(screen, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(new InterstitialAdHandler(screen, index)).build());
        // Reflection puts this ad in place of the screen's own one, so destroy() has to release
        // this one.
        ReflectionHelpers.setField(screen, "interstitialAd", ad);
        controller.destroy();
        // The simple class name labels the failure, so the message names the screen that broke the
        // rule.
        assertFalse(screen.getClass().getSimpleName(), ad.show());
        // The speech check applies only to screens implementing TextToSpeech.OnInitListener, whose
        // engine is read from the field tts.
        if (screen instanceof TextToSpeech.OnInitListener) {
            TextToSpeech speech = ReflectionHelpers.getField(screen, "tts");
            assertTrue(screen.getClass().getSimpleName(), shadowOf(speech).isShutdown());
        }
    }

    @Test
    public void theBannerRefreshIsPostedOnResumeAndCancelledOnPause() {
        // setup() ends resumed, and resuming is what must leave refreshAdRunnable pending on
        // main.handler.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertTrue(main.handler.hasCallbacks(main.refreshAdRunnable));
        controller.pause();
        assertFalse(main.handler.hasCallbacks(main.refreshAdRunnable));
        controller.resume();
        // After a minute of looper time nothing may be pending. The refresh posted by resume has
        // run and has not queued itself again within that minute.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertFalse(main.handler.hasCallbacks(main.refreshAdRunnable));
    }

    @Test
    public void aReviewIsRequestedFromTheFifthStartAndMarkedShown() {
        // From 3 stored launches, the next start makes 4 and gets no review manager. The start
        // after makes 5, the first that creates one.
        appPrefs().edit().putInt("launch_count", 3).commit();
        assertNull(Robolectric.buildActivity(MainActivity.class).setup().get().reviewManager);
        MainActivity fifth = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(fifth.reviewManager);
        // Lets the real review request run to its end. Its failure path must leave
        // review_prompt_shown unset.
        Screens.idle();
        assertFalse("no store here: the request fails and nothing is recorded", appPrefs().getBoolean("review_prompt_shown", false));

        // FakeReviewManager completes the flow, after which ReviewFlowListener of kind 2 must
        // record the prompt as shown.
        fifth.reviewManager = new FakeReviewManager(fifth);
        fifth.reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewFlowListener(fifth, 2));
        Screens.idle();
        assertTrue(appPrefs().getBoolean("review_prompt_shown", false));
        // With the flag set, the next start creates no review manager even though its launch count
        // is past five.
        assertNull(Robolectric.buildActivity(MainActivity.class).setup().get().reviewManager);
    }

    @Test
    public void anAvailableUpdateStartsTheImmediateFlowAndARefusalCloses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FakeAppUpdateManager updates = new FakeAppUpdateManager(main);
        main.appUpdateManager = updates;
        // With no update available, the kind 0 listener must leave the immediate flow closed.
        updates.setUpdateNotAvailable();
        updates.getAppUpdateInfo().addOnSuccessListener(new ReviewFlowListener(main, 0));
        Screens.idle();
        assertFalse(updates.isImmediateFlowVisible());

        updates.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        // Kind 1 acts only on an update already under way, so an update that is merely available,
        // version 2 here, opens nothing.
        updates.getAppUpdateInfo().addOnSuccessListener(new ReviewFlowListener(main, 1));
        Screens.idle();
        assertFalse("the resume listener waits for an update in progress", updates.isImmediateFlowVisible());
        // Kind 0 starts the immediate flow for that same available update.
        updates.getAppUpdateInfo().addOnSuccessListener(new ReviewFlowListener(main, 0));
        Screens.idle();
        assertTrue(updates.isImmediateFlowVisible());

        // Request code 27 with RESULT_CANCELED is the refused update coming back, and the activity
        // must finish in answer.
        main.onActivityResult(27, Activity.RESULT_CANCELED, null);
        assertTrue(main.isFinishing());
    }
}
