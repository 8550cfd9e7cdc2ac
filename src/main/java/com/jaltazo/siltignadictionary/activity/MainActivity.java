/*
 * Hosts the dictionary's main screen: a toolbar with a navigation drawer, three language tabs over
 * a ViewPager2, and Audience Network banner and interstitial ads. On creation it copies the
 * bundled word database out of the assets and opens it into the static
 * AssetDatabaseHelper.sharedDatabase for other code to use. It also counts launches to decide
 * whether to request an in-app review and asks Play for update info. Options menu and drawer items
 * share one dispatcher, onOptionsItemSelected. Each resume rechecks an exit flag and the
 * license-agreement preference and schedules refreshAdRunnable one minute later, which onPause
 * cancels.
 */
package com.jaltazo.siltignadictionary.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import com.jaltazo.siltignadictionary.R;

import java.io.IOException;
import java.util.Objects;

import app.base.ActivityHost;
import app.common.DelayedRunnable;
import app.database.AssetDatabaseHelper;
import dictionary.TabsPagerAdapter;
import model.LicenseAgreement;
import app.screens.InterstitialAdHandler;
import app.screens.TabSelectionListener;
import app.screens.PagerCallbackDispatcher;
import app.screens.ReviewFlowListener;

public class MainActivity extends ActivityHost implements NavigationView.OnNavigationItemSelectedListener {
  public AdView bannerAdView;
  public InterstitialAd interstitialAd;
  /**
   * Holds this instance; it is set early in onCreate and used where an Activity context is needed
   * in onResume.
   */
  public MainActivity activity;

  public ReviewManager reviewManager;

  public AppUpdateManager appUpdateManager;
  public TabLayout tabLayout;
  public ViewPager2 viewPager;
  public DrawerLayout drawerLayout;
  public NavigationView navigationView;


  /**
   * Editor for the "LoadDatabase" preference file, whose "check" key gates the asset copy further
   * down.
   */
  public SharedPreferences.Editor loadDatabaseEditor;
  public AssetDatabaseHelper databaseHelper;


