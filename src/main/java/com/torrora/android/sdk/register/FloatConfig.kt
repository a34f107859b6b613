/*
 * Plain holders for one floating view. Every FloatConfig field is mutable and optional, needShow
 * defaults to true, the failure action takes whether the view was created, a message and the view,
 * and FloatLog writes errors under the tag FloatManager.
 */
package com.torrora.android.sdk.register

import android.util.Log
import android.view.View

/**
 * One float: the view it shows, its tag, and who hears whether it was created.
 */
class FloatConfig(
    var layoutView: View? = null,
    var tag: String? = null,
    var needShow: Boolean = true,
    var callback: OnFloatCallbacks? = null,
    var lifecycle: FloatLifecycle? = null
)

interface OnFloatCallbacks {
    fun onResult(isCreated: Boolean, message: String?, view: View?)
}

class FloatLifecycle(var callback: Callback? = null) {
    class Callback(var failureAction: ((Boolean, String?, View?) -> Unit)? = null)
}

object FloatLog {
    fun error(message: String) {
        Log.e("FloatManager", message)
    }
}
