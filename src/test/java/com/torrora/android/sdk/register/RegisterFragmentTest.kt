/*
 * Robolectric tests that open RegisterFragment in HostActivity, work it only through its views,
 * and check what it shows, stores or records in the host's calls list. setUp puts the shared
 * SdkConfig, ConfigManager and AccountStore state back before each test, because a test may change
 * it and the fragment reads it as it opens. Send-code results reach the fragment as events on the
 * default EventBus. The countdown is moved on by idling the main looper rather than by waiting.
 */
package com.torrora.android.sdk.register

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import com.qg.eventbus.EventBus
import com.torrora.android.sdk.R
import com.torrora.android.sdk.http.bean.InitData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RegisterFragmentTest {

    /**
     * Needed because the register test turns requireEmailCode on and sets init data, and the
     * saved-accounts test fills AccountStore; a leftover value would change how the next fragment
     * opens.
     */
    @Before
    fun setUp() {
        SdkConfig.instance.requireEmailCode = false
        ConfigManager.setInitData(null)
        AccountStore.accountData = null
    }

    private fun RegisterFragment.field(id: Int) = view.findViewById<EditText>(id)

    private fun RegisterFragment.click(id: Int) = view.findViewById<View>(id).performClick()

    @Test
    fun sendCodeNeedsAValidEmailAndItsOutcomeDrivesTheCountdown() {
        val (host, fragment) = HostActivity.open(RegisterFragment.newInstance())
        val sendCode = fragment.view.findViewById<TextView>(R.id.tv_send_code)

        // An address without @ and a domain is expected to be refused with the invalid-email tip
        // and no host call. The single entry checked after the second click proves the first click
        // recorded nothing.
        fragment.field(R.id.et_email).setText("not-an-email")
        fragment.click(R.id.tv_send_code)
        assertEquals(host.getString(R.string.hw_error_email_invalid), fragment.view.findViewById<TextView>(R.id.tv_tips_email).text)
        fragment.field(R.id.et_email).setText("kit@example.com")
        fragment.click(R.id.tv_send_code)
        assertEquals(listOf("sendCode kit@example.com 1"), host.calls)

        // Success arrives as an event, not from the click. The button is then disabled and reads
        // 60s, and one idled second on the main looper takes it to 59s, so the countdown is
        // scheduled there.
        EventBus.getDefault().post(InviteCodeEvent("send_code.success", true))
        assertFalse(sendCode.isEnabled)
        assertEquals("60s", sendCode.text)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("59s", sendCode.text)
        // A failure posted in the middle of the countdown must enable the button again and put
        // back the send-code label.
        EventBus.getDefault().post(InviteCodeEvent("send_code.failed"))
        assertTrue(sendCode.isEnabled)
        assertEquals(host.getString(R.string.hw_send_code), sendCode.text)
    }

    @Test
    fun registerNeedsAgreementAndHandsOnWhatTheFlagsAskFor() {
        // With the email code required and the invite open in init data, the register call is
        // expected to carry both the verify code and the referral code.
        SdkConfig.instance.requireEmailCode = true
        ConfigManager.setInitData(InitData().apply {
            productConfig = InitData.ProductConfig().apply { regInvite = InitData.RegInvite().apply { isOpen = true } }
        })
        val (host, fragment) = HostActivity.open(RegisterFragment.newInstance())
        fragment.field(R.id.et_email).setText("kit@example.com")
        fragment.field(R.id.et_password).setText("secret1")
        fragment.field(R.id.et_verify_code).setText("1234")
        fragment.field(R.id.et_referral_code).setText("INV9")

        // Before the agreement box is ticked, register only shows the agreement toast and must not
        // call the host.
        fragment.click(R.id.tv_register)
        assertEquals(host.getString(R.string.sdk_agreement_content3), ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<String>(), host.calls)

        // Ticking the box is expected to save the agreement in AgreementStore at once, before any
        // register click.
        fragment.view.findViewById<CheckBox>(R.id.cb_agree).isChecked = true
        assertTrue(AgreementStore.isAgreed(RuntimeEnvironment.getApplication()))
        fragment.click(R.id.tv_register)
        // The recorded call is expected to list email, password, verify code and referral code in
        // that order.
        assertEquals(listOf("register kit@example.com secret1 1234 INV9"), host.calls)
    }

    @Test
    fun savedAccountsPrefillAndADeletedOneLeavesTheStore() {
        // The first saved account is expected to fill the email field when the fragment opens.
        AccountStore.accountData = AccountData(mutableListOf("kit@example.com", "ann@example.com"))
        val (_, fragment) = HostActivity.open(RegisterFragment.newInstance())
        assertEquals("kit@example.com", fragment.field(R.id.et_email).text.toString())

        fragment.click(R.id.fl_email_more)
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ScrollView
        list.findViewById<View>(R.id.qg_img_login_info_delete).performClick()

        assertEquals(listOf("ann@example.com"), AccountStore.accountData?.accounts)
        // Deleting the address that is in the field also empties the field.
        assertEquals("", fragment.field(R.id.et_email).text.toString())
    }

    @Test
    fun passwordValidityReachesASetListenerAsTheUserTypes() {
        val (host, fragment) = HostActivity.open(RegisterFragment.newInstance())
        val reported = mutableListOf<Boolean>()
        // A second LoginInputView is built over the fragment's view, and its listener is set after
        // construction. Exactly two reports are expected: none before typing, then "abc12", five
        // characters, gives false and "abc123", six, gives true.
        LoginInputView(host, fragment.view).loginInputListener = object : LoginInputView.ValidityListener {
            override fun onValidityChanged(valid: Boolean) { reported.add(valid) }
        }
        fragment.field(R.id.et_password).setText("abc12")
        fragment.field(R.id.et_password).setText("abc123")
        assertEquals(listOf(false, true), reported)
    }
}
