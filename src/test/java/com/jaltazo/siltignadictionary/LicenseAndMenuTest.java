/*
 * Robolectric tests for the first-run licence gate, the main screen's options menu and navigation
 * drawer, and the About and Intro screens. Each test builds activities with Robolectric, fires
 * clicks, menu items, key events or WebView callbacks directly, and reads the result from the
 * shadow's started-intent queue, view state, shared preferences or the static
 * LicenseAgreement.exitApp flag. Simulated time is advanced through the main looper so countdowns
 * and delayed runnables run without real waiting. Tests that need the main screen past the licence
 * go through Screens.startAgreed.
 */
package com.jaltazo.siltignadictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.jaltazo.siltignadictionary.activity.About;
import com.jaltazo.siltignadictionary.activity.FavoriteActivty;
import com.jaltazo.siltignadictionary.activity.Intro;
import com.jaltazo.siltignadictionary.activity.LicenseActivity;
import com.jaltazo.siltignadictionary.activity.MainActivity;
import com.jaltazo.siltignadictionary.activity.Privacy;
import com.jaltazo.siltignadictionary.activity.RecentlyActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.Calendar;

import model.LicenseAgreement;

@RunWith(RobolectricTestRunner.class)
public class LicenseAndMenuTest {
    @After
    public void forgetDisagreement() {
        // LicenseAgreement.exitApp is static and so outlives a single test; clearing it after each
        // one keeps the disagree test from leaking a raised flag into the others.
        LicenseAgreement.exitApp = false;
    }

    /**
     * Clicks an options-menu item and describes the intent it started: the target class name for
     * an explicit intent, otherwise the action and data joined by a space. The intent is removed
     * from the shadow's queue; if the click starts nothing, next is null and the call throws
     * NullPointerException.
     */
    private static String started(MainActivity main, int menuItem) {
        shadowOf(main).clickMenuItem(menuItem);
        Intent next = shadowOf(main).getNextStartedActivity();
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getAction() + " " + next.getData();
    }

