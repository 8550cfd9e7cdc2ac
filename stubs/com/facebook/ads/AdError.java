// Stand-in for Audience Network's AdError (an ad service, not served from a registry): the error type its listeners receive.
package com.facebook.ads;

public class AdError {
}
