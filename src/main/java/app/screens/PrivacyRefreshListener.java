package app.screens;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaltazo.siltignadictionary.activity.Privacy;

/**
 * Privacy's swipe-to-refresh listener: loads the page again (online or offline, as loadPage
 * decides) and stops the refresh indicator.
 */
public final class PrivacyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Privacy activity;

    public PrivacyRefreshListener(Privacy activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.loadPage();
        activity.swipeRefreshLayout.setRefreshing(false);
    }
}
