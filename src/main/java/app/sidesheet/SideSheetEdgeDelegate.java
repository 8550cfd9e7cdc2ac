/*
 * Supplies edge-specific geometry for a side sheet on either the left or the right edge of its
 * parent. Each method switches on side and returns the left-edge or right-edge form of a margin,
 * offset, threshold or direction test. Offsets come from the behavior's fields l, m, n and o, read
 * at each call, so results follow any change to those fields. Several methods build on others: on
 * the right edge, getCollapsedOffset and shouldHide call getMaxOffset, and getOffsetFraction uses
 * getMinOffset and getMaxOffset.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

import helper.SheetEdgeDelegate;

public final class SideSheetEdgeDelegate extends SheetEdgeDelegate {
    // 0 for a sheet on the left edge, anything else for the right edge
    public final int side;
    public final SideSheetBehavior behavior;

    @Override
    public final int getMarginEdge(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (side) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    public SideSheetEdgeDelegate(SideSheetBehavior behavior, int side) {
        this.side = side;
        this.behavior = behavior;
    }

    /**
     * Only the left edge gives a nonzero value here.
     */
    @Override
    public final int getAxisSign() {
        switch (side) {
            case 0:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public final int getMarginValue(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (side) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    @Override
    public final boolean isPastReleaseThreshold(View view, float velocity) {
        switch (this.side) {
            case 0:
                // Projects the view's edge by velocity times behavior field k and tests the
                // magnitude against 0.5, e.g. velocity -2, k 10 and left 19 give |-20 + 19| = 1,
                // which passes.
                return Math.abs((velocity * this.behavior.k) + ((float) view.getLeft())) > 0.5f;
            default:
                return Math.abs((velocity * this.behavior.k) + ((float) view.getRight())) > 0.5f;
        }
    }

    @Override
    public final int getMinOffset() {
        switch (this.side) {
            case 0:
                // For example, l 300 and o 16 give a left-edge minimum of -316, while the right
                // edge returns m unchanged.
                return -this.behavior.l - this.behavior.o;
            default:
                return this.behavior.m;
        }
    }

    @Override
    public final int getMaxOffset() {
        switch (this.side) {
            case 0:
                // Clamped at zero, so on the right edge m 200, l 300 and o 16 yield 0 rather than
                // -116.
                return Math.max(0, this.behavior.o + this.behavior.n);
            default:
                return Math.max(0, (this.behavior.m - this.behavior.l) - this.behavior.o);
        }
    }

    @Override
    public final int getGapOffset() {
        switch (this.side) {
            case 0:
                return this.behavior.o;
            default:
                return this.behavior.m;
        }
    }

    @Override
    public final int getCollapsedOffset() {
        switch (this.side) {
            case 0:
                return -this.behavior.l;
            default:
                // The right edge's collapsed position equals its max offset, so the two always
                // move together.
                return getMaxOffset();
        }
    }

    @Override
    public final boolean shouldHide(View view) {
        switch (this.side) {
            case 0:
                // Integer midpoints: with max 40 and min -316 the left edge hides once the view's
                // right side is below 178. The right edge hides once its left side passes the
                // midpoint of max and m.
                return view.getRight() < (this.getMaxOffset() - this.getMinOffset()) / 2;
            default:
                return view.getLeft() > (this.getMaxOffset() + this.behavior.m) / 2;
        }
    }

    @Override
    public final boolean isFlingTowardEdge(float velocity) {
        switch (this.side) {
            case 0:
                // Zero velocity returns false on both edges.
                return velocity > 0.0f;
            default:
                return velocity < 0.0f;
        }
    }

    @Override
    public final boolean isFlingDominant(float velocityX, float velocityY) {
        // The check does not depend on side; e.g. (600, 100) passes, while (400, 100) fails the
        // 500 floor.
        return Math.abs(velocityX) > Math.abs(velocityY) && Math.abs(velocityX) > 500.0f;
    }

    @Override
    public final void setMarginForOffset(ViewGroup.MarginLayoutParams marginLayoutParams, int offset, int size) {
        switch (this.side) {
            case 0:
                // Nothing is written when offset exceeds m. The left edge stores size as given,
                // and the right edge stores m - offset, e.g. m 1080 and offset 1000 give 80.
                if (offset <= this.behavior.m) {
                    marginLayoutParams.leftMargin = size;
                }
                break;
            default:
                if (offset > this.behavior.m) break;
                marginLayoutParams.rightMargin = this.behavior.m - offset;
        }
    }

    /**
     * The left edge gives (offset - min) / (max - min) and the right edge gives (m - offset) / (m -
     * max). A zero span yields infinity or NaN rather than an exception.
     */
    @Override
    public final float getOffsetFraction(int offset) {
        float f = 0.0f;
        switch (this.side) {
            case 0:
                // For example, min -316, max 40 and offset -138 give 178 / 356 = 0.5.
                f = this.getMinOffset();
                return ((float) offset - f) / (float) (this.getMaxOffset() - this.getMinOffset());
            default:
                f = this.behavior.m;
                return (f - (float) offset) / (f - this.getMaxOffset());
        }
    }

    @Override
    public final void setMarginEdge(ViewGroup.MarginLayoutParams marginLayoutParams, int size) {
        switch (this.side) {
            case 0:
                marginLayoutParams.leftMargin = size;
                break;
            default:
                marginLayoutParams.rightMargin = size;
        }
    }

    @Override
    public final int getParentEdge(CoordinatorLayout coordinatorLayout) {
        switch (this.side) {
            case 0:
                return coordinatorLayout.getLeft();
            default:
                return coordinatorLayout.getRight();
        }
    }

    @Override
    public final int getViewOffset(View view) {
        switch (this.side) {
            case 0:
                return view.getRight() + this.behavior.o;
            default:
                return view.getLeft() - this.behavior.o;
        }
    }
}
