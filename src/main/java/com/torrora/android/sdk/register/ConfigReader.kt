/*
 * Reads manifest meta-data afresh on each call; a missing bundle or key gives null for strings and
 * false for booleans, and any stored value type is turned into text.
 */
package com.torrora.android.sdk.register

import android.content.Context
import android.content.pm.PackageManager

/**
 * The app's settings: the meta-data in its manifest.
 */
object ConfigReader {
    private fun metaData(context: Context) = context.packageManager
        .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData

    fun getString(context: Context, key: String): String? = metaData(context)?.get(key)?.toString()

    fun getBoolean(context: Context, key: String) = metaData(context)?.getBoolean(key) ?: false
}
