/*
 * Exercises Wrapper's push and Facebook set-up: OneSignal start-up, its saved app id and tags, the
 * Facebook init log, and when the notification permission is requested.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class PushTest extends AppTest {

    @Before
    public void pushNotStarted() {
        e2.c_2.resetForTest();
    }

    @Test
    public void oneSignalKeepsTagsAndAnswersIds() throws Exception {
        // Asking for the user id before any initOneSignal throws IllegalStateException.
        assertThrows(IllegalStateException.class, Wrapper::getOneSignalUserId);
        Wrapper.initOneSignal("app-1");
        Wrapper.sendTagOneSignal("level", "7");
        // initOneSignal saves the app id in the shared values under O_ID, which a later start
        // reuses.
        assertEquals("app-1", Wrapper.getPrefValue("O_ID"));
        assertEquals("7", e2.c_2.e().getTags().get("level"));
        assertFalse(Wrapper.getOneSignalUserId().isEmpty());
        assertNotEquals(Wrapper.getOneSignalUserId(), Wrapper.getOneSignalPubSubId());
    }

    @Test
    public void newStartRestartsOneSignalWithTheSavedAppId() throws Exception {
        Wrapper.initOneSignal("app-1");
        e2.c_2.resetForTest();
        Robolectric.buildActivity(AppActivity.class).setup();
        // Two starts are logged, one from initOneSignal and one from the relaunched activity
        // reading the saved app id; the last call would throw if that relaunch had not started it.
        assertEquals(List.of("started: app id app-1", "started: app id app-1"), logs("OneSignal"));
        Wrapper.getOneSignalUserId();
    }

    @Test
    public void facebookSdkSetUp() {
        Wrapper.initFbSdk("1234", "token-x");
        // Ids are set before initialising, so the init log already holds both.
        assertEquals(List.of("initialised: app id 1234, client token token-x"), logs("FacebookSdk"));
    }

    @Test
    public void notificationPermissionAskedOnlyWhenDenied() {
        Wrapper.requestNotificationPermission();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // With the permission not granted, it is asked for with request code 1.
        assertEquals(1, request.requestCode);
        assertEquals(List.of(Manifest.permission.POST_NOTIFICATIONS), List.of(request.requestedPermissions));

        AppActivity granted = Robolectric.buildActivity(AppActivity.class).setup().get();
        shadowOf(granted.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Wrapper now acts on the newest activity, where the permission is granted, so nothing is
        // requested.
        Wrapper.requestNotificationPermission();
        assertNull(shadowOf(granted).getLastRequestedPermission());
    }
}
