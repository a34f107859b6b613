/*
 * Runs the given callback immediately on the calling thread, with no queuing or thread switch.
 */
package com.torrora.android.sdk.register

/**
 * 直接在当前线程执行回调。
 */
object CallbackRunner {
    fun runCallback(callback: () -> Unit) {
        callback()
    }
}
