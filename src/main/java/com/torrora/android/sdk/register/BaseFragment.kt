/*
 * onBackPressed defaults to false for subclasses to override, and both checked accessors throw
 * IllegalStateException with the fragment's text once it is detached.
 */
package com.torrora.android.sdk.register

import android.app.Activity
import android.app.Fragment
import android.content.Context
import com.qg.eventbus.EventBus

/**
 * Base of the register and invite code screens. It registers the screen's @Subscribe handlers with
 * the event bus while the screen is started, and supplies what android.app.Fragment lacks.
 */
open class BaseFragment : Fragment() {

    open fun onBackPressed(): Boolean = false

    fun requireActivity(): Activity = checkNotNull(activity) { "$this is not attached to an activity" }

    fun requireContext(): Context = checkNotNull(context) { "$this is not attached to a context" }

    override fun onStart() {
        super.onStart()
        // Registered here and removed in onStop, so the screen is registered only while it is
        // started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // Runs before super.onStop() so the registration ends before the fragment finishes
        // stopping.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }
}
