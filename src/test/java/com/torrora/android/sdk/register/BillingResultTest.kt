/*
 * Checks that isBillingOk is true for BillingClient's OK response code and false for the code 7.
 */
package com.torrora.android.sdk.register

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class BillingResultTest {

    @Test
    fun onlyOkIsOk() {
        assertTrue(BillingResult(BillingClient.BillingResponseCode.OK).isBillingOk)
        assertFalse(BillingResult(7).isBillingOk)
    }
}
