/*
 * Drives a purchase through Wrapper: buy() connects billing and asks for one product, the billing
 * client answers paid or cancelled by its static flag, and the tests read back the billing calls
 * logged under BillingClient and the scripts that reached the JS bridge.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;

import java.util.Base64;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

public class BillingTest extends AppTest {
    private static final String PREFIX = "window.NativeListener.onReceive(\"iapCallback\", \"";

    /**
     * The paid flag is static in the billing client, so it is cleared after every test or a paid
     * test would leak into the next.
     */
    @After
    public void unpaid() {
        a_2.setPaidForTest(false);
    }

    private static void buy(String productId) {
        Wrapper.initGoogleBilling();
        Wrapper.getSingleInAppDetail(productId);
    }

    @Test
    public void unpaidPurchaseDoesNotAnswerTheGame() {
        buy("gem_pack");
        assertTrue(logs("Wrapper===").contains("Response NOT OK"));
        assertTrue(scripts().isEmpty());
    }

    @Test
    public void paidPurchaseIsAcknowledgedConsumedAndSentToTheGame() throws Exception {
        a_2.setPaidForTest(true);
        buy("gem_pack");
        List<String> scripts = scripts();
        assertEquals(1, scripts.size());
        String script = scripts.get(0);
        assertTrue(script, script.startsWith(PREFIX) && script.endsWith("\")"));
        // Strips the prefix and the closing two characters, quote and parenthesis, leaving the
        // Base64 of the purchase JSON.
        String base64 = script.substring(PREFIX.length(), script.length() - 2);
        JSONObject purchase = new JSONObject(new String(Base64.getDecoder().decode(base64)));
        assertEquals("gem_pack", purchase.getString("productId"));
        String token = purchase.getString("purchaseToken");
        // Acknowledge must come before consume, and both on the token the billing client issued.
        assertEquals(List.of("acknowledge " + token, "consume " + token), logs("BillingClient"));
    }

    @Test
    public void failedConsumeDoesNotAnswerTheGame() throws Exception {
        buy("gem_pack");
        // t3 was never sold by the billing client, so consume answers ITEM_NOT_OWNED and nothing
        // is sent to the game.
        Wrapper.ConsumePurchase(new Purchase("{\"productId\":\"gem_pack\",\"purchaseToken\":\"t3\",\"acknowledged\":true}"));
        assertEquals(List.of("consume t3"), logs("BillingClient"));
        assertTrue(scripts().isEmpty());
    }

    @Test
    public void handlePurchaseRules() throws Exception {
        buy("gem_pack");
        Wrapper.handlePurchase(new Purchase("{\"productId\":\"gem_pack\",\"purchaseToken\":\"t1\",\"acknowledged\":true}"));
        Wrapper.handlePurchase(new Purchase("{\"productId\":\"other\",\"purchaseToken\":\"t2\",\"acknowledged\":false}"));
        // Only the unacknowledged purchase gets acknowledged, and neither is consumed or reported
        // to the game.
        assertEquals(List.of("acknowledge t2"), logs("BillingClient"));
        assertTrue(scripts().isEmpty());
    }
}
