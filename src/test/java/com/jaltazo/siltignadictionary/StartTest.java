package com.jaltazo.siltignadictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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

        assertSame(activity.findViewById(R.id.toolbar), activity.findViewById(R.id.toolbar));
        TabLayout tabs = activity.tabLayout;
        assertEquals(3, tabs.getTabCount());
        assertEquals("Siltigna", tabs.getTabAt(0).getText());
        assertEquals("Amharic", tabs.getTabAt(1).getText());
        assertEquals("English", tabs.getTabAt(2).getText());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LicenseActivity.class.getName(), next.getComponent().getClassName());
    }
}
