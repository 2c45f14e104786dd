// Stand-in for Google User Messaging Platform consent (com.google.android.ump:user-messaging-platform, not served
// here): only the members the app calls. There is no consent server, so an update request fails as it would offline.
package com.google.android.ump;

/** Why a consent request or form failed. */
public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public interface ErrorCode {
        int INTERNAL_ERROR = 1;
        int INTERNET_ERROR = 2;
        int INVALID_OPERATION = 3;
        int TIME_OUT = 4;
    }
}
