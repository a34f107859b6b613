/*
 * A single shared instance, reachable from Java as instance through @JvmField or via
 * getInstance(); both flags start false.
 */
package com.torrora.android.sdk.register

/**
 * The SDK's settings, which the host sets.
 */
class SdkConfig {
    var showLogo = false
    var requireEmailCode = false

    companion object {
        @JvmField
        val instance = SdkConfig()

        fun getInstance() = instance
    }
}
