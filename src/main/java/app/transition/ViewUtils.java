/*
 * Routes view helper calls to an implementation picked once by SDK level: API 29 and up, 23 and
 * up, 22 and up, or the base class below that.
 */
package app.transition;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import compat.ViewUtilsBase;

public abstract class ViewUtils {

    public static final ViewProperty TRANSLATION_ALPHA;

    /**
     * Assigned in the static block before any call; the static methods only delegate to it.
     */
    public static ViewUtilsBase impl;

    static {
        // The checks run from the highest level down, so API 30 gets ViewUtilsApi29 and API 22
        // gets ViewUtilsApi22.
        if (Build.VERSION.SDK_INT >= 29)
            impl = new ViewUtilsApi29();
        else if (Build.VERSION.SDK_INT >= 23)
            impl = new ViewUtilsApi23();
        else if (Build.VERSION.SDK_INT >= 22)
            impl = new ViewUtilsApi22();
        else
            impl = new ViewUtilsBase();
        TRANSLATION_ALPHA = new ViewProperty(Float.class, "translationAlpha", 5);
        new ViewProperty(Rect.class, "clipBounds", 6);
    }

    public static void setTransitionAlpha(View view, int alpha) {
        impl.setTransitionAlpha(view, alpha);
    }

    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        impl.setLeftTopRightBottom(view, left, top, right, bottom);
    }

}
