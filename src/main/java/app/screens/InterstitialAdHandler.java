/*
 * Listener for an interstitial ad from the com.facebook.ads library that belongs to one of nine
 * screens, chosen by index: 0 About, 1 DefAmActivity, 2 DefEnActivity, 3 DefSlActivity, 4
 * FavoriteActivty, 5 Intro, 6 MainActivity, 7 Privacy, and any other value RecentlyActivity. The
 * screen keeps its ad in an interstitialAd field. This handler shows that ad as soon as it loads
 * and sets the field to null after an error or after the user dismisses it. The click, display and
 * impression callbacks take no action.
 */
package app.screens;

import app.base.ActivityHost;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.jaltazo.siltignadictionary.activity.About;
import com.jaltazo.siltignadictionary.activity.DefAmActivity;
import com.jaltazo.siltignadictionary.activity.DefEnActivity;
import com.jaltazo.siltignadictionary.activity.DefSlActivity;
import com.jaltazo.siltignadictionary.activity.FavoriteActivty;
import com.jaltazo.siltignadictionary.activity.Intro;
import com.jaltazo.siltignadictionary.activity.MainActivity;
import com.jaltazo.siltignadictionary.activity.Privacy;
import com.jaltazo.siltignadictionary.activity.RecentlyActivity;

public final class InterstitialAdHandler implements InterstitialAdListener {
   /**
    * Selects the screen type; the load, error and dismissal callbacks cast activity by it, so an
    * index that does not match the real class of activity throws ClassCastException there.
    */
   public final int index;
   /**
    * The screen that owns the ad and whose interstitialAd field this handler reads and clears.
    */
   public final ActivityHost activity;

   /**
    * The same handler class serves every screen, so the caller passes the screen itself and its
    * matching index, for example a FavoriteActivty with 4.
    */
   public InterstitialAdHandler(ActivityHost activity,
    int index) {
      this.index = index;
      this.activity = activity;
   }

   private final void ignoreAdEvent12(Ad ad) {
   }

   private final void ignoreAdEvent18(Ad ad) {
   }

   private final void ignoreAdEvent11(Ad ad) {
   }

   private final void ignoreAdEvent16(Ad ad) {
   }

   private final void ignoreAdEvent6(Ad ad) {
   }

   private final void ignoreAdEvent22(Ad ad) {
   }

   private final void ignoreAdEvent2(Ad ad) { }

   private final void ignoreAdEvent3(Ad ad) {
   }

   private final void ignoreAdEvent21(Ad ad) {
   }

   private final void ignoreAdEvent17(Ad ad) {
   }

   private final void ignoreAdEvent9(Ad ad) {
   }

   private final void ignoreAdEvent1(Ad ad) {
   }

   private final void ignoreAdEvent4(Ad ad) {
   }

   private final void ignoreAdEvent15(Ad ad) {
   }

   private final void ignoreAdEvent19(Ad ad) {
   }

   private final void ignoreAdEvent24(Ad ad) {
   }

   private final void ignoreAdEvent26(Ad ad) {
   }

   private final void ignoreAdEvent10(Ad ad) {
   }

   private final void ignoreAdEvent8(Ad ad) {
   }

   private final void ignoreAdEvent5(Ad ad) {
   }

   private final void ignoreAdEvent20(Ad ad) {
   }

   private final void ignoreAdEvent7(Ad ad) {
   }

   private final void ignoreAdEvent25(Ad ad) {
   }

   private final void ignoreAdEvent13(Ad ad) {
   }

   private final void ignoreAdEvent14(Ad ad) {
   }

   private final void ignoreAdEvent23(Ad ad) {
   }

   private final void ignoreAdEvent27(Ad ad) {
   }

   @Override
   public final void onAdClicked(Ad ad) {
      int currentIndex = this.index;
   }

