/*
 * Declares, without implementing, the geometry a side sheet needs for one edge: offsets for its
 * resting positions, margin reads and writes, and tests that turn a drag release or fling velocity
 * into a decision. A subclass supplies the numbers for its edge, so code holding this type calls
 * the same methods whichever side the sheet is on.
 */
package helper;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * The side sheet's edge delegate: the geometry of a sheet that slides in from one edge. See
 * SideSheetEdgeDelegate for the left and right edges.
 */
public abstract class SheetEdgeDelegate {
    public abstract int getMarginEdge(ViewGroup.MarginLayoutParams marginLayoutParams);

    public abstract int getAxisSign();

    public abstract int getMarginValue(ViewGroup.MarginLayoutParams marginLayoutParams);

    public abstract boolean isPastReleaseThreshold(View view, float velocity);

    public abstract int getMinOffset();

    public abstract int getMaxOffset();

    public abstract int getGapOffset();

    public abstract int getCollapsedOffset();

    public abstract boolean shouldHide(View view);

    public abstract boolean isFlingTowardEdge(float velocity);

    public abstract boolean isFlingDominant(float velocityX, float velocityY);

    /**
     * Writes into the given layout params the margin for a sheet of the given size at the given
     * offset.
     */
    public abstract void setMarginForOffset(ViewGroup.MarginLayoutParams marginLayoutParams, int offset, int size);

    /**
     * Maps an offset to a fraction; in the tests, the left edge's maximum offset gives 1.
     */
    public abstract float getOffsetFraction(int offset);

    public abstract void setMarginEdge(ViewGroup.MarginLayoutParams marginLayoutParams, int size);

    public abstract int getParentEdge(CoordinatorLayout coordinatorLayout);

    public abstract int getViewOffset(View view);
}
