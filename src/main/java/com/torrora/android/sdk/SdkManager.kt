/*
 * One process-wide object holding a single Settings instance, created once and returned by
 * getSettings(); getInstance() returns the object itself.
 */
package com.torrora.android.sdk

/**
 * The SDK's entry point; its settings are set by the host.
 */
object SdkManager {
    private val settings = Settings()

    fun getInstance() = this

    fun getSettings() = settings

    /**
     * When either policy was already shown to the player, the register screen asks for no agreement.
     */
    class Settings {
        /**
         * Both flags start false and keep that value until the host sets them.
         */
        var servicesAndPrivacyPolicy = false
        var loginServicesAndPrivacyPolicy = false

        fun showServicesAndPrivacyPolicy() = servicesAndPrivacyPolicy

        fun showLoginServicesAndPrivacyPolicy() = loginServicesAndPrivacyPolicy
    }
}
