package com.android.billingclient.api;

/**
 * Stand-in for Google Play Billing's product details: the product's id and type.
 */
public final class f_2 {
    final String productId;
    final String productType;

    f_2(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }
}
