package app.screens;

import android.webkit.JavascriptInterface;

import com.jaltazo.siltignadictionary.activity.Privacy;

import app.common.DelayedRunnable;

public final class PrivacyJsBridge {
    public final Privacy activity;

    // Constructor to initialize the Privacy activity
    public PrivacyJsBridge(Privacy activity) {
        this.activity = activity;
    }

    // This method will be called from JavaScript
    @JavascriptInterface
    public void reloadPage() {
        // Run the reload action on the UI thread
        activity.runOnUiThread(new DelayedRunnable(18, this));
    }
}
