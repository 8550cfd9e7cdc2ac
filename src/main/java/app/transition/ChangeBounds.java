/*
 * Captures each view's layout bounds and parent before and after a change. For a view whose bounds
 * changed, it makes a 0-to-1 animator that sets the view's bounds by linear interpolation on each
 * frame.
 */
package app.transition;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Moves and resizes each view that kept its parent from its start bounds to its end bounds.
 */
public final class ChangeBounds extends Transition {
    private static void captureBounds(TransitionValues values) {
        View view = values.view;
        values.values.put("changeBounds:bounds", new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom()));
        values.values.put("changeBounds:parent", view.getParent());
    }

    @Override
    public void captureStartValues(TransitionValues values) {
        captureBounds(values);
    }

    @Override
    public void captureEndValues(TransitionValues values) {
        captureBounds(values);
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues start, TransitionValues end) {
        // A view present in only one scene, or whose parent changed, is not animated; parents are
        // compared by reference.
        if (start == null || end == null || start.values.get("changeBounds:parent") != end.values.get("changeBounds:parent")) {
            return null;
        }
        final Rect from = (Rect) start.values.get("changeBounds:bounds");
        final Rect to = (Rect) end.values.get("changeBounds:bounds");
        if (from.equals(to)) {
            return null;
        }
        final View view = end.view;
        // The view is put back at its start bounds before the animator runs, because the end
        // values were captured after layout had already placed it at its end bounds.
        ViewUtils.setLeftTopRightBottom(view, from.left, from.top, from.right, from.bottom);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(animation -> {
            float f = animation.getAnimatedFraction();
            // Each edge moves on its own: from.left 0 and to.left 100 at fraction 0.25 give left
            // 25.
            ViewUtils.setLeftTopRightBottom(view,
                    Math.round(from.left + (to.left - from.left) * f), Math.round(from.top + (to.top - from.top) * f),
                    Math.round(from.right + (to.right - from.right) * f), Math.round(from.bottom + (to.bottom - from.bottom) * f));
        });
        return animator;
    }
}
