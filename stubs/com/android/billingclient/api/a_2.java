package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Google Play Billing's client; the Play Store's billing service is not rebuilt.
 * It answers from the requests it gets. Purchases answer unpaid (user cancelled) unless a
 * test's own call to setPaidForTest switches it to paid.
 */
public final class a_2 {
    private static final String TAG = "BillingClient";
    private static boolean paid;

    private final PurchasesListener purchasesListener;
    private final Set<String> owned = new HashSet<>();

    private a_2(PurchasesListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    /** For tests only: whether a launched purchase flow is paid. */
    public static void setPaidForTest(boolean value) {
        paid = value;
    }

    public static Builder d(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesListener purchasesListener;

        /** Pending purchases on. */
        public Builder b() {
            return this;
        }

        public Builder d(PurchasesListener listener) {
            this.purchasesListener = listener;
            return this;
        }

        public a_2 a() {
            return new a_2(purchasesListener);
        }
    }

    /** Starts the connection. */
    public void f(Y.h_2 listener) {
        // Answers OK at once, on the caller's thread; Play Billing connects asynchronously.
        listener.a(new d_2(d_2.OK));
    }

    /** Queries product details: one per product asked. */
    public void e(g_2 params, Y.l_2 listener) {
        List<f_2> details = new ArrayList<>();
        for (g_2.b_2 product : params.products) {
            details.add(new f_2(product.productId, product.productType));
        }
        // Every requested product is found, whatever its id.
        listener.a(new d_2(d_2.OK), details);
    }

    /** Launches the purchase flow. */
    public void c(Activity activity, c_2 params) throws JSONException {
        // No purchase screen is shown; the result arrives before c returns.
        if (!paid) {
            purchasesListener.a(new d_2(d_2.USER_CANCELED), null);
            return;
        }
        List<Purchase> purchases = new ArrayList<>();
        for (c_2.b_2 product : params.products) {
            String productId = product.details.productId;
            String token = productId + "." + UUID.randomUUID();
            owned.add(token);
            JSONObject json = new JSONObject()
                    .put("productId", productId)
                    .put("purchaseToken", token)
                    .put("acknowledged", false);
            purchases.add(new Purchase(json.toString()));
        }
        purchasesListener.a(new d_2(d_2.OK), purchases);
    }

    /** Acknowledges a purchase. */
    public void a(Y.a_2 params, AcknowledgeListener listener) {
        Log.d(TAG, "acknowledge " + params.getPurchaseToken());
        // Always OK, even for tokens it never sold.
        listener.a(new d_2(d_2.OK));
    }

    /** Consumes a purchase; a token that this client did not sell, or sold and consumed, is not owned. */
    public void b(Y.j_2 params, Y.k_2 listener) {
        Log.d(TAG, "consume " + params.getPurchaseToken());
        boolean wasOwned = owned.remove(params.getPurchaseToken());
        listener.a(new d_2(wasOwned ? d_2.OK : d_2.ITEM_NOT_OWNED), params.getPurchaseToken());
    }

    public interface PurchasesListener {
        void a(d_2 result, List purchases);
    }

    public interface AcknowledgeListener {
        void a(d_2 result);
    }
}
