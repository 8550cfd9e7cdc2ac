package com.jaltazo.siltignadictionary.activity;

import A.a_2;

import E0.c_2;

import W.k_2;
import W.p_2;
import W.t_2;

import W0.d;

import a0.v_2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.common.api.Status;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import com.jaltazo.siltignadictionary.R;

import e1.h_2;

import f.E_2;
import f.L_2;
import f.Q_2;
import f.b_2;
import f.l_2;
import f.z_2;

import i1.f_2;
import i1.g;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import m1.e_2;

import app.database.AssetDatabaseHelper;
import dictionary.TabsPagerAdapter;
import model.LicenseAgreement;
import app.screens.InterstitialAdHandler;
import app.screens.MainActivityCallback;
import app.screens.PagerCallbackDispatcher;
import app.screens.ReviewFlowListener;

/**
 * Main screen with three language tabs over a ViewPager2, a navigation drawer and ads. Every
 * onCreate also copies the bundled database, counts a launch and starts the store tasks.
 */
public class MainActivity extends l_2 implements d {
  public AdView bannerAdView;
  public InterstitialAd interstitialAd;
  public MainActivity activity;

  public B0.a_2 reviewManager;

  public f_2 reviewTask;
  public static final int DEFAULT_FLAGS;

  static {
    DEFAULT_FLAGS = 0;
  }

  public TabLayout tabLayout;
  public ViewPager2 viewPager;
  public DrawerLayout drawerLayout;
  public NavigationView navigationView;


  public SharedPreferences.Editor loadDatabaseEditor;
  public AssetDatabaseHelper databaseHelper;


  public final Handler handler = new Handler();
  public final a_2 refreshAdRunnable = new a_2(17, this);

  @Override public final void onCreate(Bundle savedInstanceState) {
    // Used only as the error code of the failed review task built when no store connection exists;
    // the same -1 is also the Status code there.
    Integer errorCode = -1;
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);

    Toolbar toolbar=findViewById(R.id.toolbar);

    // Install the toolbar as the support action bar
    E_2 delegate=(E_2)k();
    // The toolbar is installed only when the delegate's host is an Activity; otherwise nothing in
    // this block runs.
    if(delegate.j instanceof Activity) {
      delegate.C();
      k_2 currentActionBar=delegate.o;
      if(currentActionBar instanceof Q_2) {
        throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
      }
      // The old action bar is released and cleared before the toolbar-backed one is set, so the
      // two never coexist.
      delegate.p=null;
      if(currentActionBar!=null) {
        currentActionBar.W();
      }
      delegate.o=null;
      if(toolbar!=null) {
        Object host=delegate.j;
        // Inside this branch the host is always an Activity, so the title is the Activity's own
        // title.
        CharSequence title=host instanceof Activity ? ((Activity)host).getTitle() : delegate.q;
        z_2 windowCallback=delegate.m;
        L_2 toolbarActionBar=new L_2(toolbar, title, windowCallback);
        delegate.o=toolbarActionBar;
        delegate.m.b=toolbarActionBar.n;
        toolbar.setBackInvokedCallbackEnabled(true);
      }
      else {
        delegate.m.b=null;
      }
      delegate.b();
    }


    activity=this;
    // The license flag lives in its own "USER_READ_AGREED_LICENSE" file; onResume reads the same
    // key to decide whether to open LicenseActivity.
    SharedPreferences sharedPreferences=new LicenseActivity(activity).context.getSharedPreferences("USER_READ_AGREED_LICENSE", Context.MODE_PRIVATE);

    // Writes false only when the stored value is already false or absent, so the value read never
    // changes; it only makes the key explicit.
    if(!sharedPreferences.getBoolean("USER_READ_AGREED_LICENSE", false)) {
      SharedPreferences.Editor editor=sharedPreferences.edit();
      editor.putBoolean("USER_READ_AGREED_LICENSE", false);
      editor.apply();
    }


    databaseHelper = new AssetDatabaseHelper(this);
    loadDatabaseEditor=getSharedPreferences("LoadDatabase", Context.MODE_PRIVATE).edit();
    // commit() writes synchronously, so the read in the try block below always sees "reload". The
    // assets copy therefore runs on every onCreate and then sets the flag to "not_reload".
    loadDatabaseEditor.putString("check", "reload").commit();

    viewPager=findViewById(R.id.viewPager);
    tabLayout=findViewById(R.id.tabs);

    v_2 fragmentHost=(v_2)r.b;


    viewPager.setAdapter(new TabsPagerAdapter(
        fragmentHost.o, this.d_2));
    // Keeps pages within four positions of the current one alive, so with the three tabs added
    // below, swiping between them does not recreate their fragments.
    viewPager.setOffscreenPageLimit(4);

    tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);


    // Add the language tabs
    TabLayout layout=tabLayout;
    // Each of the three blocks appends one tab at position = list size, so the renumbering loop
    // never runs and newIndex is always -1. The order is Siltigna (0), Amharic (1), English (2).
    e1.f_2 tab=layout.e();
    tab.a("Siltigna");
    ArrayList tabList=layout.b;
    boolean wasEmpty=tabList.isEmpty();
    int position=tabList.size();
    if(tab.d!=layout) {
      throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
    }
    tab.b=position;
    tabList.add(position, tab);
    int tabCount=tabList.size();
    int newIndex=-1;
    for(int index=position+1; index<tabCount; index++) {
      if(((e1.f_2)tabList.get(index)).b==layout.a) {
        newIndex=index;
      }
      ((e1.f_2)tabList.get(index)).b=index;
    }
    layout.a=newIndex;
    h_2 tabView=tab.e;
    tabView.setSelected(false);
    tabView.setActivated(false);
    ViewGroup tabStrip=layout.d;
    int tabPosition=tab.b;
    // -2 and -1 are WRAP_CONTENT and MATCH_PARENT. Width 0 with weight 1 makes the tabs split the
    // strip equally.
    LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(-2, -1);
    if(layout.B==1 && layout.y==0) {
      params.width=0;
      params.weight=1.0F;
    }
    else {
      params.width=-2;
      params.weight=0.0F;
    }
    tabStrip.addView(tabView, tabPosition, params);
    // Only the first tab is added to an empty list, so only Siltigna is passed to g.
    if(wasEmpty) {
      TabLayout owner=tab.d;
      if(owner==null) {
        throw new IllegalArgumentException("Tab not attached to a TabLayout");
      }
      owner.g(tab);
    }

    TabLayout layout1=tabLayout;
    e1.f_2 tab1=layout1.e();
    tab1.a("Amharic");
    ArrayList tabList1=layout1.b;
    boolean wasEmpty1=tabList1.isEmpty();
    int position1=tabList1.size();
    if(tab1.d!=layout1) {
      throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
    }
    tab1.b=position1;
    tabList1.add(position1, tab1);
    int tabCount1=tabList1.size();
    int newIndex1=-1;
    for(int index=position1+1; index<tabCount1; index++) {
      if(((e1.f_2)tabList1.get(index)).b==layout1.a) {
        newIndex1=index;
      }
      ((e1.f_2)tabList1.get(index)).b=index;
    }
    layout1.a=newIndex1;
    h_2 tabView1=tab1.e;
    tabView1.setSelected(false);
    tabView1.setActivated(false);
    ViewGroup tabStrip1=layout1.d;
    int tabPosition1=tab1.b;
    LinearLayout.LayoutParams params1=new LinearLayout.LayoutParams(-2, -1);
    if(layout1.B==1 && layout1.y==0) {
      params1.width=0;
      params1.weight=1.0F;
    }
    else {
      params1.width=-2;
      params1.weight=0.0F;
    }
    tabStrip1.addView(tabView1, tabPosition1, params1);
    // Always false here because the Siltigna tab is already in the list.
    if(wasEmpty1) {
      TabLayout owner1=tab1.d;
      if(owner1==null) {
        throw new IllegalArgumentException("Tab not attached to a TabLayout");
      }
      owner1.g(tab1);
    }

    TabLayout layout2=tabLayout;
    e1.f_2 tab2=layout2.e();
    tab2.a("English");
    ArrayList tabList2=layout2.b;
    boolean wasEmpty2=tabList2.isEmpty();
    int position2=tabList2.size();
    if(tab2.d!=layout2) {
      throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
    }
    tab2.b=position2;
    tabList2.add(position2, tab2);
    int tabCount2=tabList2.size();
    int newIndex2=-1;
    for(int index=position2+1; index<tabCount2; index++) {
      if(((e1.f_2)tabList2.get(index)).b==layout2.a) {
        newIndex2=index;
      }
      ((e1.f_2)tabList2.get(index)).b=index;
    }
    layout2.a=newIndex2;
    h_2 tabView2=tab2.e;
    tabView2.setSelected(false);
    tabView2.setActivated(false);
    ViewGroup tabStrip2=layout2.d;
    int tabPosition2=tab2.b;
    LinearLayout.LayoutParams params2=new LinearLayout.LayoutParams(-2, -1);
    if(layout2.B==1 && layout2.y==0) {
      params2.width=0;
      params2.weight=1.0F;
    }
    else {
      params2.width=-2;
      params2.weight=0.0F;
    }
    tabStrip2.addView(tabView2, tabPosition2, params2);
    if(wasEmpty2) {
      TabLayout owner2=tab2.d;
      if(owner2==null) {
        throw new IllegalArgumentException("Tab not attached to a TabLayout");
      }
      owner2.g(tab2);
    }

    setTitle(getString(R.string.app_name));

    MainActivityCallback tabSelectedListener=new MainActivityCallback(this);
    ArrayList tabListeners=tabLayout.K;
    if(!tabListeners.contains(tabSelectedListener)) {
      tabListeners.add(tabSelectedListener);
    }

    ((ArrayList)viewPager.c.b).add(new PagerCallbackDispatcher(0, this));



    try {
      SharedPreferences loadDatabasePreferences=getSharedPreferences("LoadDatabase", Context.MODE_PRIVATE);
      String check=loadDatabasePreferences.getString("check", null);

      // requireNonNull cannot throw here because "check" was committed above.
      if(Objects.requireNonNull(check).equalsIgnoreCase("reload")) {
        databaseHelper.copyDatabaseFromAssets();
        loadDatabaseEditor.putString("check", "not_reload").commit();
      }




      // Opened on every onCreate and stored in a static field, replacing any earlier handle.
      AssetDatabaseHelper.database=SQLiteDatabase.openDatabase(AssetDatabaseHelper.databasePath + "silte.db", null, 0);
    } catch(IOException e) {
      Log.e("LoadDatabase", "Error on load Database");
    }



    DrawerLayout drawer=drawerLayout=findViewById(R.id.drawer_layout);

    b_2 drawerToggle=new b_2(this, drawer, toolbar);

    drawer.a(drawerToggle);



    // Sync the drawer toggle indicator with the drawer state
    DrawerLayout toggleDrawer=drawerToggle.b;
    View startDrawer=toggleDrawer.f(Gravity.START);
    // The indicator gets 1.0 when the start drawer is open at creation and 0.0 otherwise; having
    // no start drawer counts as closed.
    if(startDrawer!=null ? DrawerLayout.n(startDrawer) : false) {
      drawerToggle.d(1.0F);
    }
    else {
      drawerToggle.d(0.0F);
    }
    h.h_2 arrowDrawable=drawerToggle.c;
    View startDrawerView=toggleDrawer.f(Gravity.START);
    int contentDescription=(startDrawerView!=null ? DrawerLayout.n(startDrawerView) : false) ? drawerToggle.e : drawerToggle.d;
    f.a_2 toggleDelegate=drawerToggle.a;
    // The warning is logged at most once per toggle, because f is set after the first time.
    if(!drawerToggle.f && !toggleDelegate.c()) {
      Log.w("ActionBarDrawerToggle",
          "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
      drawerToggle.f=true;
    }
    toggleDelegate.b(arrowDrawable, contentDescription);

    navigationView=findViewById(R.id.nav_view);

    navigationView.setNavigationItemSelectedListener(this);

    navigationView.setItemTextAppearance(R.style.NavItemStyle);

    AudienceNetworkAds.initialize(this);

    bannerAdView=new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

    LinearLayout adLayout=findViewById(R.id.banner_ad_container);

    adLayout.addView(bannerAdView);

    bannerAdView.loadAd();

    interstitialAd=new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");

    InterstitialAdHandler interstitialAdListener=new InterstitialAdHandler(this, 6);

    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());


    SharedPreferences prefs=getSharedPreferences("app_prefs", MODE_PRIVATE);
    // Incremented on every onCreate, including recreation such as rotation, so it counts creates,
    // not cold starts.
    int launchCount=prefs.getInt("launch_count", 0) + 1;
    prefs.edit().putInt("launch_count", launchCount).apply();

    boolean reviewCompleted=prefs.getBoolean("review_completed", false);
    boolean reviewPromptShown=prefs.getBoolean("review_prompt_shown", false);

    // Ask for an in-app review after a few launches
    if(launchCount >= 5 && !reviewCompleted && !reviewPromptShown) {
      // Reached from the fifth create on (count 5, 6, ...) until either flag is set. The
      // application context is preferred so the manager does not hold this activity.
      Context context = getApplicationContext();
      if (context == null) {
        context = this;
      }
      reviewManager=new B0.a_2(new e_2(context));

      e_2 reviewService=(e_2)reviewManager.b;
      String packageName=reviewService.b;
      t_2 logger=e_2.c;
      logger.b("requestInAppReview (%s)", packageName);
      n1.h_2 storeConnection=reviewService.a;
      E0.h_2 reviewFlowTask;
      // Without a store connection, the task fails at once with a Status whose code is -1, so the
      // listener below still runs.
      if(storeConnection==null) {
        Object[] noArgs=new Object[0];
        if(Log.isLoggable("PlayCore", 6)) {
          Log.e("PlayCore",
              t_2.d(logger.b, "Play Store app is either not installed or not the official version", noArgs));
        }
        Locale locale=Locale.getDefault();
        HashMap errorMessages=o1.a_2.a;
        String message=String.format(locale, "Review Error(%d): %s", errorCode,
            !errorMessages.containsKey(errorCode) ? ""
            : (String)errorMessages.get(errorCode)
            + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
            + (String)o1.a_2.b.get(errorCode) + ")");
        Status status=new Status(-1, message, null, null);
        reviewFlowTask=i1.b_2.H(new k1.a_2(status));
      }
      else {
        c_2 taskSource=new c_2();
        m1.c_2 requestCallback=new m1.c_2(reviewService, taskSource, taskSource);
        n1.f_2 reviewRequest=new n1.f_2(storeConnection, taskSource, taskSource, requestCallback);
        storeConnection.a().post(reviewRequest);
        reviewFlowTask=taskSource.a;
      }
      reviewFlowTask.a(new ReviewFlowListener(this,2));

    }

    g updateManagerFactory;
    // The shared instance is created once under the class lock, so concurrent callers get the same
    // object. It keeps the application context rather than this activity when one is available.
    synchronized(i1.b_2.class) {
      if(i1.b_2.a==null) {
        Context applicationContext=getApplicationContext();
        Context context=applicationContext==null ? this : applicationContext;
        p_2 storeContext=new p_2(context, 1);
        i1.b_2.a=new g(storeContext);
      }
      updateManagerFactory=i1.b_2.a;
    }
    reviewTask=(f_2)updateManagerFactory.a.i();

    reviewTask.a().b(new ReviewFlowListener(this, 0));
  }

  @Override public final boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater=getMenuInflater();
    inflater.inflate(R.menu.menu_home, menu);
    if(menu instanceof k.l_2) {
      ((k.l_2)menu).s=true;
    }
    return true;
  }

  @Override public final void onDestroy() {
    if(bannerAdView!=null) {
      bannerAdView.destroy();
    }
    else if(interstitialAd!=null) {
      interstitialAd.destroy();
    }
    super.onDestroy();
  }


  @Override public final boolean onOptionsItemSelected(MenuItem item) {
    int id=item.getItemId();
    if(id==R.id.menu_share) {
      shareApp();
      return true;
    }
    // Favourites and recent do not return true. They fall through the later checks to the super
    // call.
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



  @Override public final void onPause() {
    super.onPause();

    handler.removeCallbacks(refreshAdRunnable);
  }

  @Override public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // For request 27, any result other than RESULT_OK closes this screen.
    if (requestCode == 27) {
      if(resultCode != RESULT_OK){
        finish();
      }
    }
  }
  @Override public final void onResume() {
    super.onResume();

    // finish() followed by System.exit(0) ends the whole process, not just this activity.
    if(LicenseAgreement.exitApp) {
      finish();
      System.exit(0);
    }

    SharedPreferences sharedPreferences=new LicenseActivity(activity).context.getSharedPreferences("USER_READ_AGREED_LICENSE", Context.MODE_PRIVATE);

    // LicenseActivity is opened on every resume until the flag is true, so returning without
    // agreeing shows the license again.
    if(!sharedPreferences.getBoolean("USER_READ_AGREED_LICENSE", false)) {
      startActivity(new Intent(activity, LicenseActivity.class));
    }


    // A new listener is attached to the task on every resume.
    E0.h_2 updateInfoTask=reviewTask.a();
    ReviewFlowListener resumeListener=new ReviewFlowListener(this, 1);
    E0.g mainExecutor=E0.d.a;
    E0.e_2 completeListener=new E0.e_2(mainExecutor, resumeListener);
    updateInfoTask.b.a(completeListener);
    Object lock=updateInfoTask.a;
    // Deliver right away when the task has already completed
    boolean completed;
    synchronized(lock) {
      completed=updateInfoTask.c;
    }
    if(completed) {
      updateInfoTask.b.b(updateInfoTask);
    }

    // Runs refreshAdRunnable after 60000 ms (one minute). onPause removes it so repeated resumes
    // do not stack pending runs.
    handler.postDelayed(refreshAdRunnable, 60000);
  }

  public final void shareApp() {
    Intent emailIntent=new Intent();
    emailIntent.setAction(Intent.ACTION_SEND);
    // With package com.x, the shared text ends with ".../store/apps/details?id=com.x" after the
    // app name and the download line.
    emailIntent.putExtra(Intent.EXTRA_TEXT, getString(
        R.string.app_name) + "\n Download the app from the link below: " + "https://play.google.com/store/apps/details?id" + "=" + getPackageName());
    emailIntent.setType("text/plain");
    startActivity(Intent.createChooser(emailIntent, "Share via"));
  }

  public final void rateApp() {
    try {
      String packageName=getPackageName();
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    } catch(ActivityNotFoundException ignored) {
      String packageName=getPackageName();
      startActivity(new Intent("android.intent.action.VIEW", Uri.parse(
          "http://play.google.com/store/apps/details?id=" + packageName)));
    }
  }
}
