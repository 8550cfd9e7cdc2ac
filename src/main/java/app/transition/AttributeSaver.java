/*
 * Forwards each widget's styleable attribute data to its own saveAttributeDataForStyleable method
 * with fixed default style arguments.
 */
package app.transition;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

public abstract class AttributeSaver {
    public static void savePagerAttributes(ViewPager2 pager, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray) {
        pager.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, 0, 0);
    }

    public static void saveCoordinatorAttributes(CoordinatorLayout coordinatorLayout, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray) {
        // Unlike the pager call, this passes a nonzero default style attribute id; the default
        // style resource is 0 in both.
        coordinatorLayout.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, 2130968912, 0);
    }
}
