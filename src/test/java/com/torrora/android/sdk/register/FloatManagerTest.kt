/*
 * Walks one tag through FloatManager. The first show attaches its view; a second show under the
 * same tag is refused through both callbacks and leaves the first float in place; then the float
 * is hidden, shown again and removed by force.
 */
package com.torrora.android.sdk.register

import android.app.Activity
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FloatManagerTest {

    @Test
    fun floatIsShownOncePerTagThenHiddenShownAndDismissed() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = View(activity)
        FloatManager.show(activity, FloatConfig(layoutView = view, tag = "ball"))
        // Runs any work queued on the main thread before the attach check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(view.isAttachedToWindow)
        assertSame(view, FloatManager.getFloatWindow("ball")?.config?.layoutView)

        val refusals = mutableListOf<String?>()
        val second = View(activity)
        FloatManager.show(activity, FloatConfig(second, "ball",
            callback = object : OnFloatCallbacks {
                override fun onResult(isCreated: Boolean, message: String?, view: View?) {
                    refusals += "$isCreated $message"
                }
            },
            lifecycle = FloatLifecycle(FloatLifecycle.Callback { created, _, _ -> refusals += "failure $created" })))
        // Two entries are expected: the config callback first, then the lifecycle failure action
        // with false.
        assertEquals(2, refusals.size)
        assertEquals("failure false", refusals[1])
        assertFalse(second.isAttachedToWindow)
        assertSame(view, FloatManager.getFloatWindow("ball")?.config?.layoutView)

        // A dismiss that is not forced is expected only to hide the view as GONE, keeping its
        // window and tag.
        FloatManager.dismiss("ball", false)
        assertEquals(View.GONE, view.visibility)
        FloatManager.setVisible(true, "ball")
        assertEquals(View.VISIBLE, view.visibility)
        // A forced dismiss is expected to detach the view and drop the tag.
        FloatManager.dismiss("ball", true)
        assertFalse(view.isAttachedToWindow)
        assertNull(FloatManager.getFloatWindow("ball"))
    }
}
