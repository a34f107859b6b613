/*
 * Per-instance product settings, nullable or false by default, sit beside login flags kept in the
 * companion and therefore shared by the whole process.
 */
package com.torrora.android.sdk.http.bean

/**
 * The server's answer at start-up, which the host sets: the login channels on offer, and the
 * product's register settings.
 */
class InitData {
    var productConfig: ProductConfig? = null

    class ProductConfig {
        var regMailVerify = false
        var regInvite: RegInvite? = null
    }

    class RegInvite {
        var isOpen = false
    }

    companion object {
        /**
         * Each flag starts false and keeps its value across instances until the host changes it.
         */
        var showFBLogin = false
        var showGoogleLogin = false
        var showAppleLogin = false
        var showLineLogin = false
        var showEmailLogin = false
        var showTwitterLogin = false
        var showGuestLogin = false
    }
}
