/*
 * Shows one dictionary entry whose word, phonetic form and six further fields arrive as intent
 * extras, filling a fixed set of TextViews. Three image buttons (favorite, play, share) share one
 * DefSlClickListener type and are told apart by an int mode. The favorite icon's starting state
 * comes from the favorites database, and a TextToSpeech engine is created here, set to US English
 * when it reports ready, and shut down in onDestroy. A banner ad and an interstitial ad are loaded
 * on create and destroyed with the activity.
 */
package com.jaltazo.siltignadictionary.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.jaltazo.siltignadictionary.R;

import app.base.ActivityHost;

import java.util.Locale;

import app.screens.DefSlClickListener;
import app.screens.InterstitialAdHandler;

import app.database.AssetDatabaseHelper;
import app.database.WordListDatabaseHelper;

/**
 * Implements OnInitListener so the activity itself receives the TextToSpeech readiness callback in
 * onInit.
 */
public class DefSlActivity extends ActivityHost implements TextToSpeech.OnInitListener {

    /**
     * Created in onCreate with this activity as listener; it has no language set until onInit
     * runs, and it is released in onDestroy.
     */
    public TextToSpeech tts;
    public TextView txtWord, txtPhone;
    public InterstitialAd interstitialAd;
    public AdView adView;

    public TextView txtVal3,txtVal4,txtVal5,txtVal6,txtVal7,txtVal8;
    public String mTypeVal, mValue,  mValue3, mValue4, mValue5, mValue6, mValue7, mValue8,mValue2;

    public WordListDatabaseHelper favorites;
    public ImageView btnFavorite;
    public AssetDatabaseHelper dbHelper;
    /**
     * Starts true and becomes false in onCreate only when the favorites database already holds
     * mValue, matching the filled icon shown on btnFavorite.
     */
    public boolean isNotFavorite = true;
    public static final int DEFAULT_MODE = 0;
    public Bundle extras;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.def_sl);

        dbHelper = new AssetDatabaseHelper(this);
        // Built with the same arguments as in FavoriteActivty.
        favorites = new WordListDatabaseHelper(this, 0);
        // Used only to build the phonetic line shown in txtPhone.
        StringBuilder strBuilder = new StringBuilder();

        try {

            String selectQuery = "select "+"*"+"From " + dbHelper.slCode + " where word=" + "'" + mValue + "'";
            Cursor cursor = dbHelper.sharedDatabase.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                cursor.getString(1);
            }
            cursor.close();
        } catch (android.database.SQLException sqle) {
            Log.d("Error", "This is my message");
        }catch (Exception e) {
            Log.e("DataBaseHelperClass", e.getMessage());
        }


        txtWord = (TextView) findViewById(R.id.txtWord);
        txtPhone = (TextView) findViewById(R.id.phone);
        txtVal3 = (TextView) findViewById(R.id.txtVal3);
        txtVal4 = (TextView) findViewById(R.id.txtVal4);
        txtVal5 = (TextView) findViewById(R.id.txtVal5);
        txtVal6 = (TextView) findViewById(R.id.txtVal6);
        txtVal7 = (TextView) findViewById(R.id.txtVal7);
        txtVal8 = (TextView) findViewById(R.id.txtVal8);

        // getExtras() returns null when the launching intent has no extras, so the calls below
        // need an intent that carries a bundle; a missing key yields null, which setText shows as
        // empty text.
        extras = getIntent().getExtras();
        mTypeVal = extras.getString("type");
        mValue = extras.getString("value");
        mValue2 = extras.getString("value2");
        mValue3 = extras.getString("value3");
        mValue4 = extras.getString("value4");
        mValue5 = extras.getString("value5");
        mValue6 = extras.getString("value6");
        mValue7 = extras.getString("value7");
        mValue8 = extras.getString("value8");


        txtWord.setText(mValue);
        // Wraps the phonetic value in parentheses, e.g. "abc" becomes "(abc)"; a null value
        // appends the literal text "null", giving "(null)".
        txtPhone.setText(strBuilder.append("(").append(mValue2).append(")"));
        txtVal3.setText(mValue3);
        txtVal4.setText(mValue4);
        txtVal5.setText(mValue5);
        txtVal6.setText(mValue6);
        txtVal7.setText(mValue7);
        txtVal8.setText(mValue8);

        btnFavorite = (ImageView) findViewById(R.id.btnAddFavorite);
        // All three buttons share DefSlClickListener, and the int tells them apart: DEFAULT_MODE
        // (0) is favorite, 1 is play, 2 is share.
        btnFavorite.setOnClickListener(new DefSlClickListener(this, DEFAULT_MODE));

        //Checking value of favourite
        if(favorites.containsWord(mValue)) {
            isNotFavorite = false;
            btnFavorite.setImageResource(R.drawable.ic_action_important_24dp);
        }else {
            btnFavorite.setImageResource(R.drawable.ic_action_not_important_24dp);
        }

        // The engine starts asynchronously and calls onInit later, so speech is possible only
        // after that callback reports success.
        tts = new TextToSpeech(this, this);

        ImageView btnPlay = (ImageView) findViewById(R.id.btnPlay);
        btnPlay.setOnClickListener(new DefSlClickListener(this, 1));

        ImageView btnShare = (ImageView) findViewById(R.id.btnMiss);
        btnShare.setOnClickListener(new DefSlClickListener(this, 2));

        // The ad SDK is initialized before any ad view is created on this screen.
        AudienceNetworkAds.initialize(this);
        adView = new com.facebook.ads.AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        // Each screen passes its own int to InterstitialAdHandler: 3 here, 4 in FavoriteActivty
        // and 5 in Intro.
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(new InterstitialAdHandler(this, 3))
                        .build());

    }

    /**
     * Ads and the speech engine are released before super.onDestroy(); the null checks cover an
     * onCreate that stopped before assigning them.
     */
    @Override
    public final void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (tts != null) {
            tts.shutdown();
        }
        super.onDestroy();
    }




    /**
     * Back on key-down closes the screen and consumes the event; every other key goes to the
     * default handling.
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


    // Implements TextToSpeech.OnInitListener.
    public final void onInit(int status) {
        // status can be either TextToSpeech.SUCCESS or TextToSpeech.ERROR.
        if (status == TextToSpeech.SUCCESS) {
            // Set preferred language to US English.
            // Note that a language may not be available, and the result will indicate this.
            int result = tts.setLanguage(Locale.US);
            // setLanguage reports unavailable language data through its return code rather than an
            // exception, so the result must be checked here.
            if (result == TextToSpeech.LANG_MISSING_DATA ||
                    result == TextToSpeech.LANG_NOT_SUPPORTED) {
                // Language data is missing or the language is not supported.
                Log.e("TTS", "This Language is not supported");
            }
        } else {
            // Initialization failed.
            Log.e("TTS", "Initilization Failed!");
        }
    }


    /**
     * The action bar's home (Up) item closes this screen; other items fall through to the
     * superclass.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
