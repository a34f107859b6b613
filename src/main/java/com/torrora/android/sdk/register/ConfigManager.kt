/*
 * A process-wide slot for InitData: null until setInitData runs, and passing null clears it again.
 */
package com.torrora.android.sdk.register

import com.torrora.android.sdk.http.bean.InitData

/**
 * Keeps the InitData that the host set from the server's answer at start-up.
 */
object ConfigManager {
    private var initData: InitData? = null

    fun getInitData(): InitData? = initData

    fun setInitData(initData: InitData?) {
        this.initData = initData
    }
}
