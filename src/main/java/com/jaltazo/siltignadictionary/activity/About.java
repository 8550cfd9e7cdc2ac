/*
 * Screen that shows tappable social links, the installed version name, the current day-month-year
 * with a caption, a banner ad and an interstitial ad. onCreate builds these in that order.
 * onDestroy destroys whichever ads exist before the superclass teardown. The back key and the
 * toolbar home item both finish the activity.
 */
package com.jaltazo.siltignadictionary.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.jaltazo.siltignadictionary.R;

import app.base.ActivityHost;

import java.util.Calendar;

import app.screens.InterstitialAdHandler;

public class About extends ActivityHost {

    public AdView bannerAd;
    public PackageInfo packageInfo;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        TextView facebookLink = findViewById(R.id.info);
        // Html.fromHtml turns the anchor into a link span, and LinkMovementMethod makes that span
        // respond to taps; without it the text shows but does nothing when tapped.
        facebookLink.setText(Html.fromHtml("<a href=\"http://facebook.example/devstudio\">Facebook</a>"));
        facebookLink.setMovementMethod(LinkMovementMethod.getInstance());

        TextView youtubeLink = findViewById(R.id.info5);
        youtubeLink.setText(Html.fromHtml("<a href=\"https://youtube.example/devstudio\">Youtube</a>"));
        youtubeLink.setMovementMethod(LinkMovementMethod.getInstance());

        TextView instagramLink = findViewById(R.id.info6);
        instagramLink.setText(Html.fromHtml("<a href=\"https://instagram.example/devstudio\">Instagram</a>"));
        instagramLink.setMovementMethod(LinkMovementMethod.getInstance());

        TextView telegramLink = findViewById(R.id.info7);
        telegramLink.setText(Html.fromHtml("<a href=\"http://telegram.example/devstudio\">Telegram</a>"));
        telegramLink.setMovementMethod(LinkMovementMethod.getInstance());

        TextView versionView = (TextView) findViewById(R.id.version);
        try {
            // Flags 0 asks for no extra package details, since only versionName is read below.
            packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            packageInfo = null;
        }
        String versionName = packageInfo.versionName;
        versionView.setText(new StringBuilder().append("Version: ").append(versionName).toString());

        // SIMPLE DATE
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);

        TextView copyrightView = findViewById(R.id.Copy_right);
        // Parts are joined without zero padding, e.g. day 5 and month 3 appear as 5-3- followed by
        // the year.
        copyrightView.setText(new StringBuilder().append(day + "-" + month + "-" + year + " Dev Studio").toString());

        //AD_Face
        AudienceNetworkAds.initialize(this);
        // The SDK is initialized first, then the banner is built, added to its layout container
        // and loaded.
        bannerAd=new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer=findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();

        //INTERADS
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        // Create listeners for the Interstitial Ad

        InterstitialAdHandler interstitialListener = new InterstitialAdHandler(this, 0);

        // Callbacks for this ad go through the load config to an InterstitialAdHandler built with
        // this activity and the integer 0.
        InterstitialAd.InterstitialLoadAdConfig config = interstitialAd.buildLoadAdConfig()
                .withAdListener(interstitialListener)
                .build();
        interstitialAd.loadAd(config);
    }


    @Override
    public void onDestroy() {
        // Each ad is destroyed only if it was assigned, and both are destroyed before
        // super.onDestroy runs.
        if (bannerAd !=null){
            bannerAd.destroy();}
        if (interstitialAd !=null){
            interstitialAd.destroy();}

        super.onDestroy();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press finishes the activity on ACTION_DOWN and consumes the event; other keys get
        // the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up button closes the screen the same way the back key does.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
