package Y;

import com.android.billingclient.api.d_2;

/**
 * Stand-in for Google Play Billing's consume listener: the result and the consumed token.
 */
public interface k_2 {
    void a(d_2 result, String purchaseToken);
}
