/*
 * Each listener call is appended to calls as one line of text, so a test can compare the whole
 * sequence with a list. open builds a started activity and adds the fragment to its content view.
 */
package com.torrora.android.sdk.register

import android.app.Activity
import android.app.Fragment
import org.robolectric.Robolectric

/**
 * The SDK's caller in the tests: it adds a screen and records what the screen tells it.
 */
class HostActivity : Activity(), RegisterListener, InviteCodeListener {
    val calls = mutableListOf<String>()

    override fun onSendCode(account: String, type: Int) {
        calls += "sendCode $account $type"
    }

    override fun onRegister(account: String, password: String, code: String?, inviteCode: String) {
        calls += "register $account $password $code $inviteCode"
    }

    override fun onSubmit(code: String) {
        calls += "submit $code"
    }

    override fun onClose() {
        calls += "close"
    }

    companion object {
        fun <T : Fragment> open(fragment: T): Pair<HostActivity, T> {
            val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
            // commitNow adds the fragment before returning, so its view exists when the test reads
            // it.
            host.fragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            return host to fragment
        }
    }
}
