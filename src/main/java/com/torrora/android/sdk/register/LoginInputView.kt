/*
 * Drives an email and password login form inside an existing view tree. The constructor looks up
 * every widget by id, installs input filters, text watchers and click handlers, and prefills the
 * email field from saved accounts in AccountStore. Each text watcher resets its field's tip and
 * alert to the hint state as the user types. The password watcher also tells loginInputListener
 * whether the text has reached six characters. The email and password getters run validation,
 * which paints error or normal styling as a side effect and returns an empty string on failure.
 * Saved accounts are shared between the constructor, a dropdown PopupWindow and its per-row delete
 * buttons, which keep the list, the store and the popup size in step.
 */
package com.torrora.android.sdk.register

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ScrollView
import android.widget.TextView
import com.torrora.android.sdk.R
import java.lang.ref.WeakReference

/**
 * 登录界面的UI管理类
 */
class LoginInputView(activity: Activity, parentView: View) {
    /**
     * Saved accounts that passed Validator.isValidEmail at construction. The dropdown builds its
     * rows from this list and the delete buttons remove from it, so it only shrinks after init and
     * is never refilled.
     */
    private val accounts: MutableList<String> = ArrayList()
    /**
     * Held weakly so this helper does not keep the Activity alive; every later use reads it with
     * get() and handles a null result.
     */
    private var activityRef: WeakReference<Activity>? = null

    // 邮箱相关UI
    private var emailLayout: LinearLayout? = null
    private var emailInput: EditText? = null
    private var emailClearIcon: ImageView? = null
    private var emailTipText: TextView? = null
    private var emailAlertIcon: ImageView? = null
    private var emailMoreLayout: FrameLayout? = null
    private var emailMoreIcon: ImageView? = null

    // 密码相关UI
    private var passwordLayout: LinearLayout? = null
    private var passwordInput: EditText? = null
    private var passwordClearIcon: ImageView? = null
    private var passwordEyeIcon: ImageView? = null
    private var passwordAlertIcon: ImageView? = null
    private var passwordTipText: TextView? = null
    /**
     * Created anew each time the account dropdown opens; the focus, click and delete handlers all
     * check or dismiss whichever instance is current.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * On every password change this receives true once the text is at least six characters and
     * false below that; it is not told about the email field.
     */
    var loginInputListener: ValidityListener? = null

