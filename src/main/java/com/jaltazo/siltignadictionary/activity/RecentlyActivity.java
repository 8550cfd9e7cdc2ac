/*
 * Lists the rows of the "tbRecent" table from WordListDatabaseHelper in reverse read order, with
 * an empty-state view and a menu action that deletes every row. The list is rebuilt from the
 * database on each resume into the shared items list, and a new WordListAdapter is set each time;
 * the delete action empties that same list through the adapter. A banner and an interstitial ad
 * are loaded on creation and destroyed with the activity.
 */
package com.jaltazo.siltignadictionary.activity;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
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

import app.screens.InterstitialAdHandler;

import app.dictionary.WordListAdapter;

import app.database.WordListDatabaseHelper;

import model.RecentWordRecord;

public class RecentlyActivity extends ActivityHost {
  public ListView listView;
  /**
   * One list is shared with every adapter built in onResume, so clearing it and notifying the
   * adapter empties what is shown.
   */
  public final ArrayList items=new ArrayList<>();
  public WordListAdapter adapter;
  public AdView bannerAdView;
  public InterstitialAd interstitialAd;
  public TextView emptyView;

  public WordListDatabaseHelper dbHelper;

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_recently);

    dbHelper = new WordListDatabaseHelper(this, 1);

    emptyView =  findViewById(R.id.empty_view);
    listView = findViewById(R.id.listView);


    AudienceNetworkAds.initialize(this);

    bannerAdView=new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

    LinearLayout adLayout=findViewById(R.id.banner_ad_container_recently);
    adLayout.addView(bannerAdView);
    bannerAdView.loadAd();

    interstitialAd=new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");

    InterstitialAdHandler interstitialAdListener=new InterstitialAdHandler(this, 8);

    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
  }

  @Override public final boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater=this.getMenuInflater();
    inflater.inflate(R.menu.menu_device, menu);
    return super.onCreateOptionsMenu(menu);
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
    if((event.getAction()==KeyEvent.ACTION_DOWN)&&(keyCode==KeyEvent.KEYCODE_BACK)) {
      finish();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override public final boolean onOptionsItemSelected(MenuItem item) {
    if(item.getItemId()==R.id.menu_device_delete) {
      try {
        // Deletes every row of tbRecent and closes the connection; a later getWritableDatabase
        // call on the helper opens it again.
        SQLiteDatabase writableDatabase=dbHelper.getWritableDatabase();
        writableDatabase.delete("tbRecent", null, null);
        writableDatabase.close();
      } catch(SQLException e) {
        Log.e("Check ID", "Error find ID");
      } catch(Exception e) {}
      items.clear();
      listView.invalidate();
      adapter.notifyDataSetChanged();
    }
    // Runs for every menu item, not only delete, and only ever shows the empty view; onResume
    // hides it again when rows exist.
    if(items.isEmpty()) {
      emptyView.setVisibility(View.VISIBLE);
    }
    if(item.getItemId()==android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override public final void onResume() {
    items.clear();
    ArrayList records=new ArrayList<>();
    // Runs on every resume, including the first after onCreate, so the adapter exists before any
    // menu action uses it.
    Cursor cursor=dbHelper.getWritableDatabase().rawQuery("SELECT  * FROM tbRecent", null);
    // moveToFirst is false for an empty table, so nothing is added; otherwise each row is read
    // once and inserted at index 0, reversing the cursor order: rows read as A, B, C are listed C,
    // B, A.
    if(cursor.moveToFirst()) {
      do {
        RecentWordRecord record=new RecentWordRecord();
        // Column 0 is skipped; columns 1 to 8 fill value to value8, column 9 the type and column
        // 10 the integer key, so the table needs at least 11 columns.
        record.value=cursor.getString(1);
        record.value2=cursor.getString(2);
        record.value3=cursor.getString(3);
        record.value4=cursor.getString(4);
        record.value5=cursor.getString(5);
        record.value6=cursor.getString(6);
        record.value7=cursor.getString(7);
        record.value8=cursor.getString(8);
        record.type=cursor.getString(9);
        record.key=cursor.getInt(10);
        // Newest entries first
        records.add(0, record);
      } while(cursor.moveToNext());
    }
    cursor.close();
    items.addAll(records);

    adapter=new WordListAdapter(this, R.layout.item_layout, items, 1);
    adapter.layoutId=R.layout.item_layout;
    adapter.context=this;
    adapter.items=items;
    listView.setAdapter(adapter);

    // Only hides the empty view; when no rows were read its visibility is left as it was.
    if(!items.isEmpty()) {
      emptyView.setVisibility(View.GONE);
    }
    super.onResume();
  }
}
