/*
 * Robolectric tests that start MainActivity and check that its toolbar serves as the action bar,
 * that it shows three language tabs kept in step with the pager, that it opens the license screen,
 * and that the banner is sized correctly. Two tests build the activity directly; the tab test
 * starts through Screens.startAgreed.
 */
package com.jaltazo.siltignadictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;
import com.jaltazo.siltignadictionary.activity.LicenseActivity;
import com.jaltazo.siltignadictionary.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startShowsToolbarTabsAndOpensLicense() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The subtitle is set through the support action bar but read from the toolbar view, so
        // the check passes only if this toolbar is the installed action bar.
        activity.getSupportActionBar().setSubtitle("through the action bar");
        assertEquals("through the action bar", toolbar.getSubtitle());
        assertEquals(activity.getString(R.string.app_name), toolbar.getTitle());
        TabLayout tabs = activity.tabLayout;
        assertEquals(3, tabs.getTabCount());
        assertEquals("Siltigna", tabs.getTabAt(0).getText());
        assertEquals("Amharic", tabs.getTabAt(1).getText());
        assertEquals("English", tabs.getTabAt(2).getText());
        assertSame(activity.viewPager, activity.findViewById(R.id.viewPager));
        // Setup alone makes the activity start LicenseActivity as its next activity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LicenseActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void tabsAndPagesFollowEachOther() {
        MainActivity main = Screens.startAgreed();
        main.tabLayout.getTabAt(2).select();
        Screens.idle();
        assertEquals(2, main.viewPager.getCurrentItem());

        // Passing false skips the smooth scroll, so the page changes at once.
        main.viewPager.setCurrentItem(1, false);
        Screens.idle();
        assertEquals(1, main.tabLayout.getSelectedTabPosition());
    }

    @Test
    public void theBannerIsFiftyDpHighAndLeavesThePagerItsRoom() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idle();
        assertTrue(main.viewPager.getHeight() > 0);
        // The expected height is 50 dp in pixels: at density 2.0, round(50 × 2.0) gives 100.
        assertEquals(Math.round(50 * main.getResources().getDisplayMetrics().density), main.bannerAdView.getHeight());
    }
}
