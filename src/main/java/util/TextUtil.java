/*
 * Joins two strings with +, so a null argument becomes "null".
 */
package util;

public final class TextUtil {
    private TextUtil() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
