package com.android.billingclient.api;

/**
 * Stand-in for Google Play Billing's billing result: a response code, 0 meaning OK.
 */
public final class d_2 {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int ITEM_NOT_OWNED = 8;

    private final int responseCode;

    d_2(int responseCode) {
        this.responseCode = responseCode;
    }

    public int b() {
        return responseCode;
    }
}