    init {
        activityRef = WeakReference(activity)
        emailLayout = parentView.findViewById(R.id.ll_email)
        emailInput = parentView.findViewById(R.id.et_email)
        emailClearIcon = parentView.findViewById(R.id.iv_email_clear)
        emailAlertIcon = parentView.findViewById(R.id.iv_email_alert)
        emailTipText = parentView.findViewById(R.id.tv_tips_email)
        passwordLayout = parentView.findViewById(R.id.ll_password)
        passwordInput = parentView.findViewById(R.id.et_password)
        passwordTipText = parentView.findViewById(R.id.tv_tips_password)
        passwordAlertIcon = parentView.findViewById(R.id.iv_password_alert)
        passwordClearIcon = parentView.findViewById(R.id.iv_password_clear)
        passwordEyeIcon = parentView.findViewById(R.id.iv_password_eye)
        emailMoreLayout = parentView.findViewById(R.id.fl_email_more)
        emailMoreIcon = parentView.findViewById(R.id.iv_email_more)
        // Shared by both fields: moving focus into either input closes the account dropdown so it
        // does not stay open over the field being edited.
        val listener = View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (hasFocus && popupWindow != null && popupWindow!!.isShowing) {
                popupWindow!!.dismiss()
            }
        }
        emailInput?.onFocusChangeListener = listener
        passwordInput?.onFocusChangeListener = listener
        // The email input runs the filter from inputFilter() first and then caps length at 50
        // characters; Android applies filters in array order, so the cap sees the already filtered
        // text.
        val emailFilters = arrayOfNulls<InputFilter>(2)
        emailFilters[0] = inputFilter()
        emailFilters[1] = InputFilter.LengthFilter(50)
        emailInput?.filters = emailFilters
        // Tapping the email field while it already has focus fires no focus change, so this click
        // handler is what closes an open dropdown in that case.
        emailInput?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (popupWindow != null && popupWindow!!.isShowing) {
                    popupWindow!!.dismiss()
                }
            }
        })
        emailClearIcon?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                emailInput?.setText("")
            }
        })

        //邮箱输入框的Change事件监听
        emailInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Any edit clears the error state back to the grey hint text. An empty field hides
            // both the tip and the clear icon, so the tip shows only while something is typed.
            override fun afterTextChanged(s: Editable?) {
                emailAlertIcon?.visibility = View.GONE
                emailTipText?.visibility = View.VISIBLE
                emailTipText?.setTextColor(
                    activity.resources.getColor(R.color.hw_inputBox_hint_textColor)
                )
                emailTipText?.text =
                    activity.resources.getString(R.string.hw_inputBox_email_hint)
                if ("" != s?.toString()) {
                    emailClearIcon?.visibility = View.VISIBLE
                } else {
                    emailClearIcon?.visibility = View.GONE
                    emailTipText?.visibility = View.GONE
                }
            }
        })
        val passwordFilters = arrayOfNulls<InputFilter>(2)
        passwordFilters[0] = inputFilter()
        // Passwords get the same first filter but a 20 character cap.
        passwordFilters[1] = InputFilter.LengthFilter(20)
        passwordInput?.filters = passwordFilters
        passwordInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                passwordAlertIcon?.visibility = View.GONE
                passwordTipText?.visibility = View.VISIBLE
                passwordTipText?.setTextColor(
                    activity.resources.getColor(R.color.hw_inputBox_hint_textColor)
                )
                passwordTipText?.text =
                    activity.resources.getString(R.string.hw_inputBox_password_hint)
                if ("" != s?.toString()) {
                    passwordClearIcon?.visibility = View.VISIBLE
                    passwordEyeIcon?.visibility = View.VISIBLE
                } else {
                    passwordClearIcon?.visibility = View.GONE
                    passwordEyeIcon?.visibility = View.GONE
                    passwordTipText?.visibility = View.GONE
                }
                // Length-only check, separate from Validator.isValidPassword: for example five
                // characters gives false and six gives true, and the getter's full validation
                // still applies later.
                loginInputListener?.onValidityChanged((s?.length ?: 0) >= 6)
            }
        })
        passwordClearIcon?.setOnClickListener {
            passwordInput?.setText("")
        }

        //密码小眼睛
        passwordEyeIcon?.setOnClickListener {
            // Any method other than the HideReturns singleton counts as hidden, including the
            // PasswordTransformationMethod set by hidePassword or the layout's default, so the
            // first tap reveals the text.
            if (passwordInput?.transformationMethod != HideReturnsTransformationMethod.getInstance()) {
                showPassword()
            } else {
                hidePassword()
            }
        }
        // The arrow toggles the dropdown: it closes it when showing, otherwise builds a fresh
        // popup.
        emailMoreLayout?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (popupWindow != null && popupWindow!!.isShowing) {
                    popupWindow!!.dismiss()
                } else {
                    showAccountPopup()
                }
            }
        })
        run {
            // Prefill from saved accounts, keeping only entries that pass email validation;
            // invalid ones are skipped here but left in the store.
            val accountData = AccountStore.getInstance().accountData
            if (accountData != null && accountData.accounts != null && accountData.accounts!!.isNotEmpty()
            ) {
                for (account in accountData.accounts!!) {
                    if (Validator.isValidEmail(account)) {
                        accounts.add(account)
                    }
                }
                // Zero valid accounts hides the dropdown arrow; more than one shows it and
                // prefills the first; exactly one prefills it with no arrow.
                if (accounts.size == 0) {
                    emailMoreLayout?.visibility = View.GONE
                } else if (accounts.size != 1) {
                    emailMoreLayout?.visibility = View.VISIBLE
                    emailMoreLayout?.isClickable = true
                    emailMoreLayout?.isFocusable = true
                    emailClearIcon?.visibility = View.GONE
                    // setText fires the email watcher above, which resets the tip and clear icon
                    // for the prefilled text.
                    emailInput?.setText(accounts[0])
                } else {
                    emailInput?.setText(accounts[0])
                    emailMoreLayout?.visibility = View.GONE
                }
            } else {
                emailMoreLayout?.visibility = View.GONE
            }
        }
    }

    /**
     * Reading this runs validateEmail, which also restyles the field; an invalid address yields an
     * empty string rather than null, so callers must test for empty.
     */
    val email: String
        get() = if (validateEmail()) emailInput?.text.toString() else ""

    /**
     * Same contract as email: it triggers password validation styling and returns empty when
     * Validator.isValidPassword rejects the text.
     */
    val password: String
        get() = if (validatePassword()) passwordInput?.text.toString() else ""

    fun showPassword() {
        passwordInput?.transformationMethod = HideReturnsTransformationMethod.getInstance()
        // Swapping the transformation method can move the cursor, so it is put back at the end of
        // the text; an empty field gives position 0.
        passwordInput?.setSelection(passwordInput?.text?.length ?: 0)
        passwordEyeIcon?.setImageResource(R.drawable.hw_eye_open)
    }

    fun hidePassword() {
        passwordInput?.transformationMethod = PasswordTransformationMethod.getInstance()
        passwordInput?.setSelection(passwordInput?.text?.length ?: 0)
        passwordEyeIcon?.setImageResource(R.drawable.hw_eye_close)
    }

    /**
     * Public hook for the host to close the dropdown; does nothing if it was never opened.
     */
    fun dismissPopup() {
        popupWindow?.dismiss()
    }

    private fun showAccountPopup() {
        // Returns without showing anything if the Activity has been collected or the email field
        // was not found.
        val activity = activityRef?.get() ?: return
        val editText = emailInput ?: return
        // The keyboard is hidden before the dropdown opens, and the popup itself is told no input
        // method is needed.
        hideKeyboard(activity)
        // Width matches the whole email row when present, else the edit text. Height is one field
        // height per account up to five: 3 accounts at 120 px gives 360 px, and 8 accounts gives
        // 600 px with the rest reached by scrolling.
        popupWindow = PopupWindow(
            createAccountList(activity, accounts, editText),
            if (emailLayout != null) emailLayout!!.width else editText.width,
            editText.height * 5.coerceAtMost(accounts.size)
        )
        popupWindow!!.inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
        popupWindow?.showAsDropDown(editText)
    }

    private fun hideKeyboard(activity: Activity) {
        val imm = activity.applicationContext
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the decor view's token so the keyboard is hidden for the whole window rather than
        // one field.
        imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
    }

    /**
     * Builds one inflated row per account inside a vertical LinearLayout wrapped in a ScrollView,
     * so lists taller than the popup scroll.
     */
    private fun createAccountList(
        activity: Activity, accounts: MutableList<String>, emailInput: EditText
    ): View {
        val linearLayout = LinearLayout(activity)
        linearLayout.setBackgroundColor(Color.TRANSPARENT)
        // Every row gets the same fixed size as the input row, which is what makes the popup
        // height of field height times row count line up with the rows.
        val layoutParams = LinearLayout.LayoutParams(
            if (emailLayout != null) emailLayout!!.width else emailInput.width,
            emailInput.height
        )
        for (account in accounts) {
            val row = activity.layoutInflater.inflate(R.layout.qg_view_login_item, null)
            val accountTextView = row.findViewById<TextView>(R.id.qg_txt_login_item)
            accountTextView.text = account
            // Picking an account closes the popup, clears any error styling on the tip and copies
            // the text into the email field, which in turn fires the email watcher.
            accountTextView.setOnClickListener { v: View? ->
                popupWindow?.dismiss()
                if (emailAlertIcon != null && emailTipText != null) {
                    emailAlertIcon?.visibility = View.GONE
                    emailTipText?.setTextColor(activity.resources.getColor(R.color.hw_inputBox_hint_textColor))
                    emailTipText?.text = activity.resources.getString(R.string.hw_inputBox_email_hint)
                }
                emailInput.setText(accountTextView.text.toString())
            }
            val deleteButton = row.findViewById<ImageView>(R.id.qg_img_login_info_delete)
            // Deleting clears the field if it holds this account, then removes the row from this
            // layout, the account from AccountStore and the account from the shared list, keeping
            // all three in step.
            deleteButton.setOnClickListener { v: View? ->
                val store = AccountStore.getInstance()
                val accountStr = accountTextView.text.toString()
                if (emailInput.text.toString() == accountStr) {
                    emailInput.setText("")
                }
                row.visibility = View.GONE
                linearLayout.removeView(row)
                store.removeAccount(accountStr)
                accounts.remove(accountStr)
                // When the last row goes, the arrow icon is hidden and the popup closed. Otherwise
                // the popup is resized to the remaining count: going from 3 to 2 rows at 120 px
                // shrinks it from 360 to 240 px, while 6 to 5 leaves it at 600.
                if (linearLayout.childCount == 0) {
                    emailMoreIcon?.visibility = View.GONE
                    popupWindow?.dismiss()
                    accounts.clear()
                } else {
                    linearLayout.invalidate()
                    if (popupWindow != null) {
                        popupWindow!!.update(
                            if (emailLayout != null) emailLayout!!.width else emailInput.width,
                            emailInput.height * 5.coerceAtMost(accounts.size)
                        )
                    }
                }
            }
            linearLayout.addView(row, layoutParams)
        }
        val scrollLayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        linearLayout.orientation = LinearLayout.VERTICAL
        linearLayout.layoutParams = scrollLayoutParams
        // Rows are inset one pixel on each side inside the popup background, and dividers are
        // drawn only between rows, not at the ends.
        linearLayout.setPadding(1, 1, 1, 1)
        linearLayout.setBackgroundResource(R.drawable.qg_account_pop_bg)
        linearLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        linearLayout.dividerDrawable = activity.resources.getDrawable(R.drawable.qg_input_divider_s)
        linearLayout.invalidate()
        return ScrollView(activity).apply { addView(linearLayout) }
    }

    /**
     * Reads the field, asks Validator and restyles in place. Invalid text gets the alert icon, the
     * alert colour, an empty or invalid message and the error background; valid text restores the
     * hint and normal background. Colours fall back to yellow or white when the Activity is gone.
     */
    private fun validateEmail(): Boolean {
        val email = emailInput?.text.toString()
        val isValid = Validator.isValidEmail(email)
        val activity = activityRef?.get()
        if (!isValid) {
            emailAlertIcon?.visibility = View.VISIBLE
            emailTipText?.visibility = View.VISIBLE
            emailTipText?.setTextColor(
                activity?.resources?.getColor(R.color.hw_alert_content_textColor) ?: Color.YELLOW
            )
            if (TextUtils.isEmpty(email)) {
                emailTipText?.setText(R.string.hw_error_email_empty)
            } else {
                emailTipText?.setText(R.string.hw_error_email_invalid)
            }
            emailLayout?.setBackgroundResource(R.drawable.hw_inputbox_bg_error)
        } else {
            emailAlertIcon?.visibility = View.GONE
            emailTipText?.setTextColor(
                activity?.resources?.getColor(R.color.hw_inputBox_hint_textColor) ?: Color.WHITE
            )
            emailTipText?.text =
                activity?.resources?.getString(R.string.hw_inputBox_email_hint)
            emailLayout?.setBackgroundResource(R.drawable.hw_inputbox_bg_normal)
        }
        return isValid
    }

    /**
     * Mirror of validateEmail for the password row, using Validator.isValidPassword and the
     * password messages; the boolean it returns drives the password getter.
     */
    private fun validatePassword(): Boolean {
        val password = passwordInput?.text.toString()
        val isValid = Validator.isValidPassword(password)
        val activity = activityRef?.get()
        if (!isValid) {
            passwordAlertIcon?.visibility = View.VISIBLE
            passwordTipText?.visibility = View.VISIBLE
            passwordTipText?.setTextColor(
                activity?.resources?.getColor(R.color.hw_alert_content_textColor) ?: Color.YELLOW
            )
            if (TextUtils.isEmpty(password)) {
                passwordTipText?.setText(R.string.hw_error_password_empty)
            } else {
                passwordTipText?.setText(R.string.hw_error_password_invalid)
            }
            passwordLayout?.setBackgroundResource(R.drawable.hw_inputbox_bg_error)
        } else {
            passwordAlertIcon?.visibility = View.GONE
            passwordTipText?.setTextColor(
                activity?.resources?.getColor(R.color.hw_inputBox_hint_textColor) ?: Color.WHITE
            )
            passwordTipText?.setText(R.string.hw_inputBox_password_hint)
            passwordLayout?.setBackgroundResource(R.drawable.hw_inputbox_bg_normal)
        }
        return isValid
    }

    /**
     * Callback for the six-character password length check made in the password watcher.
     */
    interface ValidityListener {
        fun onValidityChanged(valid: Boolean)
    }

}
