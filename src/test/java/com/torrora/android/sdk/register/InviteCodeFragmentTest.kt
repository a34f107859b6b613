/*
 * Drives InviteCodeFragment through HostActivity. The code field is expected to filter its input
 * and enable submit from four characters, and outcomes posted on the event bus are expected to
 * show as toasts.
 */
package com.torrora.android.sdk.register

import android.view.View
import android.widget.EditText
import com.qg.eventbus.EventBus
import com.torrora.android.sdk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class InviteCodeFragmentTest {

    @Test
    fun codeIsFilteredAndSubmittedFromFourCharacters() {
        val (host, fragment) = HostActivity.open(InviteCodeFragment())
        val code = fragment.view.findViewById<EditText>(R.id.et_code)
        val submit = fragment.view.findViewById<View>(R.id.tv_submit)

        // The space and hyphen are expected to be dropped, leaving three characters, so submit is
        // still disabled.
        code.setText("a b-c")
        assertEquals("abc", code.text.toString())
        assertFalse(submit.isEnabled)
        // The fourth character is expected to enable submit.
        code.append("4")
        assertTrue(submit.isEnabled)
        submit.performClick()
        fragment.view.findViewById<View>(R.id.ib_exit).performClick()

        assertEquals(listOf("submit abc4", "close"), host.calls)
    }

    @Test
    fun activationOutcomeIsShown() {
        HostActivity.open(InviteCodeFragment())

        // open starts the fragment, so it is expected to be registered and to receive these posts.
        EventBus.getDefault().post(InviteCodeEvent("action.active_invite_code", true))
        assertEquals("Success", ShadowToast.getTextOfLatestToast())
        EventBus.getDefault().post(InviteCodeEvent("action.active_invite_code", false, "Code expired"))
        assertEquals("Code expired", ShadowToast.getTextOfLatestToast())
    }
}