  /**
   * Created on the thread that constructs the activity, and runs refreshAdRunnable after the delay
   * set in onResume.
   */
  public final Handler handler = new Handler();
  public final DelayedRunnable refreshAdRunnable = new DelayedRunnable(17, this);

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);

    Toolbar toolbar=findViewById(R.id.toolbar);

    // Install the toolbar as the support action bar
    setSupportActionBar(toolbar);


    activity=this;
    // The context of a LicenseActivity built around this activity opens the same preference file
    // that onResume reads; its one key tells whether the user has agreed to the license.
    SharedPreferences sharedPreferences=new LicenseActivity(activity).context.getSharedPreferences("USER_READ_AGREED_LICENSE", Context.MODE_PRIVATE);

    // When the key is missing or false it is written as false, so afterwards it always exists; a
    // stored true is left alone.
    if(!sharedPreferences.getBoolean("USER_READ_AGREED_LICENSE", false)) {
      SharedPreferences.Editor editor=sharedPreferences.edit();
      editor.putBoolean("USER_READ_AGREED_LICENSE", false);
      editor.apply();
    }


    databaseHelper = new AssetDatabaseHelper(this);
    loadDatabaseEditor=getSharedPreferences("LoadDatabase", Context.MODE_PRIVATE).edit();
    // commit() writes synchronously, so the read a few lines below already sees "reload".
    loadDatabaseEditor.putString("check", "reload").commit();

    viewPager=findViewById(R.id.viewPager);
    tabLayout=findViewById(R.id.tabs);

    viewPager.setAdapter(new TabsPagerAdapter(getSupportFragmentManager(), getLifecycle()));
    // A limit of 4 keeps up to four pages on each side of the current one alive, so with three
    // tabs no page is torn down while swiping.
    viewPager.setOffscreenPageLimit(4);

    tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);


    // Add the language tabs
    // The order is Siltigna (0), Amharic (1), English (2); the first tab added is selected.
    tabLayout.addTab(tabLayout.newTab().setText("Siltigna"));
    tabLayout.addTab(tabLayout.newTab().setText("Amharic"));
    tabLayout.addTab(tabLayout.newTab().setText("English"));

    setTitle(getString(R.string.app_name));

    TabSelectionListener tabSelectedListener=new TabSelectionListener(this);
    tabLayout.addOnTabSelectedListener(tabSelectedListener);

    viewPager.registerOnPageChangeCallback(new PagerCallbackDispatcher(0, this));



    try {
      SharedPreferences loadDatabasePreferences=getSharedPreferences("LoadDatabase", Context.MODE_PRIVATE);
      String check=loadDatabasePreferences.getString("check", null);

      // Because "check" was set to "reload" just above, this branch copies the database from the
      // assets on every onCreate and then stores "not_reload"; requireNonNull throws only if the
      // key is absent, and that NullPointerException is not caught by the IOException handler.
      if(Objects.requireNonNull(check).equalsIgnoreCase("reload")) {
        databaseHelper.copyDatabaseFromAssets();
        loadDatabaseEditor.putString("check", "not_reload").commit();
      }




      // Flags 0 is SQLiteDatabase.OPEN_READWRITE; the handle goes into a static field shared
      // across the app, and if the copy throws IOException this open is skipped and the field
      // keeps whatever it held.
      AssetDatabaseHelper.sharedDatabase=SQLiteDatabase.openDatabase(AssetDatabaseHelper.databasePath + "silte.db", null, 0);
    } catch(IOException e) {
      Log.e("LoadDatabase", "Error on load Database");
    }



    DrawerLayout drawer=drawerLayout=findViewById(R.id.drawer_layout);

    ActionBarDrawerToggle drawerToggle=new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

    drawer.addDrawerListener(drawerToggle);



    // Sync the drawer toggle indicator with the drawer state
    // The indicator gets 1.0 when the start drawer is open at creation and 0.0 otherwise; having
    // no start drawer counts as closed.
    drawerToggle.syncState();

    navigationView=findViewById(R.id.nav_view);

    navigationView.setNavigationItemSelectedListener(this);

    navigationView.setItemTextAppearance(R.style.NavItemStyle);

    // The SDK is initialized before any ad object below is created and loaded.
    AudienceNetworkAds.initialize(this);

    bannerAdView=new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

    LinearLayout adLayout=findViewById(R.id.banner_ad_container);

    adLayout.addView(bannerAdView);

    bannerAdView.loadAd();

    interstitialAd=new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");

    // The listener is attached through the load config, so it has to exist before loadAd is
    // called.
    InterstitialAdHandler interstitialAdListener=new InterstitialAdHandler(this, 6);

    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());


    SharedPreferences prefs=getSharedPreferences("app_prefs", MODE_PRIVATE);
    // Every onCreate, including a recreation after a configuration change, counts as a launch: a
    // stored 4 becomes 5 here and is saved asynchronously with apply().
    int launchCount=prefs.getInt("launch_count", 0) + 1;
    prefs.edit().putInt("launch_count", launchCount).apply();

    boolean reviewCompleted=prefs.getBoolean("review_completed", false);
    boolean reviewPromptShown=prefs.getBoolean("review_prompt_shown", false);

    // Ask for an in-app review after a few launches
    if(launchCount >= 5 && !reviewCompleted && !reviewPromptShown) {
      // The application context is preferred, with this activity as fallback when it is null;
      // nothing in this class sets either review flag, so while both stay false the flow is
      // requested on each launch from the fifth on.
      Context context = getApplicationContext();
      if (context == null) {
        context = this;
      }
      reviewManager=ReviewManagerFactory.create(context);

      reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewFlowListener(this,2));

    }

    Context applicationContext=getApplicationContext();
    appUpdateManager=AppUpdateManagerFactory.create(applicationContext==null ? this : applicationContext);

    // Update info is requested here once and again on every resume, each time with a new listener.
    appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new ReviewFlowListener(this, 0));
  }

  @Override public final boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater=getMenuInflater();
    inflater.inflate(R.menu.menu_home, menu);
    // The cast is guarded, so only AppCompat's MenuBuilder gets icons shown beside its items and
    // any other Menu is left as it is.
    if(menu instanceof MenuBuilder) {
      ((MenuBuilder)menu).setOptionalIconsVisible(true);
    }
    return true;
  }

  @Override public final void onDestroy() {
    // Ads are released before the superclass teardown; the null checks cover a creation that
    // failed before they were assigned.
    if(bannerAdView!=null) {
      bannerAdView.destroy();
    }
    if(interstitialAd!=null) {
      interstitialAd.destroy();
    }
    super.onDestroy();
  }


  @Override public final boolean onOptionsItemSelected(MenuItem item) {
    // Share, About and Rate return true at once; the other matched items open their screen and
    // fall through the remaining checks to the superclass result, which is also returned for
    // unknown ids.
    int id=item.getItemId();
    if(id==R.id.menu_share) {
      shareApp();
      return true;
    }
    if(id==R.id.menu_favourites) {
      startActivity(new Intent(this, FavoriteActivty.class));
    }
    if(id==R.id.menu_recently) {
      startActivity(new Intent(this, RecentlyActivity.class));
    }
    if(id==R.id.menu_about) {
      startActivity(new Intent(this, About.class));
      return true;
    }

    if(id==R.id.menu_share) {
      shareApp();
    }
    else if(id==R.id.menu_more_apps) {
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
          "https://play.google.com/store/apps/developer?id=Example+Studio&hl=en")));
    }
    if(id==R.id.menu_privacy) {
      startActivity(new Intent(this, Privacy.class));
    }    else if(id==R.id.menu_rate_app) {
      rateApp();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * The drawer's items: the introduction opens Intro, the others act as the same item of the
   * options menu. The drawer closes after each.
   */
  @Override public final boolean onNavigationItemSelected(@NonNull MenuItem item) {
    // Returning true marks the chosen item as selected in the NavigationView.
    if(item.getItemId()==R.id.nav_intro) {
      startActivity(new Intent(this, Intro.class));
    }
    else {
      onOptionsItemSelected(item);
    }
    drawerLayout.closeDrawer(GravityCompat.START);
    return true;
  }

  @Override public final void onPause() {
    super.onPause();

    // Cancels the pending ad refresh so it does not run while paused; onResume posts it again.
    handler.removeCallbacks(refreshAdRunnable);
  }

  @Override public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A result for request code 27 that is not RESULT_OK closes this screen.
    if (requestCode == 27) {
      if(resultCode != RESULT_OK){
        finish();
      }
    }
  }
  @Override public final void onResume() {
    super.onResume();

    // finish() ends this activity and System.exit(0) then ends the whole process.
    if(LicenseAgreement.exitApp) {
      finish();
      System.exit(0);
    }

    SharedPreferences sharedPreferences=new LicenseActivity(activity).context.getSharedPreferences("USER_READ_AGREED_LICENSE", Context.MODE_PRIVATE);

    // Until the agreement flag is true, every resume opens LicenseActivity again, so coming back
    // without agreeing brings it back up.
    if(!sharedPreferences.getBoolean("USER_READ_AGREED_LICENSE", false)) {
      startActivity(new Intent(activity, LicenseActivity.class));
    }


    // A new listener is attached to the task on every resume.
    // Deliver right away when the task has already completed
    appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new ReviewFlowListener(this, 1));

    // Runs refreshAdRunnable 60000 ms, one minute, after each resume unless onPause removes it
    // first.
    handler.postDelayed(refreshAdRunnable, 60000);
  }

  public final void shareApp() {
    Intent shareIntent=new Intent();
    shareIntent.setAction(Intent.ACTION_SEND);
    // The message is the app name followed by the store details address built from this package
    // name.
    shareIntent.putExtra(Intent.EXTRA_TEXT, getString(
        R.string.app_name) + "\n Download the app from the link below: " + "https://play.google.com/store/apps/details?id" + "=" + getPackageName());
    shareIntent.setType("text/plain");
    startActivity(Intent.createChooser(shareIntent, "Share via"));
  }

  public final void rateApp() {
    try {
      String packageName=getPackageName();
      // Tries the store app through the market: scheme first; when no app handles it,
      // ActivityNotFoundException switches to the store's web page in a browser.
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    } catch(ActivityNotFoundException ignored) {
      String packageName=getPackageName();
      startActivity(new Intent("android.intent.action.VIEW", Uri.parse(
          "http://play.google.com/store/apps/details?id=" + packageName)));
    }
  }
}
