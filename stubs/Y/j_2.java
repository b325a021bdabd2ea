/*
 * Holds one token; a() accepts null, which Play Billing's build rejects.
 */
package Y;

/**
 * Stand-in for Google Play Billing's consume parameters: the purchase token.
 */
public final class j_2 {
    private final String purchaseToken;

    private j_2(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public static Builder b() {
        return new Builder();
    }

    public static final class Builder {
        private String purchaseToken;

        public Builder b(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public j_2 a() {
            return new j_2(purchaseToken);
        }
    }
}
