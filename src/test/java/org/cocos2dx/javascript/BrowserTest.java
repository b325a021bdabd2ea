/*
 * Covers the two in-app browsers and the admin chat. openWebBrowser shows a full-width dialog
 * whose WebView and close control come from X.a_2's ids; its WebViewClient decides per link
 * whether to stay in the page or start another app, and closes the dialog when a finished page
 * reports a completed purchase. openChromeWebBrowser shows a multi-window WebView, each new window
 * in its own dialog. openChatAdmin picks a Messenger target by what is installed and resolvable.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class BrowserTest extends AppTest {

    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private Dialog openNative(String url) {
        Wrapper.openWebBrowser(url);
        // idle() runs anything Wrapper posted to the main looper before the latest dialog is read.
        idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void nativeBrowserShowsFullScreenAndCloses() {
        Dialog dialog = openNative("https://example.org/shop");
        assertTrue(dialog.isShowing());
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, dialog.getWindow().getAttributes().width);
        WebView webView = dialog.findViewById(X.a_2.b);
        assertEquals("https://example.org/shop", shadowOf(webView).getLastLoadedUrl());
        // X.a_2.a is the close control; clicking it dismisses the dialog.
        dialog.findViewById(X.a_2.a).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void linkRules() {
        WebView webView = openNative("https://example.org/shop").findViewById(X.a_2.b);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // fb:, market: and tel: links are consumed (true) and sent out as VIEW intents carrying
        // the link; plain https stays inside, loaded into the same WebView.
        assertTrue(client.shouldOverrideUrlLoading(webView, "fb://profile/1"));
        assertEquals(Uri.parse("fb://profile/1"), nextStarted().getData());

        assertTrue(client.shouldOverrideUrlLoading(webView, "market://details?id=com.game"));
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());

        assertTrue(client.shouldOverrideUrlLoading(webView, "https://example.org/next"));
        assertEquals("https://example.org/next", shadowOf(webView).getLastLoadedUrl());

        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:123"));
        assertEquals(Uri.parse("tel:123"), nextStarted().getData());

        // m.me links return false, yet an intent for the Play Store package is still started.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://m.me/admin42"));
        assertEquals("com.android.vending", nextStarted().getPackage());

        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(webView, "intent://scan/#Intent;scheme=zxing;S.browser_fallback_url=https%3A%2F%2Fexample.org%2Ffallback;end"));
        assertEquals("https://example.org/fallback", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void completedPurchasePageClosesTheBrowser() {
        Dialog dialog = openNative("https://example.org/shop");
        WebView webView = dialog.findViewById(X.a_2.b);
        // Finishing a page makes the client evaluate JavaScript; its callback gets the page HTML
        // as a JSON string and closes the dialog only when that text says the purchase is
        // completed.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://example.org/shop");
        shadowOf(webView).getLastEvaluatedJavascriptCallback().onReceiveValue("\"<html>Pick a pack</html>\"");
        assertTrue(dialog.isShowing());
        shadowOf(webView).getLastEvaluatedJavascriptCallback().onReceiveValue("\"<html>Your purchase is completed</html>\"");
        assertFalse(dialog.isShowing());
    }

    @Test
    public void popupBrowserShowsItsPageAndEachWindow() {
        Wrapper.openChromeWebBrowser("https://example.org/b");
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The popup browser's WebView is the first child of the dialog's content view; no layout
        // id is used.
        WebView webView = (WebView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://example.org/b", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().supportMultipleWindows());

        WebView.WebViewTransport transport = webView.new WebViewTransport();
        Message message = Message.obtain(new Handler(Looper.getMainLooper()), 0, transport);
        // onCreateWindow returns true after putting a new WebView into the transport and showing
        // it in a second dialog; onCloseWindow on that WebView dismisses that dialog.
        assertTrue(shadowOf(webView).getWebChromeClient().onCreateWindow(webView, false, true, message));
        Dialog popup = ShadowDialog.getLatestDialog();
        assertNotSame(dialog, popup);
        assertTrue(popup.isShowing());
        shadowOf(transport.getWebView()).getWebChromeClient().onCloseWindow(transport.getWebView());
        assertFalse(popup.isShowing());
    }

    @Test
    public void chatWithTheAdmin() {
        // Without the Messenger package, the admin chat opens Messenger's Play Store page in the
        // store app.
        Wrapper.openChatAdmin("42");
        Intent store = nextStarted();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.facebook.orca"), store.getData());
        assertEquals("com.android.vending", store.getPackage());

        PackageInfo messenger = new PackageInfo();
        messenger.packageName = "com.facebook.orca";
        shadowOf(activity.getPackageManager()).installPackage(messenger);
        Wrapper.openChatAdmin("42");
        // Once Messenger is installed, its deep link is used with the admin id as the thread id.
        assertEquals(Uri.parse("fb-messenger-public://user-thread/42"), nextStarted().getData());

        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.me/42"));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        Wrapper.openChatAdmin("42");
        assertEquals(Uri.parse("https://m.me/42"), nextStarted().getData());
    }
}
