package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Keeps the fragment of a ViewPager2's current page resumed and caps the other pages at started,
 * as pages change. Pages are the fragments a FragmentStateAdapter tagged "f" + item id.
 */
public final class SlidingPanelController {
    public final ViewPager2 pager;
    public final FragmentManager fragmentManager;
    public long primaryItemId = RecyclerView.NO_ID;

    public SlidingPanelController(ViewPager2 pager, FragmentManager fragmentManager) {
        this.pager = pager;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Does nothing while the pager scrolls or the state is saved, or when the current page is
     * already the primary one and the data set did not change.
     */
    public final void update(boolean dataSetChanged) {
        RecyclerView.Adapter adapter = pager.getAdapter();
        if (adapter == null || pager.getScrollState() != ViewPager2.SCROLL_STATE_IDLE || fragmentManager.isStateSaved()) {
            return;
        }
        int current = pager.getCurrentItem();
        if (current >= adapter.getItemCount()) {
            return;
        }
        long currentId = adapter.getItemId(current);
        if (currentId == primaryItemId && !dataSetChanged) {
            return;
        }
        primaryItemId = currentId;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentManager.getFragments()) {
            boolean primary = ("f" + currentId).equals(fragment.getTag());
            transaction.setMaxLifecycle(fragment, primary ? Lifecycle.State.RESUMED : Lifecycle.State.STARTED);
            fragment.setMenuVisibility(primary);
        }
        if (!transaction.isEmpty()) {
            transaction.commitNow();
        }
    }
}
