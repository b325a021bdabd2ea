/*
 * Tests Wrapper's device, storage and UI helpers on a Robolectric-started AppActivity: Build and
 * telephony values are set through shadows, then Wrapper's answers, the scripts and clipboard it
 * writes and the dialogs and toasts it shows are checked.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

public class WrapperTest extends AppTest {

    @Test
    public void startHandsTheActivityToWrapper() {
        // Passes once start() has launched AppActivity, whose onCreate hands itself to Wrapper.
        assertEquals("org.cocos2dx.javascript", Wrapper.getPackageName());
    }

    @Test
    public void deviceFactsComeFromBuildAndAndroidId() {
        ShadowBuild.setManufacturer("Acme");
        ShadowBuild.setModel("X1");
        // User agent is manufacturer and model joined by a colon: Acme and X1 give Acme:X1.
        assertEquals("Acme:X1", Wrapper.getUserAgent());
        String id = Wrapper.getDeviceId();
        // The device id is 32 upper-case hex digits, the same on each call, and changes when
        // ANDROID_ID does.
        assertTrue(id, id.matches("[0-9A-F]{32}"));
        assertEquals(id, Wrapper.getDeviceId());
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "another-device");
        assertNotEquals(id, Wrapper.getDeviceId());
    }

    @Test
    public void emulatorRules() {
        assertFalse(Wrapper.isEmulator());
        assertFalse(Wrapper.isRunningOnEmulator());

        ShadowBuild.setFingerprint("generic/sdk/x86");
        assertTrue(Wrapper.isEmulatorByFs());
        assertTrue(Wrapper.isRunningOnEmulator());
        // Each case resets Build so only the value under test is set.
        ShadowBuild.reset();

        ShadowBuild.setHardware("ranchu");
        assertTrue(Wrapper.isEmulatorByFs());
        assertTrue(Wrapper.isRunningOnEmulator());
        ShadowBuild.reset();

        ShadowBuild.setProduct("sdk_gphone64_arm64");
        assertTrue(Wrapper.isEmulator());
        // A gphone product alone satisfies isEmulator but not isRunningOnEmulator, which the
        // fingerprint and hardware cases do satisfy.
        assertFalse(Wrapper.isRunningOnEmulator());
        ShadowBuild.reset();

        ShadowBuild.setBrand("generic");
        // Brand generic alone is not enough for isEmulatorByFs; adding device generic_x86 is.
        assertFalse(Wrapper.isEmulatorByFs());
        ShadowBuild.setDevice("generic_x86");
        assertTrue(Wrapper.isEmulatorByFs());
        ShadowBuild.reset();

        shadowOf(activity.getSystemService(TelephonyManager.class)).setNetworkOperatorName("Android");
        // A network operator named Android counts as an emulator for both the IP check and
        // isEmulator.
        assertTrue(Wrapper.isEmulatorBasedOnIP());
        assertTrue(Wrapper.isEmulator());
    }

    @Test
    public void telephonyFacts() {
        TelephonyManager tm = activity.getSystemService(TelephonyManager.class);
        shadowOf(tm).setSimCountryIso("vn");
        shadowOf(tm).setNetworkOperatorName("Viettel");
        assertEquals("vn", Wrapper.getSimCountryIso());
        assertEquals("Viettel", Wrapper.getProviderName());
    }

    @Test
    public void networkCountryOfASingleSimPhone() {
        TelephonyManager singleSim = new TelephonyManager(activity) {
            @Override
            public String getNetworkCountryIso(int slotIndex) {
                // Only slot 0 answers; the test passes only if Wrapper's country lookup lands on
                // slot 0 of a single-SIM phone.
                if (slotIndex != 0) {
                    throw new IllegalArgumentException("invalid slot index " + slotIndex);
                }
                return "vn";
            }
        };
        shadowOf(activity.getApplication()).setSystemService(Context.TELEPHONY_SERVICE, singleSim);
        assertEquals("vn", Wrapper.getNetworkCountryIso());
    }

    @Test
    public void appInstalledOrNot() {
        assertTrue(Wrapper.appInstalledOrNot("org.cocos2dx.javascript"));
        assertFalse(Wrapper.appInstalledOrNot("com.facebook.orca"));
    }

    @Test
    public void savedValues() {
        // A key never saved reads back as an empty string, not null.
        assertEquals("", Wrapper.getPrefValue("level"));
        Wrapper.setPrefValue("level", "7");
        assertEquals("7", Wrapper.getPrefValue("level"));
    }

    @Test
    public void callbackEscapesForJs() {
        Wrapper.callback("ev", "a\"b\\c\nd<e>");
        assertEquals(Collections.singletonList("window.NativeListener.onReceive(\"ev\", \"a\\\"b\\\\c\\nd\\u003ce\\u003e\")"), scripts());
    }

    @Test
    public void copyToClipboard() {
        Wrapper.copyToClipboard("hello");
        // idle() first, so any work Wrapper posted to the main looper has run before the clipboard
        // is read.
        idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void pushToken() {
        Wrapper.setFCMToken("token-1");
        assertEquals("token-1", Wrapper.getFCMToken());
    }

    @Test
    public void tellThePlayer() {
        Wrapper.showMessage("Title", "Body");
        idle();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Title", shadowOf(alert).getTitle().toString());
        assertEquals("Body", shadowOf(alert).getMessage().toString());
        // The alert's neutral button closes it.
        alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertFalse(alert.isShowing());

        Wrapper.showToast("Hi");
        idle();
        assertEquals("Hi", ShadowToast.getTextOfLatestToast());
        // Toasts are shown with the long duration.
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }
}
