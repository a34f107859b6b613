/*
 * Shows the registration screen and passes validated input to the host activity. onCreateView
 * inflates the layout, then bindViews sets up row visibility from the init config and SdkConfig
 * and creates a RegisterPresenter, then bindListeners wires the exit button and the agreement
 * checkbox. Send-code and register clicks come back from the presenter, are checked here, and are
 * forwarded to the RegisterListener that onAttach stored as a weak reference. Send-code results
 * arrive as main-thread events that start a 60-second countdown or reset the presenter.
 */
package com.torrora.android.sdk.register

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.qg.eventbus.Subscribe
import com.qg.eventbus.ThreadMode
import com.torrora.android.sdk.R
import com.torrora.android.sdk.SdkManager
import java.lang.ref.WeakReference

/**
 * Passed as the second argument of every onSendCode call made by this fragment.
 */
private const val REGISTER_REQUEST_ACCOUNT = 1

/**
 * 用户注册UI界面.
 *
 */
class RegisterFragment : BaseFragment() {

    /**
     * 使用弱引用持有回调对象.
     */
    private var callbackRef: WeakReference<RegisterListener>? = null
    /**
     * Assigned in onCreateView before bindViews and bindListeners run, so both may read it.
     */
    private lateinit var parentView: View
    private var presenter: RegisterPresenter? = null
    private var agreeCheckBox: CheckBox? = null
    private var referralCodeInput: EditText? = null
    private var referralCodeLayout: LinearLayout? = null
    /**
     * Mirrors the value in AgreementStore, so onAgreeChanged writes only on a real change.
     */
    private var agreed = false

    /**
     * True by default, so the first onStart refreshes the presenter; onStart then clears it.
     */
    private var refreshOnStart = true

    private fun onExitClicked(v: View) {
        requireActivity().onBackPressed()
    }

    private fun onAgreeChanged(compoundButton: CompoundButton, checked: Boolean) {
        if (agreed != checked) {
            agreed = checked
            AgreementStore.saveAgreed(requireContext(), checked)
        }
    }

    private fun bindListeners() {
        parentView.findViewById<View>(R.id.ib_exit)?.run {
            setOnClickListener { onExitClicked(it) }
        }
        // This listener is bound after bindViews, so setting isChecked there never triggers
        // onAgreeChanged or writes to AgreementStore.
        agreeCheckBox?.setOnCheckedChangeListener { compoundButton, checked ->
            onAgreeChanged(compoundButton, checked)
        }
    }

    /**
     * 发送验证码.
     */
    private fun onSendCodeClicked(v: View) {
        val account = presenter?.getAccount()
        // A blank account such as "  " returns silently. onRegisterClicked only rejects empty
        // strings.
        if (account == null || account.isBlank()) {
            return
        }
        // Does nothing if the host is not a RegisterListener or has already been collected.
        callbackRef?.get()?.onSendCode(account, REGISTER_REQUEST_ACCOUNT)
    }

