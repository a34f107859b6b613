/*
 * Keeps a process-wide registry of floating windows, keyed by tag, with a null tag mapped to
 * "default". show() rejects a config whose tag is already in the registry and reports this through
 * the config's callback, its lifecycle failure action and the log. Otherwise it builds a
 * FloatWindow, which enters the registry only when its ShownListener reports creation. dismiss,
 * setVisible and remove find windows with the same tag defaulting, so a window is reachable only
 * after it has reported being shown.
 */
package com.torrora.android.sdk.register

import android.content.Context
import android.view.View
import java.util.concurrent.ConcurrentHashMap

/**
 * Description: Controller
 */
object FloatManager {

    /**
     * 存储所有浮窗View的集合，Tag务必唯一
     */
    private val floatWindows = ConcurrentHashMap<String, FloatWindow>()

    /**
     * 设置默认标签，并检查该标签的浮窗是否已存在
     */
    private fun ensureTagAvailable(config: FloatConfig): Boolean {
        // Writes the defaulted tag back into the config so ShownListener later registers under the
        // same key; returns true when that tag is already taken.
        config.tag = defaultTag(config.tag)
        return floatWindows.containsKey(config.tag!!)
    }

    /**
     * 获取对应Tag的浮窗View
     *
     * @param floatTag 标签
     * @return FloatWindow
     */
    fun getFloatWindow(floatTag: String?): FloatWindow? = floatWindows[defaultTag(floatTag)]

    /**
     * Returns the live map itself, so changes made by callers change the registry.
     */
    fun getFloatWindows(): ConcurrentHashMap<String, FloatWindow> = floatWindows

    private fun defaultTag(floatTag: String?) = floatTag ?: "default"

    /**
     * 显示方法的参数设置，并展示
     *
     */
    fun show(context: Context, config: FloatConfig) {
        if (ensureTagAvailable(config)) {
            config.callback?.onResult(false, "Tag exception. You need to set different EasyFloat tag.", null)
            config.lifecycle?.callback?.failureAction?.invoke(false, "Tag exception. You need to set different EasyFloat tag.", null)
            FloatLog.error("Tag exception. You need to set different EasyFloat tag.")
        } else {
            val floatWindow = FloatWindow(context, config)
            // The window is not stored here; until ShownListener sees isCreated, getFloatWindow
            // returns null for this tag.
            floatWindow.setShowListener(ShownListener(config, floatWindow))
        }
    }

    /**
     * 关闭或隐藏指定标签的浮窗
     *
     * @param floatTag 标签
     */
    fun dismiss(floatTag: String?, isRemove: Boolean): Unit? {
        return getFloatWindow(floatTag)?.run {
            // With isRemove true the window's dismiss(true) runs, otherwise it is only hidden;
            // with no window under the tag the result is null.
            if (isRemove) dismiss(isRemove) else hide()
        }
    }

    /**
     * 设置是否可见的方法
     *
     * @param isShow     是否可见
     * @param floatTag   标签
     * @param needShow   是否显示
     */
    fun setVisible(
        isShow: Boolean,
        floatTag: String? = null,
        needShow: Boolean = getFloatWindow(floatTag)?.config?.needShow ?: true
    ): Unit? {
        // needShow defaults to the window's own config.needShow, or true when no window has the
        // tag, in which case nothing happens and null is returned.
        return getFloatWindow(floatTag)?.setVisibility(if (isShow) View.VISIBLE else View.GONE, needShow)
    }

    /**
     * 移除指定标签的浮窗
     *
     * @param floatTag 标签
     */
    fun remove(floatTag: String?) = floatWindows.remove(defaultTag(floatTag))

    class ShownListener(private val config: FloatConfig, private val floatWindow: FloatWindow) : FloatWindow.OnShownListener {

        override fun onShown(isCreated: Boolean) {
            // 添加对应Tag浮窗到集合中
            if (isCreated) getFloatWindows()[config.tag!!] = floatWindow
        }
    }
}
