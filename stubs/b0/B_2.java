package b0;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Facebook SDK's set-up entry; no Facebook service is reached. It keeps the
 * app id, the client token and the two flags, and knows whether it was initialised with a context.
 */
public final class B_2 {
    private static final String TAG = "FacebookSdk";
    private static String applicationId;
    private static String clientToken;
    private static boolean flagX;
    private static boolean flagW;
    private static Context context;

    public static void V(String id) {
        applicationId = id;
    }

    public static void Y(String token) {
        clientToken = token;
    }

    /** Initialises the SDK with the ids set so far. */
    public static void M(Context appContext) {
        context = appContext;
        Log.d(TAG, "initialised: app id " + applicationId + ", client token " + clientToken);
    }

    public static void X(boolean value) {
        flagX = value;
    }

    public static void W(boolean value) {
        flagW = value;
    }
}
