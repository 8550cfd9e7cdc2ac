package command;

import android.view.View;

/**
 * An action run on a view, such as an accessibility action; true when it was handled.
 */
public interface ViewCommand {
    boolean onTapped(View view);
}
