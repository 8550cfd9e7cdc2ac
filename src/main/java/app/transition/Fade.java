/*
 * Records each view's visibility and parent before and after a change. In mode IN it animates
 * transition alpha from 0 to 1 on views that became visible. In mode OUT it animates from 1 to 0
 * on views that stopped being visible. Other views get no animator.
 */
package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fades views in (mode 1) as they become visible, or out (mode 2) as they are hidden. A view that
 * fades out stays visible until its fade ends.
 */
public final class Fade extends Transition {
    public static final int IN = 1;
    public static final int OUT = 2;
    public final int mode;

    public Fade(int mode) {
        this.mode = mode;
    }

    private static void captureVisibility(TransitionValues values) {
        values.values.put("fade:visibility", values.view.getVisibility());
        values.values.put("fade:parent", values.view.getParent());
    }

    @Override
    public void captureStartValues(TransitionValues values) {
        captureVisibility(values);
    }

    @Override
    public void captureEndValues(TransitionValues values) {
        captureVisibility(values);
    }

    /**
     * A view counts as visible only if it was captured, had a parent and was VISIBLE; INVISIBLE,
     * GONE or parentless views all count as not visible.
     */
    private static boolean isVisible(TransitionValues values) {
        return values != null && values.values.get("fade:parent") != null
                && (Integer) values.values.get("fade:visibility") == View.VISIBLE;
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues start, TransitionValues end) {
        if (mode == IN && !isVisible(start) && isVisible(end)) {
            // Alpha starts at 0, so the view is transparent until the animator begins.
            ViewUtils.setTransitionAlpha(end.view, 0);
            return ObjectAnimator.ofFloat(end.view, ViewUtils.TRANSLATION_ALPHA, 0f, 1f);
        }
        // The parent is checked on the live view, not from the captured values, so a view detached
        // since capture is skipped.
        if (mode == OUT && isVisible(start) && end != null && !isVisible(end) && end.view.getParent() != null) {
            final View view = end.view;
            final int endVisibility = view.getVisibility();
            view.setVisibility(View.VISIBLE);
            Animator animator = ObjectAnimator.ofFloat(view, ViewUtils.TRANSLATION_ALPHA, 1f, 0f);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Restores the visibility that layout set and resets alpha to 1, so the view
                    // looks normal if it is shown again.
                    view.setVisibility(endVisibility);
                    ViewUtils.setTransitionAlpha(view, 1);
                }
            });
            return animator;
        }
        return null;
    }
}
