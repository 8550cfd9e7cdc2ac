/*
 * Detail screen for one entry of the dictionary table named by amCode. It receives the word,
 * origin and note as Intent extras and shows them, and its favorite, speaker and share icons each
 * get a DefAmClickListener built with this activity and the integer 0, 1 or 2. It also opens a
 * dictionary helper and a word-list helper, queries the shared database, starts text-to-speech
 * with itself as the init listener, and loads a banner and an interstitial ad. State such as
 * notFavorite and tts sits in public fields. onDestroy releases the ads and shuts down the speech
 * engine.
 */
package com.jaltazo.siltignadictionary.activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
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

import app.database.AssetDatabaseHelper;
import app.database.WordListDatabaseHelper;
import app.screens.DefAmClickListener;
import app.screens.InterstitialAdHandler;

public class DefAmActivity extends ActivityHost implements TextToSpeech.OnInitListener {

    public TextView wordView, originView, noteView;
    public WordListDatabaseHelper favorites;
    public ImageView favoriteButton;
    public String wordText,typeText,originText,noteText;
    public boolean notFavorite = true;
    public TextToSpeech tts;
    public AssetDatabaseHelper dictionary;

    public InterstitialAd interstitialAd;
    public Bundle extras;
    public AdView bannerAd;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_def_am);

        dictionary = new AssetDatabaseHelper(getApplicationContext());
        favorites = new WordListDatabaseHelper(this, 0);
        //query the database with our statement
        StringBuilder originBuilder =new StringBuilder();
        String word=(wordText);
        try {
            // SQL statement
            String sql ="select *From "+dictionary.amCode+" where word=?";
            // sharedDatabase is a static field on AssetDatabaseHelper, so the query runs on
            // whatever database that field holds at this point.
            Cursor cursor=AssetDatabaseHelper.sharedDatabase.rawQuery(sql, new String[]{String.valueOf(word)});
            if(cursor.moveToFirst()){

                cursor.getString(1);
            }
            // The cursor is closed only on this path; an exception from rawQuery or moveToFirst
            // goes to the catch blocks below.
            cursor.close();

        }catch (SQLException e) {
            Log.d("Error", "This is my message");
        }catch (Exception e)
        {

            // SQLException is logged at debug level with a fixed message; any other exception logs
            // its own message at error level.
            Log.e("DataBaseHelperClass", e.getMessage());
        }

        wordView = findViewById(R.id.def_word);
        originView = findViewById(R.id.def_origin);
        noteView = findViewById(R.id.def_note);
        Intent intent = getIntent();
        // The launching Intent must carry extras, because getString is called on the result
        // directly.
        extras = intent.getExtras();
        // Retrieve the extra data from the intent
        typeText = extras.getString("type");
        // Keys: type, value for the word, value2 for the origin and value3 for the note.
        wordText = extras.getString("value");
        originText = extras.getString("value2");
        noteText = extras.getString("value3");
        // Use the data here
        wordView.setText(wordText);
        // The origin is shown in parentheses, e.g. origin X displays (X); a missing origin appends
        // the text null.
        originView.setText(originBuilder .append('(')
                .append(originText)
                .append(')'));
        noteView.setText(noteText);
        favoriteButton = findViewById(R.id.play_pause);
       // Clicklistener

        favoriteButton.setOnClickListener(new DefAmClickListener(this, 0));
        // Fav_ICON
        if (favorites.containsWord(wordText)) {
            // notFavorite starts true and is cleared only when the word is already stored, which
            // also selects the filled heart icon.
            notFavorite = false;
            favoriteButton.setImageResource(R.drawable.ic_favorite_black_24dp);
        } else {
            favoriteButton.setImageResource(R.drawable.ic_favorite_border_black_24dp);

        }

        // This activity is its own OnInitListener, so the engine reports its status to onInit
        // below.
        tts=new TextToSpeech(this,this);

        ImageView play = findViewById(R.id.speaker_icon);
        // The speaker and share icons get listeners with integers 1 and 2, alongside the favorite
        // icon's 0.
        play.setOnClickListener(new DefAmClickListener(this, 1));
        ImageView share = findViewById(R.id.share);
        share.setOnClickListener(new DefAmClickListener(this, 2));

        //AD_Face
         AudienceNetworkAds.initialize(this);
        bannerAd=new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer=findViewById(R.id.banner_container_am);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();

        //INTERADS
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        // Create listeners for the Interstitial Ad

        InterstitialAdHandler interstitialListener = new InterstitialAdHandler(this, 1);

        InterstitialAd.InterstitialLoadAdConfig config = interstitialAd.buildLoadAdConfig()
                .withAdListener(interstitialListener)
                .build();
        interstitialAd.loadAd(config);
    }

    @Override
    public void onDestroy() {
        // Ads are destroyed and the speech engine is shut down before the superclass teardown,
        // each only if it was created.
        if (bannerAd !=null){
            bannerAd.destroy();}
        if (interstitialAd !=null){
            interstitialAd.destroy();}
        if (tts != null) {
            tts.shutdown();}

        super.onDestroy();
    }
    public void onInit(int status)
    {
        // Initialization for text to speach

        if(status==TextToSpeech.SUCCESS)
        {
            // On a successful init the language is set to US English; missing data or an
            // unsupported language is only logged.
            int result=tts.setLanguage(Locale.US);
            if(result==TextToSpeech.LANG_MISSING_DATA || result==TextToSpeech.LANG_NOT_SUPPORTED)
            {
                Log.e("TTS","This Language is not supported");
            }
        }
        else
        {
            Log.e("TTS","Initilization Failed!");
        }

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity on ACTION_DOWN and consumes the event.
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
