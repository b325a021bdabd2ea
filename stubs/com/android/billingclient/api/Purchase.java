package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Google Play Billing's purchase, read from its JSON.
 */
public final class Purchase {
    private final String json;
    private final JSONObject parsed;

    /**
     * Play Billing's Purchase also takes a signature.
     */
    public Purchase(String json) throws JSONException {
        this.json = json;
        this.parsed = new JSONObject(json);
    }

    /** The original JSON. */
    public String a() {
        return json;
    }

    /** The product ids. */
    public List<String> b() {
        return Collections.singletonList(parsed.optString("productId"));
    }

    /** The purchase token. */
    public String c() {
        return parsed.optString("purchaseToken");
    }

    /** Whether the purchase is acknowledged. */
    public boolean e() {
        return parsed.optBoolean("acknowledged");
    }
}
