/*
 * Animates a side sheet's edge margin on each ValueAnimator frame. Interpolation.lerp computes the
 * margin from the start margin, the animated fraction and 0, and the result is written to the
 * layout params through the behavior's field a before a layout is requested.
 */
package app.sidesheet;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import animation.Interpolation;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class MarginAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final SideSheetBehavior behavior;
    public MarginAnimationListener(SideSheetBehavior behaviour, ViewGroup.MarginLayoutParams marginLayoutParams,
            int startMargin, View view) {
        this.behavior = behaviour;
        this.params = marginLayoutParams;
        this.startMargin = startMargin;
        this.contentView = view;
    }

    public final ViewGroup.MarginLayoutParams params;
    public final int startMargin;
    public final View contentView;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        behavior.a.setMarginEdge(
                params,
                Interpolation.lerp(startMargin, valueAnimator.getAnimatedFraction(), 0));
        // Changing the params alone does not move the view; requestLayout makes the new margin
        // take effect on the next layout pass.
        contentView.requestLayout();
    }
}
