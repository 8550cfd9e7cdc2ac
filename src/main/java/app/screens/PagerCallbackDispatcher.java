/*
 * ViewPager2 page-change callback whose kind picks its role. Kind 0 selects the matching tab in a
 * MainActivity's tabLayout when a page is selected. Kind 1 calls update(false) on a
 * SlidingPanelController whenever the scroll state changes or a page is selected. Kind 2 forwards
 * each event in order to a list of callbacks. target holds the MainActivity, controller or list
 * and is cast by kind on every event.
 */
package app.screens;

import app.adapter.SlidingPanelController;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jaltazo.siltignadictionary.activity.MainActivity;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public final class PagerCallbackDispatcher extends ViewPager2.OnPageChangeCallback {
   public final int kind;
   /**
    * Its type depends on kind; a mismatch throws ClassCastException on the first event that casts
    * it.
    */
   public final Object target;

   // Kind 2 forwards every event to a list of callbacks
   public PagerCallbackDispatcher() {
      super();
      this.kind = 2;
      this.target = new ArrayList(3);
   }

   /**
    * Kinds other than 0, 1 and 2 ignore scroll and scroll-state events but still treat target as a
    * callback list in onPageSelected.
    */
   public PagerCallbackDispatcher(int kind, Object target) {
      super();
      this.kind = kind;
      this.target = target;
   }

   @Override
   public void onPageScrollStateChanged(int state) {
      switch (this.kind) {
         case 1:
            ((SlidingPanelController)this.target).update(false);
            return;
         case 2:
            try {
               ArrayList callbacks = (ArrayList)this.target;
               // The size is read once, before any callback runs.
               int size = callbacks.size();
               int callbackIndex = 0;

               while (callbackIndex < size) {
                  Object callback = callbacks.get(callbackIndex);
                  ++callbackIndex;
                  ((ViewPager2.OnPageChangeCallback)callback).onPageScrollStateChanged(state);
               }

               return;
            } catch (ConcurrentModificationException e) {
               throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported",
                       e);
            }
         // Kind 0 does nothing for scroll-state changes.
         default:
            return;
      }

   }

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      switch (this.kind) {
         case 2:
            try {
               ArrayList callbacks = (ArrayList)this.target;
               int size = callbacks.size();
               int callbackIndex = 0;

               while (callbackIndex < size) {
                  Object callback = callbacks.get(callbackIndex);
                  ++callbackIndex;
                  ((ViewPager2.OnPageChangeCallback)callback).onPageScrolled(position, positionOffset, positionOffsetPixels);
               }

               return;
            } catch (ConcurrentModificationException e) {
               throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported",
                       e);
            }
         // Kinds 0 and 1 ignore scroll progress; only the list forwarder passes it on.
         default:
            return;
      }

   }

   @Override
   public final void onPageSelected(int position) {
      switch (this.kind) {
         case 0:
            TabLayout tabLayout = ((MainActivity)this.target).tabLayout;
            TabLayout.Tab tab;
            // Out-of-range positions select null instead of calling getTabAt, e.g. position 5 with
            // 5 tabs passes null.
            if (position >= 0) {
               if (position < tabLayout.getTabCount()) {
                  tab = tabLayout.getTabAt(position);
               } else {
                  tab = null;
               }
            } else {
               tab = null;
            }

            tabLayout.selectTab(tab);
            return;
         case 1:
            ((SlidingPanelController)this.target).update(false);
            return;
         // Reached by kind 2 and by any kind other than 0 and 1.
         default:
            try {
               ArrayList callbacks = (ArrayList)this.target;
               int size = callbacks.size();
               int callbackIndex = 0;

               while (callbackIndex < size) {
                  Object callback = callbacks.get(callbackIndex);
                  ++callbackIndex;
                  ((ViewPager2.OnPageChangeCallback)callback).onPageSelected(position);
               }

               return;
            } catch (ConcurrentModificationException e) {
               throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported",
                       e);
            }
      }

   }
}
