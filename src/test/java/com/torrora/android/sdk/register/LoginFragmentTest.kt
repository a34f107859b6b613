/*
 * Checks LoginFragment against the shared flags: which buttons show, whether the logo or the title
 * shows, how a Google sign-in result reaches the callback, and what guest, email and back report.
 * Every callback is recorded as text in calls, in order. setUp resets the process-wide flags
 * because they outlive each test.
 */
package com.torrora.android.sdk.register

import android.app.Activity
import android.content.Intent
import android.view.View
import com.torrora.android.sdk.R
import com.torrora.android.sdk.http.bean.InitData
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest {
    private val calls = mutableListOf<String>()

    @Before
    fun setUp() {
        InitData.showFBLogin = false
        InitData.showGoogleLogin = true
        InitData.showAppleLogin = false
        InitData.showLineLogin = false
        InitData.showEmailLogin = true
        InitData.showTwitterLogin = false
        InitData.showGuestLogin = true
        // With showLogo off, the screen is expected to hide the logo and show the title instead.
        SdkConfig.instance.showLogo = false
    }

    private fun open(): Pair<HostActivity, LoginFragment> {
        val opened = HostActivity.open(LoginFragment())
        opened.second.loginCallback = object : LoginCallback {
            override fun onSuccess(uid: String, userName: String, accessToken: String, appToken: String, openType: String) {
                calls += "success $uid $userName $accessToken $appToken $openType"
            }

            override fun onFailed(message: String) {
                calls += "failed $message"
            }

            override fun onGuest() {
                calls += "guest"
            }

            override fun onLoginType(type: Int) {
                calls += "type $type"
            }

            override fun onBack() {
                calls += "back"
            }
        }
        return opened
    }

    /**
     * Reads the visibility of a view, found by id, from the fragment's inflated layout.
     */
    private fun visibility(fragment: LoginFragment, id: Int) = fragment.view.findViewById<View>(id).visibility

    @Test
    fun buttonsFollowTheFlagsAndLogoOrTitle() {
        val (_, fragment) = open()
        assertEquals(View.VISIBLE, visibility(fragment, R.id.ll_google))
        assertEquals(View.GONE, visibility(fragment, R.id.ll_facebook))
        assertEquals(View.GONE, visibility(fragment, R.id.ll_apple))
        assertEquals(View.GONE, visibility(fragment, R.id.iv_login_logo))
        assertEquals(View.VISIBLE, visibility(fragment, R.id.tv_title))

        // Flags changed after the first open are expected to affect only screens opened later, so
        // a fresh fragment is opened to see them.
        SdkConfig.instance.showLogo = true
        InitData.showFBLogin = true
        val (_, withLogo) = open()
        assertEquals(View.VISIBLE, visibility(withLogo, R.id.ll_facebook))
        assertEquals(View.VISIBLE, visibility(withLogo, R.id.iv_login_logo))
        assertEquals(View.GONE, visibility(withLogo, R.id.tv_title))
    }

    @Test
    fun googleSignInOutcomeReachesTheCallback() {
        val (host, fragment) = open()
        fragment.view.findViewById<View>(R.id.ll_google).performClick()
        // The Google button is expected to start an activity for result, and its request code is
        // reused below.
        val signIn = shadowOf(host).nextStartedActivityForResult

        fragment.onActivityResult(signIn.requestCode, Activity.RESULT_OK, Intent().putExtra("uid", "u1")
            .putExtra("user_name", "Kit").putExtra("access_token", "at").putExtra("app_token", "pt"))
        // A different request code is expected to be ignored and to add nothing to calls.
        fragment.onActivityResult(signIn.requestCode + 1, Activity.RESULT_OK, Intent())
        // A cancelled result with no data is expected to report a failure with the message cancel.
        fragment.onActivityResult(signIn.requestCode, Activity.RESULT_CANCELED, null)

        // The success line shows the extras in callback order, with openType google.
        assertEquals(listOf("success u1 Kit at pt google", "failed cancel"), calls)
    }

    @Test
    fun guestEmailAndBack() {
        val (_, fragment) = open()
        fragment.view.findViewById<View>(R.id.ll_guest).performClick()
        fragment.view.findViewById<View>(R.id.ll_email).performClick()
        fragment.onBackPressed()

        // Email is expected to report the login type 10 to the callback.
        assertEquals(listOf("guest", "type 10", "back"), calls)
    }
}
