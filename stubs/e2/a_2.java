package e2;

import coroutines.SuspendCallback;

/**
 * Stand-in for the OneSignal push SDK's continuation helper.
 */
public final class a_2 {
    /** A continuation that wants no result. */
    public static SuspendCallback a() {
        return new SuspendCallback() {
        };
    }
}
