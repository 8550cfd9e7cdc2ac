/*
 * Tap command that passes its fixed state value to the side sheet behavior's method w, and always
 * reports the tap as handled by returning true.
 */
package app.sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import command.ViewCommand;

public final class StateChangeListener implements ViewCommand {
    public StateChangeListener(SideSheetBehavior sidesheetBehavior, int state) {
        this.behavior = sidesheetBehavior;
        this.state = state;
    }

    public final SideSheetBehavior behavior;
    public final int state;

    @Override
    public final boolean onTapped(View view) {
        this.behavior.w(this.state);
        return true;
    }
}
