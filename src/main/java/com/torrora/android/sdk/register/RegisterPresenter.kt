/*
 * Binds the register layout's views, each looked up by id and null when absent, so calls on a
 * missing view are skipped. The send-code button runs a countdown on a main-thread handler:
 * startCountdown disables it and shows the seconds left, and resetSendCode cancels pending ticks,
 * enables the button and restores its label.
 */
package com.torrora.android.sdk.register

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.torrora.android.sdk.R

/**
 * The register form: LoginInputView's email and password fields, the code field, and the send-code
 * and register buttons.
 */
class RegisterPresenter(activity: Activity, parentView: View) {
    private val inputView = LoginInputView(activity, parentView)
    private val codeInput: EditText? = parentView.findViewById(R.id.et_verify_code)
    private val sendCodeButton: TextView? = parentView.findViewById(R.id.tv_send_code)
    private val registerButton: View? = parentView.findViewById(R.id.tv_register)
    private val handler = Handler(Looper.getMainLooper())
    private var secondsLeft = 0

    /**
     * Shows the seconds left once a second; at 0 the button is ready again.
     */
    private val countdown = object : Runnable {
        override fun run() {
            // Using <= also ends the countdown at once for zero or negative seconds.
            if (secondsLeft <= 0) {
                resetSendCode()
                return
            }
            // Shows the current value, then decrements it: startCountdown(3) shows "3s", "2s" and
            // "1s" a second apart, and on the fourth run, at 0, the button is reset.
            sendCodeButton?.text = "${secondsLeft--}s"
            handler.postDelayed(this, 1000)
        }
    }

    /**
     * The email, or "" when it is invalid.
     */
    fun getAccount() = inputView.email

    /**
     * The password, or "" when it is invalid.
     */
    fun getPassword() = inputView.password

    fun getVerifyCode() = codeInput?.text.toString()

    fun setOnSendCodeClickListener(listener: View.OnClickListener) {
        sendCodeButton?.setOnClickListener(listener)
    }

    fun setOnRegisterClickListener(listener: View.OnClickListener) {
        registerButton?.setOnClickListener(listener)
    }

    fun startCountdown(seconds: Int) {
        // Cancelling first keeps a restart from running two countdowns at once.
        handler.removeCallbacks(countdown)
        secondsLeft = seconds
        sendCodeButton?.isEnabled = false
        countdown.run()
    }

    fun resetSendCode() {
        handler.removeCallbacks(countdown)
        sendCodeButton?.isEnabled = true
        sendCodeButton?.setText(R.string.hw_send_code)
    }

    fun refresh() {
        resetSendCode()
        codeInput?.setText("")
    }
}
