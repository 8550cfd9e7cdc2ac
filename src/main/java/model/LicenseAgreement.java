package model;

/**
 * Set by the license screen's disagree button and read by MainActivity.onResume, which then closes
 * the app. Kept in memory only.
 */
public final class LicenseAgreement {
    public static boolean exitApp;
}
