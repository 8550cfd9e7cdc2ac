/*
 * On API 29 and later, forwards transition alpha and bounds to the View methods the platform made
 * public there, instead of the base class's plain alpha and its edge-by-edge setters.
 */
package app.transition;

import android.view.View;

/**
 * API 29 and later: the platform's public transition alpha and setLeftTopRightBottom.
 */
public class ViewUtilsApi29 extends ViewUtilsApi23 {
    @Override
    public void setTransitionAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    @Override
    public float getTransitionAlpha(View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }
}