    @Test
    public void licenseShowsItsPageAndCountdownUntilAgreed() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // MainActivity opens the licence itself on first setup, so the licence screen is built
        // from that very intent.
        LicenseActivity license = Robolectric.buildActivity(LicenseActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("file:///android_asset/about.html", shadowOf(license.view).getLastLoadedUrl());
        assertTrue(license.loadingDialog.isShowing());
        // The shadow WebView never finishes loading by itself; calling the client's onPageFinished
        // by hand simulates the page arriving, which must dismiss the loading dialog.
        shadowOf(license.view).getWebViewClient().onPageFinished(license.view, "file:///android_asset/about.html");
        assertFalse(license.loadingDialog.isShowing());

        // After 5.5 s of simulated time the title must read 00:54; a further 60 s runs the
        // countdown past its end, after which the title view is hidden.
        ShadowLooper.idleMainLooper(5500, TimeUnit.MILLISECONDS);
        assertEquals("00:54", license.titleView.getText().toString());
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(View.GONE, license.titleView.getVisibility());

        // Until the user agrees, pausing and resuming MainActivity starts the licence screen
        // again.
        controller.pause().resume();
        assertEquals(LicenseActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        license.agreeButton.performClick();
        assertTrue(license.isFinishing());
        // Agreeing stores true under USER_READ_AGREED_LICENSE in the preference file of the same
        // name, after which the next resume starts nothing.
        assertTrue(main.getSharedPreferences("USER_READ_AGREED_LICENSE", Context.MODE_PRIVATE).getBoolean("USER_READ_AGREED_LICENSE", false));
        controller.pause().resume();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theDelayedRunnableClosesALoadingDialogThatThePageLeftOpen() {
        // No onPageFinished call is made here, so only the activity's delayed runnable can close
        // the dialog: it is still open at 59 s and closed by 60 s.
        LicenseActivity license = Robolectric.buildActivity(LicenseActivity.class).setup().get();
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
        assertTrue(license.loadingDialog.isShowing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(license.loadingDialog.isShowing());
    }

    @Test
    public void disagreeRaisesTheFlagThatClosesTheApp() {
        LicenseActivity license = Robolectric.buildActivity(LicenseActivity.class).setup().get();
        // Disagreeing finishes the licence, raises the static exitApp flag and leaves the
        // agreement preference false.
        license.disagreeButton.performClick();
        assertTrue(license.isFinishing());
        assertTrue(LicenseAgreement.exitApp);
        assertFalse(license.getSharedPreferences("USER_READ_AGREED_LICENSE", Context.MODE_PRIVATE).getBoolean("USER_READ_AGREED_LICENSE", false));
    }

    @Test
    public void mainMenuStartsEachItsScreenOrLink() {
        // startAgreed has already consumed the licence intent, so the started-intent queue holds
        // only what each menu click starts.
        MainActivity main = Screens.startAgreed();
        assertEquals(FavoriteActivty.class.getName(), started(main, R.id.menu_favourites));
        assertEquals(RecentlyActivity.class.getName(), started(main, R.id.menu_recently));
        assertEquals(About.class.getName(), started(main, R.id.menu_about));
        assertEquals(Privacy.class.getName(), started(main, R.id.menu_privacy));
        // Store and developer-page links leave the app as ACTION_VIEW intents, so started reports
        // them as action plus URI.
        assertEquals(Intent.ACTION_VIEW + " https://play.google.com/store/apps/developer?id=Example+Studio&hl=en", started(main, R.id.menu_more_apps));
        assertEquals(Intent.ACTION_VIEW + " market://details?id=com.jaltazo.siltignadictionary", started(main, R.id.menu_rate_app));

        // Share wraps a send intent in a chooser; the shared text sits in the inner intent under
        // EXTRA_INTENT, must end with the store page URL, and no second activity may start.
        shadowOf(main).clickMenuItem(R.id.menu_share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.endsWith("https://play.google.com/store/apps/details?id=com.jaltazo.siltignadictionary"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void rateFallsBackToTheWebWithoutAStoreApp() {
        MainActivity main = Screens.startAgreed();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.jaltazo.siltignadictionary"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, browser);
        assertEquals(Intent.ACTION_VIEW + " " + web.getData(), started(main, R.id.menu_rate_app));
    }

    /** Frames for the drawer's slide: Robolectric draws none, so its scroll is driven here. */
    private static void slide(MainActivity main) {
        // 40 frames of 16 ms give 640 ms of looper time; computeScroll after each step lets the
        // drawer's drag helper move toward its target.
        for (int frame = 0; frame < 40; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            main.drawerLayout.computeScroll();
        }
    }

    @Test
    public void drawerToggleOpensItAndItsItemsAct() {
        MainActivity main = Screens.startAgreed();
        ArrayList<View> toggle = new ArrayList<>();
        // The toggle is found by its content description, the navigation_drawer_open string, then
        // clicked and slid open.
        main.findViewById(R.id.toolbar).findViewsWithText(toggle, main.getString(R.string.navigation_drawer_open), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        toggle.get(0).performClick();
        slide(main);
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START));

        // Choosing an item from the drawer menu must start its screen and close the drawer, which
        // shows as closed only after the slide frames run.
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_intro, 0);
        assertEquals(Intro.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        slide(main);
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        // The drawer menu also carries menu_about, which starts About just as the options menu
        // does.
        main.navigationView.getMenu().performIdentifierAction(R.id.menu_about, 0);
        assertEquals(About.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutShowsLinksVersionAndDate() {
        About about = Robolectric.buildActivity(About.class).setup().get();
        assertEquals("Facebook", ((android.widget.TextView) about.findViewById(R.id.info)).getText().toString());
        assertEquals("Version: 1.0", ((android.widget.TextView) about.findViewById(R.id.version)).getText().toString());
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1; no field is zero-padded, and the expected
        // text is built from the current date at test time.
        assertEquals(now.get(Calendar.DAY_OF_MONTH) + "-" + (now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.YEAR) + " Dev Studio",
                ((android.widget.TextView) about.findViewById(R.id.Copy_right)).getText().toString());
        // The Up button arrives as android.R.id.home; About must report it handled and finish.
        assertTrue(about.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(android.R.id.home)));
        assertTrue(about.isFinishing());
    }

    @Test
    public void introShowsItsPageAndClosesTheDialogWhenLoaded() {
        Intro intro = Robolectric.buildActivity(Intro.class).setup().get();
        // Intro loads its bundled page at once and keeps a progress dialog open until the client's
        // onPageFinished runs.
        assertEquals("file:///android_asset/about2.html", shadowOf(intro.webView).getLastLoadedUrl());
        assertTrue(intro.progressDialog.isShowing());
        shadowOf(intro.webView).getWebViewClient().onPageFinished(intro.webView, "file:///android_asset/about2.html");
        assertFalse(intro.progressDialog.isShowing());
        // The back key finishes Intro outright.
        intro.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(intro.isFinishing());
    }
}
