/*
 * Shows a bundled HTML page from the app assets in a WebView, with pinch zoom and no on-screen
 * zoom buttons. A non-cancelable progress dialog is shown while the page loads, and the view's
 * client is an IntroPageClient built with mode 0. A banner ad and an interstitial ad are loaded on
 * create and destroyed with the activity, and Back and Up both close the screen.
 */
package com.jaltazo.siltignadictionary.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.jaltazo.siltignadictionary.R;

import app.base.ActivityHost;

import app.screens.InterstitialAdHandler;
import app.screens.IntroPageClient;

public class Intro extends ActivityHost {

	public WebView webView;
	public ProgressDialog progressDialog;
	public InterstitialAd interstitialAd;
	public AdView adView;
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.intro);

	// Web View
		
		webView = (WebView) this.findViewById(R.id.webView);
		webView.loadUrl("file:///android_asset/about2.html");
		// This plain client is replaced later by IntroPageClient, since only the last
		// setWebViewClient call stays in effect.
		webView.setWebViewClient(new WebViewClient());
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setDisplayZoomControls(false);
		// A transparent background lets the layout background show behind the page.
		webView.setBackgroundColor(Color.TRANSPARENT);
		
		// Not cancelable, so Back or an outside tap cannot close it; it stays up until code
		// dismisses it.
		progressDialog = new ProgressDialog(Intro.this);
		progressDialog.setMessage("Loading...");
		progressDialog.setCancelable(false);
		progressDialog.show();
		 
		// Mode 0 here; LicenseActivity uses the same client type with mode 1.
		webView.setWebViewClient(new IntroPageClient(this, 0));

        AudienceNetworkAds.initialize(this);
        adView = new com.facebook.ads.AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container_intro);
        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(new InterstitialAdHandler(this, 5))
                        .build());
	}

    /**
     * Both ads are released before super.onDestroy(); the null checks cover an onCreate that
     * stopped before assigning them.
     */
    @Override
    public final void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	   /**
	    * Back on key-down closes the screen and consumes the event; other keys use default
	    * handling.
	    */
	   @Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
			   finish();
			   return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}
