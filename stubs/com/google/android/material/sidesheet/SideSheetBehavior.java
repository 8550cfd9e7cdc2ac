// Stand-in for Material's SideSheetBehavior: the Material served here (below 1.8) has no side sheet, and later
// ones lack these members. It holds only what app.sidesheet reads and calls: the edge delegate (a), the state (h),
// the hide friction (k), the child width (l), the parent width (m), the parent's inner edge (n) and the inner
// margin (o); w sets the state. It lays out and drags nothing itself.
package com.google.android.material.sidesheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import helper.SheetEdgeDelegate;

public class SideSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public SheetEdgeDelegate a;
    public int h = 5; // hidden until a state is set
    public float k = 0.1f;
    public int l;
    public int m;
    public int n;
    public int o;

    public void w(int state) {
        h = state;
    }
}
