/*
 * Handler subclass that adds no behavior to android.os.Handler.
 */
package app.auth.signin;

import android.os.Handler;

public class CallbackHandler extends Handler {
}
