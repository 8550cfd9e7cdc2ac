/*
 * Lists the words saved as favorites, reading them from WordListDatabaseHelper into a list that
 * backs a WordListAdapter on a ListView. The list is reloaded on every resume, so changes made on
 * other screens appear when the user returns. A clear-all menu item deletes every stored word and
 * empties the shown list, and an empty-state text appears whenever the list has no entries. A
 * banner ad and an interstitial ad are loaded on create and destroyed with the activity.
 */
package com.jaltazo.siltignadictionary.activity;

import android.database.SQLException;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.jaltazo.siltignadictionary.R;

import app.base.ActivityHost;

import java.util.ArrayList;
import java.util.List;

import app.screens.InterstitialAdHandler;

import app.dictionary.WordListAdapter;

import app.database.WordListDatabaseHelper;

import model.FavoriteWordRecord;

public class FavoriteActivty extends ActivityHost {
    public TextView emptyText;
    public ListView listView;
    /**
     * The same list object is cleared and refilled by updateUI and handed to each new adapter, so
     * the adapter and this field always share one backing list.
     */
    public final ArrayList<FavoriteWordRecord> words = new ArrayList<FavoriteWordRecord>();
    public com.facebook.ads.InterstitialAd interstitialAd;
    public AdView adView;
	/**
	 * Assigned only in updateUI, which runs from onResume, so it stays null until the screen has
	 * resumed once.
	 */
	public WordListAdapter adapter;
	public WordListDatabaseHelper favorites;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_favorite_activty);
		
		favorites = new WordListDatabaseHelper(this, 0);
		//empty
		emptyText = (TextView) findViewById(R.id.emptyTextView);
	    listView = (ListView) findViewById(R.id.def);

        AudienceNetworkAds.initialize(this);
        adView = new com.facebook.ads.AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container_favorite);
        // Add the ad view to your activity layout
        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();

        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(new InterstitialAdHandler(this,4))
                        .build());
	}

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
	public final boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_favorite_activty, menu);
		// Adds the items from menu_favorite_activty, including clearAll, to the action bar.
		return super.onCreateOptionsMenu(menu);
	}

	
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

	/**
	 * updateUI runs before super.onResume(), so the list is rebuilt from the database on every
	 * return to this screen.
	 */
	@Override
	public final void onResume() {
		updateUI();
		super.onResume();
	}

	
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.clearAll) {
			try {
				// A failed delete is logged or ignored, and the in-memory list is still cleared
				// below, so the screen can show empty even if rows remain stored.
				favorites.deleteAllWords();
			} catch (SQLException e) {
				Log.e("Check ID", "Error find ID");
			} catch (Exception e) {
				// other failures are ignored
			}

			// After delete all, we clear list an refresh list view
			words.clear();
			listView.invalidate();
			adapter.notifyDataSetChanged();
		}

		// Runs for every selected item, not only clearAll; it only shows the empty text and never
		// hides it.
		if (words.isEmpty()) {
			emptyText.setVisibility(TextView.VISIBLE);
		}

		if (id == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	

	/**
	 * Rebuilds the list and sets a new adapter on each call; e.g. with three stored favorites the
	 * list holds 3 records and the empty text is GONE, with none it is VISIBLE.
	 */
	private void updateUI() {
		words.clear();
		List<FavoriteWordRecord> list = favorites.getAllWords();
	    words.addAll(list);

	    adapter = new WordListAdapter(this, R.layout.list_item_favorite, words);
	    listView.setAdapter(adapter);
	
		if (words.isEmpty()) {
			emptyText.setVisibility(TextView.VISIBLE);
		} else {
			emptyText.setVisibility(TextView.GONE);
		}
	}
}
