/*
 * Shows a bundled HTML page in a WebView with a loading dialog, together with agree and disagree
 * buttons. On create it starts a LicenseCountdownTimer for delayMs and posts a DelayedRunnable to
 * run after 60 seconds. On every resume a stored boolean flag decides the button state: when it is
 * set, both buttons and the license text are hidden; otherwise each button gets a
 * LicenseClickListener, mode 0 for agree and 1 for disagree.
 */
package com.jaltazo.siltignadictionary.activity;

import app.common.DelayedRunnable;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.jaltazo.siltignadictionary.R;

import app.base.ActivityHost;

import app.screens.IntroPageClient;
import app.screens.LicenseClickListener;
import app.screens.LicenseCountdownTimer;

public class LicenseActivity extends ActivityHost {


    /**
     * Set to this activity in onCreate, or to the given context by the one-argument constructor.
     */
    public Context context;
    public Button agreeButton, disagreeButton;
    public TextView titleView;

    public WebView view;
    public ProgressDialog loadingDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.license);

        context = this;

        view = (WebView) this.findViewById(R.id.content);
        view.loadUrl("file:///android_asset/about.html");
        view.setWebViewClient(new WebViewClient());
        view.getSettings().setBuiltInZoomControls(true);
        view.getSettings().setDisplayZoomControls(false);
        // Color value 0 is fully transparent, the same effect as Color.TRANSPARENT in Intro.
        view.setBackgroundColor(0);

        loadingDialog = new ProgressDialog(LicenseActivity.this);
        loadingDialog.setMessage("Loading...");
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        // Replaces the plain WebViewClient set above; mode 1 tells this page apart from Intro's
        // mode 0.
        view.setWebViewClient(new IntroPageClient(this, 1));


        agreeButton = (Button) findViewById(R.id.agreeButton);
        disagreeButton = (Button) findViewById(R.id.disagreeButton);
        titleView = (TextView) findViewById(R.id.tvSCITitle);

        startCountdownTimer();

        Handler handler = new Handler();
        // A Handler built with no arguments in onCreate posts to the main thread, so the runnable
        // runs on the UI thread after 60000 ms.
        handler.postDelayed(new DelayedRunnable(16, this), 60000L);

    }

    /**
     * Field initializers run before onCreate, so startCountdownTimer already sees 60000 here; the
     * postDelayed delay in onCreate is a separate literal and does not follow this field.
     */
    public long delayMs = 60000;

    public void startCountdownTimer() {
        new LicenseCountdownTimer(this, delayMs).start();
    }

    /**
     * Android creates activities through a public no-argument constructor, so this one must
     * remain.
     */
    public LicenseActivity() {
    }

    /**
     * Used in onResume only to carry the context that the preferences are read from.
     */
    public LicenseActivity(Context context) {
        this.context = context;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Opens the preferences file "USER_READ_AGREED_LICENSE" in mode 0 (MODE_PRIVATE), and the
        // same name is then used as the boolean key.
        SharedPreferences mySharedPreferencesN = new LicenseActivity(context)
                .context.getSharedPreferences("USER_READ_AGREED_LICENSE", 0);
        // Defaults to false, so until the flag is stored the buttons stay visible and get click
        // listeners.
        if (mySharedPreferencesN.getBoolean("USER_READ_AGREED_LICENSE", false)) {
            findViewById(R.id.agreeButton).setVisibility(View.GONE);
            findViewById(R.id.disagreeButton).setVisibility(View.GONE);
            findViewById(R.id.tvSCILicence).setVisibility(View.GONE);
        } else {

            // The buttons are looked up again here because onResume can run on any return to the
            // screen, not only right after onCreate.
            agreeButton = (Button) findViewById(R.id.agreeButton);
            agreeButton.setOnClickListener(new LicenseClickListener(this, 0));

            disagreeButton = (Button) findViewById(R.id.disagreeButton);
            disagreeButton.setOnClickListener(new LicenseClickListener(this, 1));

        }
    }
}
