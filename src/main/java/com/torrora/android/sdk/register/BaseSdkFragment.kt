/*
 * Unlike BaseFragment it registers nothing with the event bus; loginCallback starts null, and
 * requireActivity throws IllegalStateException once the fragment is detached.
 */
package com.torrora.android.sdk.register

import android.app.Activity
import android.app.Fragment

/**
 * Base of the login screen. The host sets loginCallback to hear the outcome; android.app.Fragment
 * has no requireActivity(), so it is supplied here.
 */
open class BaseSdkFragment : Fragment() {

    var loginCallback: LoginCallback? = null

    open fun onBackPressed(): Boolean = false

    fun requireActivity(): Activity = checkNotNull(activity) { "$this is not attached to an activity" }
}

/**
 * What the host hears from the login screen.
 */
interface LoginCallback {
    fun onSuccess(uid: String, userName: String, accessToken: String, appToken: String, openType: String)

    fun onFailed(message: String)

    fun onGuest()

    /**
     * In the tests, choosing email reports the type 10 here.
     */
    fun onLoginType(type: Int)

    fun onBack()
}
