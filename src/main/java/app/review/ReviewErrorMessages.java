/*
 * Static lookup tables, filled once at class load, that map the review error codes -1, -2 and -100
 * to a help message and to a symbolic name.
 */
package app.review;

import java.util.HashMap;

public abstract class ReviewErrorMessages {
  public static final HashMap messages;
  public static final HashMap codes;

  static {
    // Keys are autoboxed Integer, so lookups must pass int or Integer values, not long.
    final HashMap messageMap = new HashMap();
    messages = messageMap;
    final HashMap codeMap = new HashMap();
    codes = codeMap;
    messageMap.put(-1, "The Play Store app is either not installed or not the official version.");
    messages.put(-2, "Call first requestReviewFlow to get the ReviewInfo.");
    messages.put(-100, "Retry with an exponential backoff. Consider filing a bug if fails consistently.");
    codes.put(-1, "PLAY_STORE_NOT_FOUND");
    codes.put(-2, "INVALID_REQUEST");
    codes.put(-100, "INTERNAL_ERROR");
  }
}
