/*
 * Static holders that AdInitializer fills: the preference store and the ad unit id.
 */
package app.ads2;

import android.content.SharedPreferences;

public final class AdPrefs {
    public static SharedPreferences prefs = null;

    public static String adUnitId = "";
}
