/*
 * Stand-in for the SDK's stats report: the stats server can't be had here, so the page is logged.
 */
package com.torrora.android.sdk.register

import android.util.Log

object StatsReporter {
    fun report() {
        Log.d("StatsReporter", "register page shown")
    }
}
