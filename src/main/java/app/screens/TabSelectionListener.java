/*
 * Moves MainActivity's pager to the position of the tab the user selects; unselect and reselect
 * events are ignored.
 */
package app.screens;

import com.google.android.material.tabs.TabLayout;
import com.jaltazo.siltignadictionary.activity.MainActivity;

/**
 * MainActivity's tab listener: selecting a tab shows its page.
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
   public final MainActivity activity;

   public TabSelectionListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onTabSelected(TabLayout.Tab tab) {
      // The tab position is used directly as the page index, so tabs and pages must be in the same
      // order.
      activity.viewPager.setCurrentItem(tab.getPosition());
   }

   @Override
   public final void onTabUnselected(TabLayout.Tab tab) {
   }

   @Override
   public final void onTabReselected(TabLayout.Tab tab) {
   }
}
