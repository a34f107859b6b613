/*
 * Adds the config's view to an activity's window as a wrap-content, non-focusable, translucent
 * application window, then changes its visibility or removes it. A context that is not an
 * Activity, or a config without a view, creates nothing, and every later call on this window then
 * does nothing. dismiss also removes the tag's entry from FloatManager.
 */
package com.torrora.android.sdk.register

import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.view.View
import android.view.WindowManager

/**
 * One float over an activity: the config's view, added to the activity's window through its
 * WindowManager.
 */
class FloatWindow(context: Context, val config: FloatConfig) {
    /**
     * Null when the context is not an Activity, in which case createWindow reports false.
     */
    private val activity = context as? Activity
    private var view: View? = null

    /**
     * Creates the window, then tells the listener whether it was created.
     */
    fun setShowListener(listener: OnShownListener) {
        listener.onShown(createWindow())
    }

    private fun createWindow(): Boolean {
        val activity = activity ?: return false
        val view = config.layoutView ?: return false
        activity.windowManager.addView(view, WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        ))
        // Stored only after addView returns, so hide, setVisibility and dismiss act only on a view
        // that was actually added.
        this.view = view
        return true
    }

    fun hide() {
        view?.visibility = View.GONE
    }

    fun setVisibility(visibility: Int, needShow: Boolean) {
        config.needShow = needShow
        view?.visibility = visibility
    }

    /**
     * Removes the window and forgets its tag; force removes it at once.
     */
    fun dismiss(force: Boolean) {
        val windowManager = activity?.windowManager
        view?.let { if (force) windowManager?.removeViewImmediate(it) else windowManager?.removeView(it) }
        view = null
        FloatManager.remove(config.tag)
    }

    interface OnShownListener {
        fun onShown(isCreated: Boolean)
    }
}
