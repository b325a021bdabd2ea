/*
 * Static bridge between a Cocos2d-x JavaScript game and the Android activity stored by
 * setActivity, which almost every method reads, so setActivity must run first. It answers script
 * queries for device, network, SIM and preference data, and it opens dialogs, toasts, chat links
 * and in-app WebView dialogs on the UI thread. Results go back to script through callback, which
 * escapes both strings and evaluates a window.NativeListener.onReceive call on the GL thread.
 * Purchases run as a chain: initGoogleBilling builds the shared billingClient and calls
 * establishConnection; getSingleInAppDetail records lastPrdId and queries the product;
 * LaunchPurchaseFlow starts the flow; the listener built in initGoogleBilling hands each listed
 * purchase to handlePurchase; and ConsumePurchase finally emits an iapCallback event.
 * initOneSignal saves its app id so that setActivity can repeat the setup on later launches.
 */
package org.cocos2dx.javascript;

import X.b_2;

import Y.h_2;
import Y.j_2;
import Y.k_2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import b0.B_2;
import b0.l_2;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.f_2;
import com.android.billingclient.api.g_2;

import java.net.URISyntaxException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * All state here is static, so the activity, billing client, token and last product id are shared
 * by every caller in the process, and a second setActivity replaces the activity for all of them.
 */
public class Wrapper {
    /**
     * Null until setActivity runs; methods that touch it before then throw a NullPointerException
     * unless their own catch block takes it.
     */
    private static AppActivity activity;
    private static l_2 callbackManager;
    /**
     * Empty until setFCMToken stores a token; getFCMToken returns whatever value is current.
     */
    private static String mFCMToken= "";
    private static final String ONESIGNAL_APP_ID = "";
    /**
     * Evaluates to "Wrapper===" and tags most log lines in this class.
     */
    private static final String TAG = Wrapper.class.getSimpleName()+"===";
    /**
     * Assigned only in initGoogleBilling; the billing methods called before that dereference null,
     * and each of them catches and logs or prints the resulting exception.
     */
    private static com.android.billingclient.api.a_2 billingClient;
    /**
     * Product id from the latest getSingleInAppDetail call; handlePurchase consumes a purchase
     * only when one of the strings in purchase.b() equals it, ignoring case.
     */
    private static String lastPrdId ="";


    /**
     * Takes the resolver from the activity and delegates; the hash it returns is built by the
     * one-argument overload below.
     */
    public static String getDeviceId() {
        final ContentResolver cr = activity.getContentResolver();
        return getDeviceId(cr);
    }

