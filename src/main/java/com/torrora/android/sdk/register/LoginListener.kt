/*
 * Only success carries the account fields; errors and cancels carry just the channel's openType,
 * and errors also carry a message.
 */
package com.torrora.android.sdk.register

/**
 * A sign-in channel's outcome, reported by its helper.
 */
interface LoginListener {
    fun onSuccess(uid: String, userName: String, accessToken: String, appToken: String, openType: String)

    fun onError(openType: String, message: String)

    fun onCancel(openType: String)
}