    private fun bindViews() {
        agreeCheckBox = parentView.findViewById(R.id.cb_agree)
        referralCodeInput = parentView.findViewById(R.id.et_referral_code)
        referralCodeLayout = parentView.findViewById(R.id.ll_referral_code)
        val tvAgreement: TextView? = parentView.findViewById(R.id.tv_user_agreement)
        val llCodeLayout: LinearLayout? = parentView.findViewById(R.id.ll_code)
        // 邮箱验证逻辑
        val config = ConfigManager.getInitData()
        val mailVerify = config?.productConfig?.regMailVerify ?: false
        // Either the server flag or the local SdkConfig flag shows the code row. onRegisterClicked
        // requires a code under the same condition.
        if (mailVerify || SdkConfig.getInstance().requireEmailCode) {
            llCodeLayout?.visibility = View.VISIBLE
        } else {
            llCodeLayout?.visibility = View.GONE
        }
        agreed = AgreementStore.isAgreed(requireContext())
        agreeCheckBox?.isChecked = agreed
        // When either setting is on, the checkbox and agreement text are hidden and the box is
        // forced checked, so the agreement check in onRegisterClicked passes.
        if (SdkManager.getInstance().getSettings().showServicesAndPrivacyPolicy() ||
            SdkManager.getInstance().getSettings().showLoginServicesAndPrivacyPolicy()) {
            agreeCheckBox?.visibility = View.GONE
            tvAgreement?.visibility = View.GONE
            agreeCheckBox?.isChecked = true
        } else {
            AgreementTextHelper.bind(requireActivity(), tvAgreement)
        }

        // Built after the views are found. Its click hooks are set right after, so the presenter's
        // clicks reach this fragment.
        presenter = RegisterPresenter(requireActivity(), parentView)
        // 设置controller的回调函数
        presenter?.setOnSendCodeClickListener { v -> onSendCodeClicked(v) }
        presenter?.setOnRegisterClickListener { v -> onRegisterClicked(v) }

        // inviteCode
        val inviteCodeOpen = ConfigManager.getInitData()?.productConfig?.regInvite?.isOpen ?: false
        if (inviteCodeOpen) {
            referralCodeLayout?.visibility = View.VISIBLE
        } else {
            referralCodeLayout?.visibility = View.GONE
        }
    }

    private fun onRegisterClicked(v: View) {
        // 注册之前，先校验协议是否勾选
        if (agreeCheckBox == null || !agreeCheckBox!!.isChecked) {
            // 显示协议提示框
            MessageHelper.show(
                activity,
                getString(R.string.sdk_agreement_content3)
            )
            return
        }
        // 校验账号、密码和邮箱验证码
        val account = presenter?.getAccount()
        if (account == null || account.isEmpty()) {
            return
        }
        val password = presenter?.getPassword()
        if (password == null || password.isEmpty()) {
            return
        }
        var mailVerifyCode: String? = null
        // Same condition as in bindViews. When it is false, mailVerifyCode stays null.
        if (SdkConfig.getInstance().requireEmailCode ||
            (ConfigManager.getInitData()?.productConfig?.regMailVerify ?: false)) {
            mailVerifyCode = presenter?.getVerifyCode()
            if (mailVerifyCode == null || mailVerifyCode.isEmpty()) {
                return
            }
        }
        val inviteCodeOpen = ConfigManager.getInitData()?.productConfig?.regInvite?.isOpen ?: false
        // Closed invites send ""; open invites send the field text unvalidated, which may be
        // empty.
        val inviteCode = if (inviteCodeOpen) {
            referralCodeInput?.text.toString()
        } else {
            ""
        }
        // 回调出去，进行注册操作
        this.callbackRef?.get()?.onRegister(account, password, mailVerifyCode, inviteCode)
    }

    fun setRefreshOnStart(refresh: Boolean) {
        refreshOnStart = refresh
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a context that implements RegisterListener is kept; any other host leaves
        // callbackRef null, and every callback is skipped.
        if (context is RegisterListener) {
            callbackRef = WeakReference(context)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        parentView = inflater.inflate(R.layout.hw_fragment_register, container, false)
        StatsReporter.report()
        bindViews()
        bindListeners()
        return parentView
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendEmailCodeResult(inviteCodeEvent: InviteCodeEvent) {
        Log.d("GSRegisterFragment", "onSendEmailCodeResult: " + inviteCodeEvent.action)
        when (inviteCodeEvent.action) {
            "send_code.success" -> {
                // On success, the presenter starts a 60-second countdown; on failure, it resets
                // the send-code state. Other actions are only logged.
                presenter?.startCountdown(60)
            }
            "send_code.failed" -> {
                presenter?.resetSendCode()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs once per arming. Call setRefreshOnStart(true) to refresh again on a later start.
        if (refreshOnStart) {
            presenter?.refresh()
            refreshOnStart = false
        }
    }

    companion object {
        fun newInstance(): RegisterFragment {
            return RegisterFragment()
        }
    }

}
