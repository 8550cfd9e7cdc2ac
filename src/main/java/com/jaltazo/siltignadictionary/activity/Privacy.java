/*
 * Shows the privacy policy in a WebView: the online page when a network connection is reported,
 * otherwise a bundled offline HTML asset. The page runs with JavaScript on and can call
 * PrivacyJsBridge under the name "Android"; page events go to PrivacyWebViewClient and
 * swipe-to-refresh gestures to PrivacyRefreshListener. A banner and an interstitial ad are loaded
 * on creation and destroyed with the activity.
 */
package com.jaltazo.siltignadictionary.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;

import com.jaltazo.siltignadictionary.R;

import app.base.ActivityHost;

import app.screens.InterstitialAdHandler;
import app.screens.PrivacyWebViewClient;
import app.screens.PrivacyJsBridge;
import app.screens.PrivacyRefreshListener;

public class Privacy extends ActivityHost {
  public AdView bannerAdView;
  public InterstitialAd interstitialAd;
  public WebView webView;
  public ProgressBar progressBar;
  public SwipeRefreshLayout swipeRefreshLayout;


  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_privacy);

    webView=findViewById(R.id.webView);
    progressBar=findViewById(R.id.progressBar);
    swipeRefreshLayout=findViewById(R.id.swipeRefreshLayout);

    // JavaScript must be on for the page to reach the object added below under the name "Android".
    webView.getSettings().setJavaScriptEnabled(true);
    webView.setWebViewClient(new PrivacyWebViewClient(this));
    webView.setWebChromeClient(new WebChromeClient());
    webView.addJavascriptInterface(new PrivacyJsBridge(this), "Android");

    swipeRefreshLayout.setOnRefreshListener(new PrivacyRefreshListener(this));

    // Called after both clients and the bridge are set, so the first load already reports to them.
    loadPage();

    AudienceNetworkAds.initialize(this);

    bannerAdView=new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

    LinearLayout adLayout=findViewById(R.id.banner_ad_container_privacy);
    adLayout.addView(bannerAdView);
    bannerAdView.loadAd();

    interstitialAd=new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");

    InterstitialAdHandler interstitialAdListener=new InterstitialAdHandler(this, 7);

    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
  }

  @Override public final void onDestroy() {
    if(bannerAdView!=null) {
      bannerAdView.destroy();
    }
    if(interstitialAd!=null) {
      interstitialAd.destroy();
    }
    super.onDestroy();
  }

  @Override public final boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back finishes the screen directly instead of stepping back through the WebView's history.
    if((event.getAction()==KeyEvent.ACTION_DOWN)&&(keyCode==KeyEvent.KEYCODE_BACK)) {
      finish();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override public final boolean onOptionsItemSelected(MenuItem item) {
    int id=item.getItemId();
    // The action bar's home (up) button also closes the screen.
    if(id==android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  public final boolean isNetworkAvailable() {
    ConnectivityManager connectivityManager=(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetworkInfo=connectivityManager.getActiveNetworkInfo();
    // False when there is no active network or it is not yet connected, so a network that is still
    // connecting loads the offline page.
    return (activeNetworkInfo!=null)&&activeNetworkInfo.isConnected();
  }

  public final void loadPage() {
    if(isNetworkAvailable()) {
      // The progress bar is shown only for the online page; the offline asset loads without it.
      progressBar.setVisibility(View.VISIBLE);
      webView.loadUrl("https://example-studio.example/privacy");
    }
    else {
      webView.loadUrl("file:///android_asset/offline.html");
    }
  }
}
