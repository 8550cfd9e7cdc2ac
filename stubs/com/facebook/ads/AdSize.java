// Stand-in for Audience Network's AdSize (an ad service, not served from a registry): the banner height the screens ask for.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50(50);

    private final int height;

    AdSize(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
