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
    public PackageInfo pInfo;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        TextView tv2 = findViewById(R.id.info);
        tv2.setText(Html.fromHtml("<a href=\"http://facebook.example/devstudio\">Facebook</a>"));
        // Without LinkMovementMethod the anchor renders as text but taps do not open it.
        tv2.setMovementMethod(LinkMovementMethod.getInstance());

        TextView tv5 = findViewById(R.id.info5);
        tv5.setText(Html.fromHtml("<a href=\"https://youtube.example/devstudio\">Youtube</a>"));
        tv5.setMovementMethod(LinkMovementMethod.getInstance());

        TextView tv6 = findViewById(R.id.info6);
        tv6.setText(Html.fromHtml("<a href=\"https://instagram.example/devstudio\">Instagram</a>"));
        tv6.setMovementMethod(LinkMovementMethod.getInstance());

        TextView tv7 = findViewById(R.id.info7);
        tv7.setText(Html.fromHtml("<a href=\"http://telegram.example/devstudio\">Telegram</a>"));
        tv7.setMovementMethod(LinkMovementMethod.getInstance());

        TextView tv3 = (TextView) findViewById(R.id.version);
        try {
            // Flags 0 requests no extra package details; only versionName is read below.
            pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            pInfo = null;
        }
        String versionName = pInfo.versionName;
        tv3.setText(new StringBuilder().append("Version: ").append(versionName).toString());

        // SIMPLE DATE
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);

        TextView tv4 = findViewById(R.id.Copy_right);
        // The day and month are not zero-padded, so the fifth of a month prints its day as "5".
        tv4.setText(new StringBuilder().append(day + "-" + month + "-" + year + " Dev Studio").toString());

        //AD_Face
        AudienceNetworkAds.initialize(this);
        bannerAd=new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adCnView=findViewById(R.id.banner_container);
        // The banner is attached to its container before loading, so a filled ad appears in place.
        adCnView.addView(bannerAd);
        bannerAd.loadAd();

        //INTERADS
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        // Create listeners for the Interstitial Ad

        InterstitialAdHandler interListener = new InterstitialAdHandler(this, 0);

        InterstitialAd.InterstitialLoadAdConfig config = interstitialAd.buildLoadAdConfig()
                .withAdListener(interListener)
                .build();
        interstitialAd.loadAd(config);
    }


    @Override
    public void onDestroy() {
        if (bannerAd !=null){
            bannerAd.destroy();}
        if (interstitialAd !=null){
            interstitialAd.destroy();}

        super.onDestroy();
    }
    @Override
    public boolean onKeyDown(int KeyCode, KeyEvent ev) {
        if (ev.getAction() == KeyEvent.ACTION_DOWN && KeyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(KeyCode, ev);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Up item behaves exactly like Back.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
