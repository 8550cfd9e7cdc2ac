// Stand-in for Audience Network's Ad (an ad service, not served from a registry): the type its listeners receive.
package com.facebook.ads;

public interface Ad {
}
