/*
 * Lists popup placement constants: plain sides, AUTO_ variants and RESULT_ variants, with no data
 * or behaviour attached here.
 */
package com.torrora.android.sdk.register

enum class PopupPlacement {
    DEFAULT,
    LEFT,
    RIGHT,
    TOP,
    BOTTOM,
    AUTO_HORIZONTAL,
    AUTO_VERTICAL,
    AUTO_SIDE,
    RESULT_LEFT,
    RESULT_RIGHT,
    RESULT_TOP,
    RESULT_BOTTOM,
    RESULT_HORIZONTAL,
    RESULT_VERTICAL,
    RESULT_SIDE
}
