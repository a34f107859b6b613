/*
 * Extension flag that is true only when a billing result's response code equals OK.
 */
package com.torrora.android.sdk.register

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult

val BillingResult.isBillingOk: Boolean
    get() = responseCode == BillingClient.BillingResponseCode.OK
