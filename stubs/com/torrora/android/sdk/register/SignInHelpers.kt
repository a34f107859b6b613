/*
 * Stand-ins for the sign-in providers' SDKs (Facebook, Google, Apple, Line, Twitter): sign-in
 * services are not rebuilt here. login() asks for the provider's sign-in screen for a result under
 * the helper's own request code, and onActivityResult() turns that result into the listener's call.
 */
package com.torrora.android.sdk.register

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent

open class SignInHelper(private val openType: String, private val requestCode: Int) {

    protected var callback: LoginListener? = null

    fun setListener(listener: LoginListener) {
        callback = listener
    }

    fun init(activity: Activity, listener: LoginListener) {
        setListener(listener)
    }

    open fun login(activity: Activity) {
        try {
            activity.startActivityForResult(Intent(ACTION_SIGN_IN).putExtra("open_type", openType), requestCode)
        } catch (e: ActivityNotFoundException) {
            callback?.onError(openType, "sign-in not available here")
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != this.requestCode) {
            return
        }
        when (resultCode) {
            Activity.RESULT_OK -> callback?.onSuccess(
                data?.getStringExtra("uid") ?: "", data?.getStringExtra("user_name") ?: "",
                data?.getStringExtra("access_token") ?: "", data?.getStringExtra("app_token") ?: "", openType
            )
            Activity.RESULT_CANCELED -> callback?.onCancel(openType)
            else -> callback?.onError(openType, "sign-in failed")
        }
    }

    companion object {
        const val ACTION_SIGN_IN = "com.torrora.android.sdk.SIGN_IN"
    }
}

class FacebookLoginHelper : SignInHelper("facebook", 64206)

class GoogleLoginHelper : SignInHelper("google", 9001)

class TwitterLoginHelper : SignInHelper("twitter", 140)

class LineLoginHelper : SignInHelper("line", 1001)

class AppleLoginHelper : SignInHelper("apple", 1002) {
    override fun login(activity: Activity) {
        callback?.onError("apple", "sign-in not available here")
    }
}
