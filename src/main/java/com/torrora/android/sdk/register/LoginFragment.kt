/*
 * Login chooser that shows one button per provider whose InitData flag is on and sends each click
 * to that provider's helper. Every helper is created lazily on first use and reports through one
 * shared loginListener, which forwards to loginCallback. Email and guest use no helper and call
 * loginCallback directly. onActivityResult passes results on to the Google, Facebook, Line and
 * Twitter helpers whose flags are on; the Apple helper gets none. SdkConfig.showLogo decides
 * whether the logo image or the text title is shown.
 */
package com.torrora.android.sdk.register

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.torrora.android.sdk.R
import com.torrora.android.sdk.http.bean.InitData

class LoginFragment : BaseSdkFragment() {

    /**
     * Shared by all five helpers, so every provider ends in the same loginCallback calls; openType
     * is passed on only for success.
     */
    private val loginListener = object : LoginListener {
        override fun onError(openType: String, message: String) {
            loginCallback?.onFailed(message)
        }

        override fun onSuccess(
            uid: String,
            userName: String,
            accessToken: String,
            appToken: String,
            openType: String
        ) {
            loginCallback?.onSuccess(uid, userName, accessToken, appToken, openType)
        }

        override fun onCancel(openType: String) {
            // A cancel reaches the caller as a failure whose message is the text "cancel".
            loginCallback?.onFailed("cancel")
        }
    }

    /**
     * Built on first access; the Facebook and Apple helpers receive only the listener, while the
     * others get the activity through init.
     */
    private val facebookHelper: FacebookLoginHelper by lazy {
        FacebookLoginHelper().also {
            it.setListener(loginListener)
        }
    }

    private val googleHelper: GoogleLoginHelper by lazy {
        GoogleLoginHelper().also {
            // requireActivity throws if this first access happens while the fragment is detached.
            it.init(requireActivity(), loginListener)
        }
    }

    private val twitterHelper: TwitterLoginHelper by lazy {
        TwitterLoginHelper().also {
            it.init(requireActivity(), loginListener)
        }
    }

    private val lineHelper: LineLoginHelper by lazy {
        LineLoginHelper().also {
            it.init(requireActivity(), loginListener)
        }
    }

    private val appleHelper: AppleLoginHelper by lazy {
        AppleLoginHelper().also { it.setListener(loginListener) }
    }

    private var facebookButton: LinearLayout? = null
    private var googleButton: LinearLayout? = null
    private var twitterButton: LinearLayout? = null
    private var lineButton: LinearLayout? = null
    private var emailButton: LinearLayout? = null
    private var guestButton: LinearLayout? = null
    private var logoView: ImageView?= null
    private var titleView: TextView ?= null
    private var appleButton: LinearLayout?= null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d("LoginFragmentV2", "onCreateView")
        val view = inflater.inflate(R.layout.hw_fragment_login_v2, container, false)
        bindViews(view)
        setClickListeners()
        // Must run after bindViews, because it uses logoView and titleView, which bindViews fills
        // in.
        setupExtras()
        return view
    }

    private fun setupExtras() {
        // With showLogo false the logo is hidden and the text title shown; with true the
        // login_logo drawable is shown and the title hidden.
        if(SdkConfig.instance.showLogo.not()){
            logoView?.visibility = View.GONE
            titleView?.visibility = View.VISIBLE
        }else{
            logoView?.visibility = View.VISIBLE
            logoView?.setImageResource(R.drawable.login_logo)
            titleView?.visibility = View.GONE
        }
    }

    private fun bindViews(view: View?) {
        lineButton = view?.findViewById(R.id.ll_line)
        facebookButton = view?.findViewById(R.id.ll_facebook)
        googleButton = view?.findViewById(R.id.ll_google)
        appleButton = view?.findViewById(R.id.ll_apple)
        emailButton = view?.findViewById(R.id.ll_email)
        twitterButton = view?.findViewById(R.id.ll_twitter)
        guestButton = view?.findViewById(R.id.ll_guest)
        logoView = view?.findViewById(R.id.iv_login_logo)
        titleView = view?.findViewById(R.id.tv_title)

        // Visibility is read from InitData once, when the view is created; later flag changes do
        // not update the buttons.
        facebookButton?.visibility = if(InitData.showFBLogin) View.VISIBLE else View.GONE
        googleButton?.visibility = if(InitData.showGoogleLogin) View.VISIBLE else View.GONE
        appleButton?.visibility = if(InitData.showAppleLogin) View.VISIBLE else View.GONE
        lineButton?.visibility = if(InitData.showLineLogin) View.VISIBLE else View.GONE
        emailButton?.visibility = if(InitData.showEmailLogin) View.VISIBLE else View.GONE
        twitterButton?.visibility = if(InitData.showTwitterLogin) View.VISIBLE else View.GONE
        guestButton?.visibility = if(InitData.showGuestLogin) View.VISIBLE else View.GONE
    }

    private fun setClickListeners() {
        lineButton?.setOnClickListener { onLineClick(it) }
        googleButton?.setOnClickListener { onGoogleClick(it) }
        appleButton?.setOnClickListener { onAppleClick(it) }
        facebookButton?.setOnClickListener { onFacebookClick(it) }
        emailButton?.setOnClickListener { onEmailClick(it) }
        twitterButton?.setOnClickListener { onTwitterClick(it) }
        guestButton?.setOnClickListener { onGuestClick(it) }
    }

    private fun onLineClick(view: View) {
        Log.d("LoginFragmentV2", "lineTV")
        lineHelper.login(activity)
    }

    private fun onGoogleClick(view: View) {
        Log.d("LoginFragmentV2", "googleTV")
        googleHelper.login(activity)
    }

    private fun onAppleClick(view: View) {
        Log.d("LoginFragmentV2", "googleTV")
        appleHelper.login(activity)
    }

    private fun onTwitterClick(view: View) {
        Log.d("LoginFragmentV2", "twitter")
        twitterHelper.login(activity)
    }

    private fun onGuestClick(view: View) {
        Log.d("LoginFragmentV2", "guest")
        // Guest login uses no provider helper and is handed straight to the callback.
        loginCallback?.onGuest()
    }
    private fun onFacebookClick(view: View) {
        Log.d("LoginFragmentV2", "facebookTV")
        facebookHelper.login(activity)
    }

    private fun onEmailClick(view: View) {
        Log.d("LoginFragmentV2", "email")
        // Email login has no helper here; the host receives the login type value through
        // onLoginType.
        loginCallback?.onLoginType(10)
    }


    override fun onBackPressed(): Boolean {
        loginCallback?.onBack()
        // Notifies the host, then returns false instead of consuming the press.
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The flag checks keep helpers of disabled providers from being created lazily here; each
        // enabled helper receives every result whatever its requestCode.
        if (InitData.showGoogleLogin) googleHelper.onActivityResult(requestCode, resultCode, data)
        if (InitData.showFBLogin) facebookHelper.onActivityResult(requestCode, resultCode, data)
        if (InitData.showLineLogin) lineHelper.onActivityResult(requestCode, resultCode, data)
        if (InitData.showTwitterLogin) twitterHelper.onActivityResult(requestCode, resultCode, data)
    }
}
