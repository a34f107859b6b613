/*
 * Stand-in for the Play billing library's BillingResult, which is not served here: the response
 * code of one billing call.
 */
package com.android.billingclient.api;

public final class BillingResult {

    private final int responseCode;

    public BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
