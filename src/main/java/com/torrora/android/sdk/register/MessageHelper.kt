/*
 * Both overloads do nothing when activity is null, because the elvis return leaves before
 * makeText; the resource form resolves its string through that same activity.
 */
package com.torrora.android.sdk.register

import android.app.Activity
import android.widget.Toast

/**
 * Shows a short message as a toast.
 */
object MessageHelper {
    fun show(activity: Activity?, stringRes: Int) {
        show(activity, activity?.getString(stringRes))
    }

    fun show(activity: Activity?, text: String?) {
        Toast.makeText(activity ?: return, text, Toast.LENGTH_SHORT).show()
    }
}
