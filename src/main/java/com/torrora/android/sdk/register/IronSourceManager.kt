/*
 * Starts the IronSource mediation SDK and its ad-quality SDK with an app key read through
 * ConfigReader, and forwards activity pause and resume to IronSource. init must run first, because
 * it probes the classpath and sets the shared flag that pause and resume check; if the SDK is
 * absent, those calls do nothing. Initialization results are only logged, through onInitComplete
 * and InitListener.
 */
package com.torrora.android.sdk.register

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality
import com.ironsource.mediationsdk.IronSource

object IronSourceManager {

    // Set once the IronSource SDK class is found on the classpath
    private var initialized = false

    fun init(context: Context) {
        try {
            // Reflection probe: if the class is missing, the catch logs and returns before any
            // IronSource call, so the flag stays false.
            Class.forName("com.ironsource.mediationsdk.IronSource")
            initialized = true
        } catch (e: Exception) {
            Log.d("GSIronSource", "no irons")
            return
        }

        val appKey = ConfigReader.getString(context, "IronSource_AppKey")
        // An empty or null key skips both SDK inits, but the flag is already true, so pause and
        // resume still reach IronSource.
        if (TextUtils.isEmpty(appKey)) {
            return
        }
        IronSource.init(
            context, appKey, { onInitComplete() }, IronSource.AD_UNIT.INTERSTITIAL,
            IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER
        )

        val adQualityConfigBuilder = ISAdQualityConfig.Builder()
        adQualityConfigBuilder.setAdQualityInitListener(InitListener())
        adQualityConfigBuilder.setTestMode(ConfigReader.getBoolean(context, "ISAdQuality_TestMode"))
        // The ad-quality SDK gets the same app key as mediation, and its test mode comes from the
        // configuration read above.
        IronSourceAdQuality.getInstance().initialize(context, appKey, adQualityConfigBuilder.build())
    }

    private fun onInitComplete() {
        Log.d("GSIronSource", "init Complete")
    }

    fun pause(activity: Activity) {
        if (!initialized) {
            return
        }
        IronSource.onPause(activity)
    }

    fun resume(activity: Activity) {
        if (!initialized) {
            return
        }
        IronSource.onResume(activity)
    }

    class InitListener internal constructor() : ISAdQualityInitListener {
        override fun adQualitySdkInitSuccess() {
            Log.d("GSIronSource", "AdQualityInitListener adQualitySdkInitSuccess")
        }

        override fun adQualitySdkInitFailed(error: ISAdQualityInitError?, message: String?) {
            Log.d(
                "GSIronSource",
                "AdQualityInitListener adQualitySdkInitFailed $error message: $message"
            )
        }
    }

}
