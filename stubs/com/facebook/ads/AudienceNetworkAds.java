// Stand-in for Audience Network's SDK entry point (an ad service, not served from a registry): there is no
// network to set up, so initialising does nothing.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
