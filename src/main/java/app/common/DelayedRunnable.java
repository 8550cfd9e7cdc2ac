package app.common;

import android.app.ProgressDialog;

import com.jaltazo.siltignadictionary.activity.LicenseActivity;
import com.jaltazo.siltignadictionary.activity.MainActivity;

import app.screens.PrivacyJsBridge;

/**
 * One Runnable for three posted jobs; kind picks the target's type. 16: the license screen's
 * loading dialog is closed if the page has not closed it by then. 17: MainActivity's banner is
 * loaded again. Any other value (18): the privacy page behind a PrivacyJsBridge is loaded again.
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 16:
                ProgressDialog dialog = ((LicenseActivity) target).loadingDialog;
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            case 17:
                ((MainActivity) target).bannerAdView.loadAd();
                break;
            default:
                ((PrivacyJsBridge) target).activity.loadPage();
        }
    }
}
