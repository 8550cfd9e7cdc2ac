/*
 * Supplies ViewPager2 with one new fragment per tab and fixes the tab count at three. Position 0
 * gets TertiaryWordFragment, 1 gets PrimaryWordFragment, and every other position gets
 * SecondaryWordFragment.
 */
package dictionary;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import search.PrimaryWordFragment;
import search.SecondaryWordFragment;
import search.TertiaryWordFragment;

/**
 * The three language pages in tab order: Siltigna (table sl), Amharic (am), English (en).
 */
public final class TabsPagerAdapter extends FragmentStateAdapter {
    public TabsPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Since getItemCount returns 3, only positions 0 to 2 are asked for, and position 2
        // reaches the default branch.
        switch (position) {
            case 0:
                return new TertiaryWordFragment();
            case 1:
                return new PrimaryWordFragment();
            default:
                return new SecondaryWordFragment();
        }
    }

    @Override
    public int getItemCount() {
        return 3;
    }
}
