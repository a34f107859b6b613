/*
 * Checks IronSourceManager.init against the app's manifest meta-data. With no IronSource_AppKey it
 * is expected to log nothing under the tag IronSource; with a key, the first log line is expected
 * to show the key and three ad units.
 */
package com.torrora.android.sdk.register

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class IronSourceManagerTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun withoutAKeySetupIsSkipped() {
        IronSourceManager.init(app)
        assertTrue(ShadowLog.getLogsForTag("IronSource").isEmpty())
    }

    @Test
    fun theAppKeyFromTheSettingsReachesIronSource() {
        // The meta-data is written into the shadow package info, so the next lookup sees it.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.metaData =
            Bundle().apply { putString("IronSource_AppKey", "key-42") }
        IronSourceManager.init(app)

        assertEquals("init key-42 [INTERSTITIAL, REWARDED_VIDEO, BANNER]", ShadowLog.getLogsForTag("IronSource")[0].msg)
    }
}
