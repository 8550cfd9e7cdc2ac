// Stand-in for Audience Network's AdSize (an ad service, not served from a registry): the banner height the screens ask for.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