    /**
     * Builds a j_2 from purchase.c() and passes it with a listener to billingClient.b. Script
     * hears about the purchase only from that listener, so nothing is sent if this call throws
     * (the exception is printed) or if the listener's result has a nonzero b().
     */
    static void ConsumePurchase(Purchase purchase){
        try {
            j_2 consumeParams =
                    j_2.b()
                            .b(purchase.c())
                            .a();

            k_2 listener = new k_2() {
                @Override
                public void a (com.android.billingclient.api.d_2 billingResult, String s) {
                    if (billingResult.b() != 0) {
                        return;
                    }
                    // java.util.Base64 exists only from API 26, hence the split. The older
                    // android.util encoder with DEFAULT wraps long output and ends it with a
                    // newline, so the payload can contain line breaks, which escapeJsString turns
                    // into \n before the text reaches script.
                    String base64;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        base64 =  Base64.getEncoder().encodeToString(purchase.a().getBytes());
                    } else {
                        base64 = android.util.Base64.encodeToString(purchase.a().getBytes(), android.util.Base64.DEFAULT);

                    }
                    // The data is Base64 text of purchase.a() in the platform default charset, so
                    // script has to decode it before use.
                    Wrapper.callback("iapCallback",base64);
                }
            };
            Wrapper.billingClient.b(consumeParams , listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the single f_2 chosen by getSingleInAppDetail in a one-element list of c_2.b_2, builds
     * c_2 from that list and passes it with the activity to billingClient.c. Exceptions are
     * printed only and never reported to script.
     */
    static void LaunchPurchaseFlow(f_2 skuDetailsParams){
        try {
            ArrayList<c_2.b_2> productList = new
                    ArrayList<>();

            c_2.b_2 prod =
                    c_2.b_2
                            .a()
                            .b(skuDetailsParams)
                            .a();
            productList.add(prod);
            // Launch the billing flow
            c_2 billingFlowParams = c_2.a()
                    .b(productList)
                    .a();
            billingClient.c(activity, billingFlowParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Returns true when getPackageInfo finds the package and false on NameNotFoundException; any
     * other exception reaches the caller, which for openChatAdmin is its outer catch.
     */
    public static boolean appInstalledOrNot(String uri) {
        PackageManager pm = activity.getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        }
        catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(ContentResolver cr) {
        // The prefix is "35" followed by fourteen digits, each one the length modulo 10 of a Build
        // string or of the package name. For example, a BOARD of "goldfish" (length 8) adds the
        // digit 8 and a 12-character MODEL adds 2, giving a 16-character prefix.
        String m_szDevIDShort = "35" +
                (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) +

                (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) +

                (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10) +

                (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10) +

                (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) +

                (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10) +

                (Build.USER.length() % 10) + (activity.getApplicationContext().getPackageName().length() % 10);

        // Concatenating with "" turns a null ANDROID_ID into the text "null", so the hash input is
        // never null.
        String m_szAndroidID = "" + Settings.Secure.getString(cr, Settings.Secure.ANDROID_ID);
        String m_szUniqueID = m_szDevIDShort + m_szAndroidID;

        String _id;
        try {
            MessageDigest m_md5 = MessageDigest.getInstance("MD5");
            m_md5.update(m_szUniqueID.getBytes(), 0, m_szUniqueID.length());
            byte[] p_md5Data = m_md5.digest();
            String m_szUniqueID_MD5 = "";
            // Each of the 16 digest bytes becomes two hex digits. A leading zero is added by hand
            // because toHexString drops it: 0x0A gives "a" and is padded to "0a". After
            // toUpperCase the id is 32 characters long, for example starting "0A".
            for (byte p_md5Datum : p_md5Data) {
                int b = (0xFF & p_md5Datum);
                if (b <= 0xF) m_szUniqueID_MD5 += "0";
                m_szUniqueID_MD5 += Integer.toHexString(b);
            }

            _id = m_szUniqueID_MD5.toUpperCase();
        } catch (Exception e) {
            // If MD5 is unavailable the fallback is a random UUID, which differs on every call, so
            // callers get no stable id in that case.
            _id = UUID.randomUUID().toString();
        }

        return _id;
    }

    static boolean appReady() {
        return true;
    }

    /**
     * Both strings are escaped and placed inside double quotes. For example, event "iapCallback"
     * with data ab"c produces window.NativeListener.onReceive("iapCallback", "ab\"c"). The command
     * is built on the calling thread, but runOnGLThread hands it to the GL thread, where the
     * bridge evaluates it.
     */
    public static void callback(String event, String data) {
        String command = String.format("window.NativeListener.onReceive(\"%s\", \"%s\")", escapeJsString(event), escapeJsString(data));
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(command);
            }
        });
    }

    private static String escapeJsString(String value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '"': sb.append("\\\""); break;
                case '\'': sb.append("\\'"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default:
                    if (c < 0x20 || c == '<' || c == '>') {
                        sb.append(String.format(Locale.US, "\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

    /**
     * The try covers only posting the Runnable; the clipboard write runs later on the UI thread,
     * outside this catch, and uses an empty clip label.
     */
    static void copyToClipboard(String text) {
        try {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("", text);
                    clipboard.setPrimaryClip(clip);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes an h_2 listener to billingClient.f. A result with b() of 0 in a() is only logged.
     * Every call of b() logs and calls establishConnection again, so each such call starts a new
     * attempt at once. A null billingClient lands in the catch and is only logged.
     */
    static void establishConnection(){

        try
        {
            Wrapper.billingClient.f(new h_2() {
                @Override
                public void a(com.android.billingclient.api.d_2 p0) {
                    int resultCode = p0.b();
                    if(resultCode == 0) {
                        Log.d(TAG, "Connection Established");
                    }
                }

                @Override
                public void b() {
                    // Try to restart the connection on the next request to
                    // establish a new connection.
                    Log.d(TAG, "Connection NOT Established");
                    Wrapper.establishConnection();
                }
            });
        }
        catch (Exception e)
        {
            Log.v(TAG, "establishConnection NOT OK");
        }
    }

    /**
     * Fixed values such as this empty channel, "xxx" from getPubId and the version strings below
     * are returned as written, not read from the package.
     */
    public static String getChannel() {
        return "";
    }

    public static String getDeviceFs() {
        return Build.FINGERPRINT;
    }

    public static String getDeviceHardWare() {
        return Build.HARDWARE;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    static String getFCMToken() {
        return mFCMToken;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }


    /**
     * On API 30 and later, slots 0 and 1 are read and merged. Equal values give that value, an
     * empty slot yields the other slot's value, and two different codes are joined with a hyphen,
     * so "id" and "vn" give "id-vn". Older releases only have the single no-argument call. Any
     * exception is printed, leaving "" or whatever value was already set.
     */
    static String getNetworkCountryIso() {
        String deviceMobileCountry = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            try {
                TelephonyManager tm = (TelephonyManager) activity.getApplicationContext()
                        .getSystemService(Context.TELEPHONY_SERVICE);
                String deviceA = tm.getNetworkCountryIso(0);
                deviceMobileCountry = deviceA; // kept when a single-SIM phone has no slot 1
                String deviceB = tm.getNetworkCountryIso(1);
                if (Objects.equals(deviceA, deviceB)) {
                    deviceMobileCountry = deviceA;
                } else if (Objects.equals(deviceA, "")) {
                    deviceMobileCountry = deviceB;
                } else if (Objects.equals(deviceB, "")) {
                    deviceMobileCountry = deviceA;
                } else {
                    deviceMobileCountry = deviceA + "-" + deviceB;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else {
            try {
                TelephonyManager tm = (TelephonyManager) activity.getApplicationContext()
                        .getSystemService(Context.TELEPHONY_SERVICE);

                deviceMobileCountry = tm.getNetworkCountryIso();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return deviceMobileCountry;
    }

    /**
     * Unlike most getters here, this one and getOneSignalUserId let exceptions reach the caller.
     */
    public static String getOneSignalPubSubId() throws Exception{
        return e2.c_2.e().getPushSubscription().getId();
    }

    public static String getOneSignalUserId() throws Exception{
        return e2.c_2.e().getOnesignalId();
    }

    static String getPackageName() {
        return activity.getApplicationContext().getPackageName();
    }

    /**
     * A missing key reads as the empty string; setPrefValue writes through the same PrefsBridge
     * with the same application context.
     */
    public static String getPrefValue(String key) {
        return PrefsBridge.getString(activity.getApplicationContext(), key, "");
    }

    /**
     * Returns "" when the telephony lookup throws; isEmulatorBasedOnIP checks this same operator
     * name.
     */
    static String getProviderName() {
        String providerName = "";
        try {
            TelephonyManager tm = (TelephonyManager) activity.getApplicationContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);

            providerName = tm.getNetworkOperatorName();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return providerName;
    }

    static String getPubId() {
        return "xxx";
    }

    public static String getRandomUUID(){
        return UUID.randomUUID().toString();
    }

    static String getSimCountryIso() {
        String deviceMobileCountry = "";
        try {
            TelephonyManager tm = (TelephonyManager) activity.getApplicationContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);

            deviceMobileCountry = tm.getSimCountryIso();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return deviceMobileCountry;
    }

    /**
     * lastPrdId is overwritten before the query. If a second product is requested before the first
     * purchase finishes, the first purchase no longer matches in handlePurchase and is not
     * consumed.
     */
    static void getSingleInAppDetail(String productId) {
        try
        {
            Wrapper.lastPrdId = productId;
            ArrayList<g_2.b_2> productList = new ArrayList<>();
            // A single product entry with the type "inapp".
            productList.add(g_2.b_2.a().b(productId).c("inapp").a());
            g_2 params = g_2.a().b(productList).a();

            // query the product details, then launch the purchase flow
            Wrapper.billingClient.e(params, new Y.l_2() {
                @Override
                public void a(com.android.billingclient.api.d_2 billingResult, List skuDetailsList) {

                    // Process the result.
                    if (skuDetailsList == null || skuDetailsList.isEmpty()) {
                        return;
                    }
                    f_2 skuDetails= (f_2) skuDetailsList.get(0);
                    Wrapper.LaunchPurchaseFlow(skuDetails);
                }

            } );
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Joins the manufacturer and model with a colon, so manufacturer "M" and model "X1" give
     * "M:X1".
     */
    public static String getUserAgent() {
        return String.format(Locale.US, "%s:%s", Build.MANUFACTURER, Build.MODEL);
    }

    static String getVersionCode() {
        return "1";
    }

    static String getVersionName() {
        return "1.01";
    }

    /**
     * Acts only when purchase.e() is false. It then builds a Y.a_2 from purchase.c() and passes it
     * to billingClient.a. On a result with b() of 0, it calls ConsumePurchase once for each string
     * in purchase.b() that equals lastPrdId, ignoring case. When e() is true, nothing is consumed
     * and script receives no iapCallback.
     */
    static void handlePurchase(Purchase purchase) {
        try
        {
            if (!purchase.e()){
                Y.a_2 acknowledgePurchaseParams =
                        Y.a_2.b()
                                .b(purchase.c())
                                .a();

                Wrapper.billingClient.a(
                        acknowledgePurchaseParams,

                        billingResult -> {
                            if (billingResult.b() == 0) {
                                for(String sku:(List<String>) purchase.b()){
                                    if (sku.equalsIgnoreCase(Wrapper.lastPrdId)){
                                        ConsumePurchase(purchase);
                                    }
                                }
                            }
                        });
            }
        }
        catch (Exception e)
        {
            Log.v(TAG, "handlePurchase not ok"+e.toString());
        }
    }

    /**
     * Passes both ids to B_2 before the application context and the two true flags. Nothing here
     * is caught, so any exception reaches the caller, and the closing log line is then skipped.
     */
    static void initFbSdk(String fb_id, String fb_token) {
        Log.v(TAG, "************* START FBLogin  ***********");
        B_2.V(fb_id);
        B_2.Y(fb_token);
        B_2.M(activity.getApplicationContext());
        B_2.X(true);
        B_2.W(true);
        Log.v(TAG, "************* END FBLogin  ***********");
    }

    /**
     * Must run after setActivity and before any purchase call, because it replaces billingClient.
     * The listener built here forwards each purchase to handlePurchase only when b() is 0 and the
     * list is non-null; every other result is just logged.
     */
    static void initGoogleBilling() {
        Log.v(TAG, "************* IAP  ***********");

        Wrapper.billingClient = com.android.billingclient.api.a_2.d(activity)
                .b()
                .d((billingResult, purchases) -> {
                    int resultCode = billingResult.b();
                    if (resultCode == 0 && purchases != null) {
                        for (Purchase purchase : (List<Purchase>) purchases) {
                            Log.d(TAG, "Response is OK"+ purchase.a());
                            Wrapper.handlePurchase(purchase);
                        }
                    } else {
                        // Handle any other error codes.
                        Log.d(TAG, "Response NOT OK");
                    }
                })
                .a();

        // Start the setup of billing client
        establishConnection();

        Log.v(TAG, "************* END INIT IAP  ***********");

    }

    static void initOneSignal(String appId) {
        try
        {
            // The id is saved under O_ID in mysettings before setup begins, so setActivity repeats
            // this call on the next launch even if the steps below throw.
            activity.getApplicationContext().getSharedPreferences("mysettings", Context.MODE_PRIVATE).edit().putString("O_ID", appId).apply();
            Log.v(TAG, "************* START ONESIGNAL  ***********");
            // Verbose Logging set to help debug issues, remove before releasing your app.
            e2.c_2.a().setLogLevel(C2.c_2.VERBOSE);
            // OneSignal Initialization
            e2.c_2.f(activity, appId);

            // requestPermission will show the native Android notification permission prompt.
            e2.c_2.b().requestPermission(false, e2.a_2.a());
            Log.v(TAG, "************* END ONESIGNAL  ***********");
        }
        catch (Exception e)
        {
            Log.v(TAG, "************* FAILED INIT ONESIGNAL  ***********");
        }

    }

    /**
     * Runs the Build-field checks first; the operator name is read only when none of them match.
     */
    public static boolean isEmulator() {
        // Kiểm tra bằng fingerprint
        boolean fingerprintCheck = isEmulatorByFs();

        // Kiểm tra tên nhà mạng
        if (!fingerprintCheck) {
            fingerprintCheck = isEmulatorBasedOnIP();
        }

        return fingerprintCheck;
    }


    public static boolean isEmulatorBasedOnIP() {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) activity.getApplicationContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);

            // An operator name of exactly "Android" counts as an emulator; a null manager, any
            // other name or any exception gives false.
            if (telephonyManager != null && "Android".equals(telephonyManager.getNetworkOperatorName())) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // Hàm kiểm tra fingerprint
    public static boolean isEmulatorByFs() {
        String fingerprint = Build.FINGERPRINT;
        String model = Build.MODEL;
        String manufacturer = Build.MANUFACTURER;
        String brand = Build.BRAND;
        String device = Build.DEVICE;
        String product = Build.PRODUCT;
        String hardware = Build.HARDWARE;

        // Because && binds tighter than ||, brand and device must both start with "generic" for
        // that one clause. Any product containing "sdk" already matches, and so does any
        // fingerprint containing test-keys.
        return fingerprint.startsWith("google/sdk_gphone_") // Kiểm tra tiền tố sdk_gphone_
                || fingerprint.startsWith("generic")
                || fingerprint.contains("vbox")
                || fingerprint.contains("test-keys")
                || model.contains("Emulator")
                || model.contains("Android SDK built for x86")
                || manufacturer.contains("Genymotion")
                || brand.startsWith("generic") && device.startsWith("generic")
                || product.equals("sdk_gphone64_arm64")
                || product.contains("google_sdk")
                || product.contains("sdk")
                || product.contains("sdk_x86")
                || product.contains("sdk_gphone")
                || hardware.equals("goldfish") // Kiểm tra hardware
                || hardware.equals("ranchu") // Kiểm tra hardware ranchu
                || hardware.equals("vbox86");
    }



    /**
     * A narrower test than isEmulatorByFs: one of three hardware names, or "generic" anywhere in
     * the fingerprint.
     */
    public static boolean isRunningOnEmulator() {
        String hardware = Build.HARDWARE;
        String fingerprint = Build.FINGERPRINT;

        return "goldfish".equals(hardware) // Các phần cứng mô phỏng phổ biến
                || "ranchu".equals(hardware)
                || "vbox86".equals(hardware)
                || fingerprint.contains("generic");
    }



    static void logEvent(String event, String value) {
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public static void onDestroy() {

    }

    public static void onPause() {

    }

    public static void onResume() {

    }

    public static void onStart() {

    }

    public static void onStop() {

    }

    /**
     * When neither of the two packages is found, it opens the first one's store page through
     * com.android.vending. Otherwise it opens a fb-messenger-public user thread, and if starting
     * that throws, the m.me web link for the same id. If the store app is missing, the outer catch
     * prints the ActivityNotFoundException.
     */
    public static void openChatAdmin(String uId) {
        try {
            if(!appInstalledOrNot("com.facebook.orca")&&!appInstalledOrNot("com.facebook.katana")){
                Log.d("fb", "1111debug mo brrrr fb");

                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + "com.facebook.orca"));
                i.setPackage("com.android.vending");
                Wrapper.activity.startActivity(i);
            }else {
                String uri = "fb-messenger-public://user-thread/" + uId;
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                    Wrapper.activity.startActivity(intent);
                } catch (Exception ex) {
                    uri = "https://m.me/" + uId;
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                    Wrapper.activity.startActivity(intent);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }



    /**
     * Shows a WebView in a plain Dialog on the UI thread. Because multiple windows are enabled,
     * script calls that open a new window reach onCreateWindow instead of replacing the page.
     */
    public static void openChromeWebBrowser(final String url) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                WebView webView = new WebView(Wrapper.activity);
                webView.setScrollbarFadingEnabled(false);
                webView.setNestedScrollingEnabled(false);
                WebSettings webSettings = webView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setDomStorageEnabled(true);
                webSettings.setBuiltInZoomControls(true);
                webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
                webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                webSettings.setSupportMultipleWindows(true);
                webView.loadUrl(url);
                webView.setWebChromeClient(new WebChromeClient() {
                    // The popup gets its own dialog and WebView, with JavaScript enabled but not
                    // DOM storage. Setting it on the transport and sending resultMsg before
                    // returning true tells WebView the window exists, and a close request from
                    // script dismisses only the popup's dialog.
                    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                        WebView webView = new WebView(Wrapper.activity);
                        webView.getSettings().setJavaScriptEnabled(true);
                        final Dialog dialog = new Dialog(Wrapper.activity);
                        dialog.setContentView(webView);
                        dialog.show();
                        webView.setWebChromeClient(new WebChromeClient() {
                            public void onCloseWindow(WebView window) {
                                dialog.dismiss();
                            }
                        });
                        WebView.WebViewTransport webViewTransport = (WebView.WebViewTransport)resultMsg.obj;
                        webViewTransport.setWebView(webView);
                        resultMsg.sendToTarget();
                        return true;
                    }
                });
                final Dialog dialog = new Dialog(Wrapper.activity);
                dialog.setContentView(webView);
                dialog.show();
            }
        });
    }

    /**
     * Shows a translucent dialog from layout b_2.a, in which the view X.a_2.a closes the dialog
     * and X.a_2.b is the WebView. Every navigation goes through handleUrl, and the dialog also
     * closes itself when a finished page contains "Your purchase is completed".
     */
    public static void openNativeWebBrower(String url) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                final Dialog dialog = new Dialog(Wrapper.activity, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(b_2.a);
                dialog.findViewById(X.a_2.a).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                final WebView webView = dialog.findViewById(X.a_2.b);
                webView.setScrollbarFadingEnabled(false);
                webView.setNestedScrollingEnabled(false);
                WebSettings webSettings = webView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setDomStorageEnabled(true);
                webSettings.setBuiltInZoomControls(true);
                webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
                webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                webSettings.setSupportMultipleWindows(true);
                webView.loadUrl(url);
                webView.setWebViewClient(new WebViewClient() {

                    // Returns true when it handled the URL itself, by starting an app or loading
                    // into the view, and false to let the WebView load it. Since "https" also
                    // starts with "http", every web URL takes one of the last two outer branches.
                    private boolean handleUrl(WebView view, Uri url) {
                        String strUrl = url.toString();
                        if (!strUrl.startsWith("http") && !strUrl.startsWith("https")) { //handle other intent url
                            if (!TextUtils.isEmpty (Uri.parse(strUrl).getHost())) {
                                if (strUrl.startsWith("fb://")) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(strUrl));
                                    activity.startActivity(intent);
                                }else if (strUrl.contains("://")){
                                    try {
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setData(Uri.parse(strUrl));
                                        activity.startActivity(intent);
                                        return true; // Return true here to indicate that we've handled the Intent
                                    } catch (ActivityNotFoundException e) {
                                        try {
                                            final Intent intent = Intent.parseUri(strUrl, Intent.URI_INTENT_SCHEME);
                                            final String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                                            if (fallbackUrl != null) {
                                                view.loadUrl(fallbackUrl);
                                                return true; // Loaded fallback URL instead of intent
                                            }
                                        } catch (URISyntaxException parseError) {
                                            view.loadUrl(strUrl);
                                            return true; // Pass original URL back to WebView
                                        }
                                        return true;
                                    }
                                }else if (strUrl.contains("gojek://")||strUrl.contains("gopay://")||strUrl.contains("//gojek.link")||strUrl.contains("//gopay.co.id")||
                                        strUrl.contains("shopeeid://")||strUrl.contains("//wsa.wallet.airpay.co.id")||strUrl.contains("//tmrwbyuobid.page.link")) {
                                    try {
                                        System.out.println("WB-INTENT GO : " + strUrl);
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setData(Uri.parse(strUrl));
                                        activity.startActivity(intent);
                                        return true;
                                    } catch (ActivityNotFoundException e) {
                                        System.out.println("WB-INTENT GO- NO-INTENT : " + strUrl);
                                        return false;
                                    }
                                }else if (strUrl.startsWith("market://")) {
                                    try {
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setData(Uri.parse(strUrl));
                                        activity.startActivity(intent);
                                        return true;
                                    } catch (ActivityNotFoundException e) {
                                        return false;
                                    }
                                } else {
                                    // Only the fallback URL is loaded here; the parsed intent
                                    // itself is never started, and true is returned even when
                                    // there is no fallback.
                                    if (strUrl.startsWith("intent")) { // Manage external apps urls eg: intent urls
                                        try {
                                            System.out.println("WB-INTENT INTENT : " + strUrl);
                                            Intent intent = Intent.parseUri(strUrl, Intent.URI_INTENT_SCHEME);
                                            String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                                            if (fallbackUrl != null) {
                                                view.loadUrl(fallbackUrl);
                                            }
                                            return true;
                                        } catch (ActivityNotFoundException e) {
                                            System.out.println("WB-INTENT INTENT- NO-INTENT : " + strUrl);
                                            return false;
                                        } catch (URISyntaxException e) {
                                            System.out.println("WB-INTENT INTENT- NO-INTENT URISyntaxException : " + strUrl);
                                            return false;
                                        }
                                    }

                                }
                            } else {
                                // A host-less link that no app accepts returns false, leaving the
                                // WebView to try it.
                                try {
                                    activity.startActivity(new Intent(Intent.ACTION_VIEW, url));
                                    return true;
                                } catch (ActivityNotFoundException e) {
                                    return false;
                                }
                            }
                        }else if (strUrl.contains("/m.me/")){
                            String[] parts= strUrl.split("/");
                            Wrapper.openChatAdmin(parts[parts.length-1]);
                            return false;
                        }else
                        {
                            // Other web links are loaded explicitly into the same view and
                            // reported as handled.
                            view.loadUrl(strUrl);
                            return true;
                        }
                        return true;
                    }


                    // The request-based callback (API 24+) and the older String form both go
                    // through handleUrl, so old and new releases follow the same rules.
                    @Override
                    public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
                        return this.handleUrl(view, request.getUrl());
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                        return this.handleUrl(view, Uri.parse(url));
                    }

                    @Override
                    public void onPageFinished(final WebView view, final String url) {

                        // evaluateJavascript returns the markup as a JSON-encoded string, so the
                        // check for the plain phrase still matches. The dialog is dismissed only
                        // if it is still showing.
                        webView.evaluateJavascript(
                                "(function() { return ('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>'); })();",
                                new ValueCallback<String>() {
                                    public void onHtmlReceived(String html) {
                                        if(html.contains("Your purchase is completed")) {
                                            if(dialog.isShowing()){
                                                dialog.dismiss();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onReceiveValue(String s) {
                                        onHtmlReceived(s);
                                    }
                                });

                    }

                });
                // The window changes follow show(): a transparent background and a centered,
                // full-screen layout.
                dialog.show();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
            }
        });
    }


    public static void openPolicyDialog() {

    }

    /**
     * Routes to the translucent dialog with URL handling; openChromeWebBrowser is the plain
     * variant without handleUrl.
     */
    static void openWebBrowser(String url) {
        Wrapper.openNativeWebBrower(url);
    }

    /**
     * The runtime notification permission exists only from API 33, so older releases ask nothing.
     * The prompt appears only while the permission is denied, and request code 1 identifies the
     * reply in the activity's permission callback.
     */
    static void requestNotificationPermission() {
        try
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if(ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Logs the key and value, then adds the tag; failures reach the caller.
     */
    static void sendTagOneSignal(String key, String value) throws Exception{
        Log.v(TAG, "====> key: "+key+"  value: "+ value);
        e2.c_2.e().addTag(key,value);
    }

    /**
     * Must be the first call. It stores the activity, then re-runs initOneSignal with the id a
     * previous initOneSignal saved under O_ID; a missing or empty id skips that step.
     */
    @SuppressLint("MissingPermission")
    public static void setActivity(AppActivity activity) {
        Wrapper.activity = activity;
        String appId = activity.getApplicationContext().getSharedPreferences("mysettings", Context.MODE_PRIVATE).getString("O_ID", null);
        if(appId == null){
            appId = "";
        }
        if (!appId.isEmpty())
            Wrapper.initOneSignal(appId);
    }

    /**
     * Stores the token for getFCMToken; the log line leaves out the token itself.
     */
    public static void setFCMToken(String token) {
        Log.d(TAG, "FCM Token received");
        Wrapper.mFCMToken = token;
    }

    public static void setPrefValue(String key ,String value) {
        PrefsBridge.setString(activity.getApplicationContext(), key, value);
    }

    static void setUserId(String userId) {

    }

    /**
     * The dialog is built and shown on the UI thread, and its one neutral OK button only dismisses
     * it.
     */
    static void showMessage(String title, String message) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                AlertDialog ad = (new AlertDialog.Builder(activity)).create();
                ad.setTitle(title);
                ad.setMessage(message);
                ad.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                });
                ad.show();
            }
        });
    }

    /**
     * Uses the application context, so the toast does not hold the activity, and shows it for
     * LENGTH_LONG.
     */
    static void showToast(String message) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }
        });

    }

    static void trackScreen(String screenName) {

    }
}
