// Stand-in for Audience Network's banner AdView (an ad service, not served from a registry): an empty view that
// takes its place in the layout; loading fetches nothing.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
