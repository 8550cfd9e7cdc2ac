package listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import search.PrimaryWordFragment;
import search.SecondaryWordFragment;
import search.TertiaryWordFragment;

/**
 * The search fields' clear buttons: kind 6 Primary, 7 Secondary, any other value Tertiary. Clearing
 * the text lets FilterWatcher hide the button and list every word again.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public ActionClickListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 6:
                ((PrimaryWordFragment) fragment).searchInput.setText("");
                break;
            case 7:
                ((SecondaryWordFragment) fragment).searchInput.setText("");
                break;
            default:
                ((TertiaryWordFragment) fragment).searchInput.setText("");
        }
    }
}
