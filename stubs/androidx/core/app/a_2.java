package androidx.core.app;

import android.app.Activity;

/**
 * Stand-in for the support library's permission request: the framework's own request.
 */
public final class a_2 {
    public static void i(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
