package runtime.log;

import android.os.Build;
import android.util.Log;

/**
 * Internal logging helper.
 */
public final class RuntimeLogger {
    // Prefixes the tag; below API 26 tags are cut to 23 characters.
    public static String buildTag(String tagName) {
        String tag = "TRuntime." + tagName;
        // "TRuntime." has 9 characters, so below API 26 any name longer than 14 characters is cut.
        return (Build.VERSION.SDK_INT < 26 && tag.length() > 23 ? tag.substring(0, 23) : tag);
    }

    /**
     * Write a debug message to the log.
     * Conditionally logs only if {@code Log.isLoggable} for the specified tag at the DEBUG level.
     */
    public static void logDebug(Object obj, String tagName, String format) {
        String tag = buildTag(tagName);

        if (Log.isLoggable(tag, Log.DEBUG)) {
            // Formatting happens only after the level check, so a disabled tag costs no
            // String.format. The format string receives a single argument.
            Log.d(tag, String.format(format, obj));
        }
    }

    /**
     * Write an error message to the log.
     */
    public static void logError(String tagName, String message, Exception ex) {
        String tag = buildTag(tagName);

        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, message, ex);
        }
    }
}
