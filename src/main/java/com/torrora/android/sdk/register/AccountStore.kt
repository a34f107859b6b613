/*
 * A process-wide holder whose removeAccount does nothing when accountData or its list is null, and
 * otherwise removes only the first matching entry.
 */
package com.torrora.android.sdk.register

/**
 * The accounts signed in on this device, which the host fills after a sign-in.
 */
object AccountStore {
    var accountData: AccountData? = null

    fun getInstance() = this

    fun removeAccount(account: String) {
        accountData?.accounts?.remove(account)
    }
}

class AccountData(var accounts: MutableList<String>? = null)
