package Y;

import com.android.billingclient.api.d_2;

import java.util.List;

/**
 * Stand-in for Google Play Billing's product-details listener.
 */
public interface l_2 {
    void a(d_2 result, List productDetails);
}
