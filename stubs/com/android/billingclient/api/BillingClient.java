/*
 * Stand-in for the Play billing library's BillingClient, which is not served here: only the
 * response code that the app reads. It starts no billing flow and reports no purchase.
 */
package com.android.billingclient.api;

public abstract class BillingClient {

    public @interface BillingResponseCode {
        /**
         * Only OK here; Play billing also defines failure codes.
         */
        int OK = 0;
    }
}
