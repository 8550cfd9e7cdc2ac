package com.jaltazo.siltignadictionary;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.jaltazo.siltignadictionary.activity.LicenseActivity;
import com.jaltazo.siltignadictionary.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts the app the way a new user does: MainActivity, then the licence it opens, agreed with its
 * button. Word lists load on the calling thread so that a test sees them once the looper is idle.
 */
final class Screens {
    private Screens() {
    }

    static MainActivity startAgreed() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent license = shadowOf(main).getNextStartedActivity();
        LicenseActivity licenseActivity = Robolectric.buildActivity(LicenseActivity.class, license).setup().get();
        licenseActivity.agreeButton.performClick();
        idle();
        return main;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