   @Override
   public final void onAdLoaded(Ad ad) {
      // Shows the ad stored in the screen's field at load time, so the field must be set before
      // loading finishes; a null field here throws NullPointerException.
      switch (this.index) {
         case 0:
            About about = (About)this.activity;
            InterstitialAd aboutAd = about.interstitialAd;
            // show runs at once on load, so the interstitial appears over the screen as soon as it
            // arrives, without waiting for a user action.
            aboutAd.show();
            break;
         case 1:
            DefAmActivity defAm = (DefAmActivity)this.activity;
            InterstitialAd defAmAd = defAm.interstitialAd;
            defAmAd.show();
            break;
         case 2:
            DefEnActivity defEn = (DefEnActivity)this.activity;
            InterstitialAd defEnAd = defEn.interstitialAd;
            defEnAd.show();
            break;
         case 3:
            DefSlActivity defSl = (DefSlActivity)this.activity;
            InterstitialAd defSlAd = defSl.interstitialAd;
            defSlAd.show();
            break;
         case 4:
            FavoriteActivty favorite = (FavoriteActivty)this.activity;
            InterstitialAd favoriteAd = favorite.interstitialAd;
            favoriteAd.show();
            break;
         case 5:
            Intro intro = (Intro)this.activity;
            InterstitialAd introAd = intro.interstitialAd;
            introAd.show();
            break;
         case 6:
            MainActivity main = (MainActivity)this.activity;
            InterstitialAd mainAd = main.interstitialAd;
            mainAd.show();
            break;
         case 7:
            Privacy privacy = (Privacy)this.activity;
            InterstitialAd privacyAd = privacy.interstitialAd;
            privacyAd.show();
            break;
         // Index 8 and every value outside 0 to 7, including negatives, land here.
         default:
            RecentlyActivity recently = (RecentlyActivity)this.activity;
            InterstitialAd recentlyAd = recently.interstitialAd;
            recentlyAd.show();
      }

   }

   /**
    * The AdError is not inspected; every error kind takes the same path.
    */
   @Override
   public final void onError(Ad ad, AdError error) {
      // On an error the screen's reference is dropped, so the failed ad object is no longer held
      // in the screen's field.
      switch (this.index) {
         case 0:
            ((About)this.activity).interstitialAd = null;
            break;
         case 1:
            ((DefAmActivity)this.activity).interstitialAd = null;
            break;
         case 2:
            ((DefEnActivity)this.activity).interstitialAd = null;
            break;
         case 3:
            ((DefSlActivity)this.activity).interstitialAd = null;
            break;
         case 4:
            FavoriteActivty favorite = (FavoriteActivty)this.activity;
            favorite.interstitialAd = null;
            break;
         case 5:
            ((Intro)this.activity).interstitialAd = null;
            break;
         case 6:
            MainActivity main = (MainActivity)this.activity;
            main.interstitialAd = null;
            break;
         case 7:
            Privacy privacy = (Privacy)this.activity;
            privacy.interstitialAd = null;
            break;
         // As in onAdLoaded, any index outside 0 to 7 is treated as RecentlyActivity.
         default:
            RecentlyActivity recently = (RecentlyActivity)this.activity;
            recently.interstitialAd = null;
      }

   }

   @Override
   public final void onInterstitialDismissed(Ad ad) {
      // Clears the screen's field after the user closes the ad, with the same index-to-screen
      // mapping as onError, so each shown ad is dropped once dismissed.
      switch (this.index) {
         case 0:
            ((About)this.activity).interstitialAd = null;
            break;
         case 1:
            ((DefAmActivity)this.activity).interstitialAd = null;
            break;
         case 2:
            ((DefEnActivity)this.activity).interstitialAd = null;
            break;
         case 3:
            ((DefSlActivity)this.activity).interstitialAd = null;
            break;
         case 4:
            FavoriteActivty favorite = (FavoriteActivty)this.activity;
            favorite.interstitialAd = null;
            break;
         case 5:
            ((Intro)this.activity).interstitialAd = null;
            break;
         case 6:
            MainActivity main = (MainActivity)this.activity;
            main.interstitialAd = null;
            break;
         case 7:
            Privacy privacy = (Privacy)this.activity;
            privacy.interstitialAd = null;
            break;
         default:
            RecentlyActivity recently = (RecentlyActivity)this.activity;
            recently.interstitialAd = null;
      }

   }

   @Override
   public final void onInterstitialDisplayed(Ad ad) {
      int currentIndex = this.index;
   }

   @Override
   public final void onLoggingImpression(Ad ad) {
      int currentIndex = this.index;
   }
}
