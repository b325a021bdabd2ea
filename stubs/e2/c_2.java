package e2;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import kotlin.coroutines.Continuation;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the OneSignal push SDK's entry; no push service is reached. Started with an app
 * id, it makes an id for the user and one for the user's push subscription, and keeps the tags
 * added. Before it is started, reaching the user throws.
 */
public final class c_2 {
    private static final String TAG = "OneSignal";
    private static final Debug debug = new Debug();
    private static final Notifications notifications = new Notifications();
    private static Context context;
    private static User user;

    public static void f(Context appContext, String appId) {
        context = appContext;
        user = new User();
        Log.d(TAG, "started: app id " + appId);
    }

    /** For tests only: back to not started. */
    public static void resetForTest() {
        context = null;
        user = null;
    }

    public static Debug a() {
        return debug;
    }

    public static Notifications b() {
        return notifications;
    }

    public static User e() throws Exception {
        if (user == null) {
            throw new IllegalStateException("OneSignal is not started");
        }
        return user;
    }

    public static final class Debug {
        private C2.c_2 logLevel;

        /**
         * Only stored; nothing here filters logs by it, unlike OneSignal.
         */
        public void setLogLevel(C2.c_2 level) {
            logLevel = level;
        }
    }

    public static final class Notifications {
        /** Answers whether the app holds the notification permission. */
        public Object requestPermission(boolean fallbackToSettings, Continuation continuation) {
            return context != null && context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
        }
    }

    public static final class User {
        private final String onesignalId = UUID.randomUUID().toString();
        private final PushSubscription pushSubscription = new PushSubscription();
        private final Map<String, String> tags = new HashMap<>();

        public String getOnesignalId() {
            return onesignalId;
        }

        public PushSubscription getPushSubscription() {
            return pushSubscription;
        }

        public void addTag(String key, String value) {
            tags.put(key, value);
        }

        public Map<String, String> getTags() {
            return tags;
        }
    }

    public static final class PushSubscription {
        private final String id = UUID.randomUUID().toString();

        public String getId() {
            return id;
        }
    }
}
