package androidx.core.content;

import android.content.Context;

/**
 * Stand-in for the support library's permission check: the framework's own check.
 */
public final class a_2 {
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
