package Y;

import com.android.billingclient.api.d_2;

/**
 * Stand-in for Google Play Billing's connection listener.
 */
public interface h_2 {
    /** Set-up finished. */
    void a(d_2 result);

    /** Disconnected. */
    void b();
}
