package compat;

import android.view.View;

/**
 * View calls that transitions need, for API levels where the platform has no public form: the
 * transition alpha is the view's alpha, and bounds are set edge by edge.
 */
public class ViewUtilsBase {
    public void setTransitionAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    public float getTransitionAlpha(View view) {
        return view.getAlpha();
    }

    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }
}
