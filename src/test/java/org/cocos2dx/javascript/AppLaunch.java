package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Android launches AppActivity, then the bridge calls given in -Dcalls are made the
 * way the game's scripts make them ("name|arg|arg; name|arg"), each answer printed.
 * Run only when named: mvn -q test -Dtest=AppLaunch -Dcalls="getPrefValue|level"
 */
@RunWith(RobolectricTestRunner.class)
public class AppLaunch {

    @Test
    public void launch() {
        // Robolectric's log output goes to stdout, so it is printed next to each answer.
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AppActivity.class).setup();
        // When -Dcalls is absent, the single empty entry is skipped and the test only launches the
        // activity.
        for (String call : System.getProperty("calls", "").split(";")) {
            call = call.trim();
            if (call.isEmpty()) {
                continue;
            }
            // A limit of -1 keeps trailing empty fields, so "name|" passes one empty argument.
            String[] parts = call.split("\\|", -1);
            Object[] args = Arrays.copyOfRange(parts, 1, parts.length);
            String answer;
            try {
                Method method = bridgeMethod(parts[0], args.length);
                // The method must be static because the receiver is null; String.valueOf prints
                // "null" for null and void results.
                answer = String.valueOf(method.invoke(null, args));
            } catch (InvocationTargetException e) {
                // An exception thrown by the bridge method is reported by its cause, not by the
                // reflection wrapper.
                answer = "threw " + e.getCause();
            } catch (ReflectiveOperationException e) {
                answer = "threw " + e;
            }
            // Posted UI work runs before the answer is printed.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println(call + " -> " + answer);
        }
    }

    /** Wrapper's static method of that name taking that many Strings, as the JS bridge finds it. */
    private static Method bridgeMethod(String name, int argCount) throws NoSuchMethodException {
        Class<?>[] types = new Class<?>[argCount];
        Arrays.fill(types, String.class);
        // Only Wrapper's own methods match, and only with exactly argCount String parameters;
        // setAccessible also lets private ones be called.
        Method method = Wrapper.class.getDeclaredMethod(name, types);
        method.setAccessible(true);
        return method;
    }
}
