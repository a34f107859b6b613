/*
 * The screens hand user actions to their host through these interfaces; code may be null in
 * onRegister, while inviteCode never is.
 */
package com.torrora.android.sdk.register

/**
 * Implemented by the host of RegisterFragment.
 */
interface RegisterListener {
    fun onSendCode(account: String, type: Int)

    fun onRegister(account: String, password: String, code: String?, inviteCode: String)
}

/**
 * Implemented by the host of InviteCodeFragment.
 */
interface InviteCodeListener {
    fun onSubmit(code: String)

    fun onClose()
}

/**
 * Posted by the host on the event bus with the outcome of an action, such as "send_code.success",
 * "send_code.failed" or "action.active_invite_code".
 */
class InviteCodeEvent(val action: String, val success: Boolean = false, val message: String? = null)
