/*
 * Hides the soft keyboard as soon as a result list leaves the idle scroll state. It takes the
 * window token from the search field of the fragment that kind selects. It holds only kind and
 * fragment, and onScroll does nothing.
 */
package scroll;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import search.PrimaryWordFragment;
import search.SecondaryWordFragment;
import search.TertiaryWordFragment;

/**
 * The result lists' scroll listener: kind 1 Primary, 2 Secondary, any other value Tertiary. Once
 * the user starts scrolling, the keyboard is hidden so that the list has the screen.
 */
public final class ScrollListener implements AbsListView.OnScrollListener {
    public final int kind;
    public final Fragment fragment;

    public ScrollListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // Idle means scrolling has stopped. Touch-scroll and fling both go on, so one gesture that
        // turns into a fling asks to hide the keyboard twice.
        if (scrollState == SCROLL_STATE_IDLE) {
            return;
        }
        EditText searchInput;
        // The fragment must be of the class kind names. For example, kind 1 with any fragment
        // other than PrimaryWordFragment throws ClassCastException.
        switch (kind) {
            case 1:
                searchInput = ((PrimaryWordFragment) fragment).searchInput;
                break;
            case 2:
                searchInput = ((SecondaryWordFragment) fragment).searchInput;
                break;
            default:
                searchInput = ((TertiaryWordFragment) fragment).searchInput;
        }
        InputMethodManager keyboard = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The search field's window token names the window whose keyboard is hidden. Flag 0 hides
        // it however it was opened.
        keyboard.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
