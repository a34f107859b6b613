/*
 * Saves the agreement flag in private shared preferences under the key "agreed", and fills a text
 * view with the agreement string.
 */
package com.torrora.android.sdk.register

import android.app.Activity
import android.content.Context
import android.widget.TextView
import com.torrora.android.sdk.R

/**
 * Keeps whether the player agreed to the user agreement.
 */
object AgreementStore {
    private fun prefs(context: Context) = context.getSharedPreferences("sdk_agreement", Context.MODE_PRIVATE)

    fun saveAgreed(context: Context, agreed: Boolean) {
        // apply() writes to disk in the background, but a following isAgreed in the same process
        // already sees the new value.
        prefs(context).edit().putBoolean("agreed", agreed).apply()
    }

    fun isAgreed(context: Context) = prefs(context).getBoolean("agreed", false)
}

object AgreementTextHelper {
    fun bind(activity: Activity, textView: TextView?) {
        textView?.text = activity.getString(R.string.sdk_agreement_text)
    }
}
