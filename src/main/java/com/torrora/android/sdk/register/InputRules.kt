/*
 * Builds input filters that keep only the allowed characters of each edit, plus simple email and
 * password checks.
 */
package com.torrora.android.sdk.register

import android.text.InputFilter
import android.util.Patterns

/**
 * The email and password filter: drops blanks and anything outside printable ASCII.
 */
fun inputFilter(): InputFilter = keepOnly { it in '!'..'~' }

private fun keepOnly(allowed: (Char) -> Boolean) = InputFilter { source, start, end, _, _, _ ->
    val kept = source.subSequence(start, end).filter(allowed)
    // Returning null keeps the edit as typed; otherwise the kept characters replace it, so pasting
    // "a b-c" into a code field leaves "abc".
    if (kept.length == end - start) null else kept
}

object InputRules {
    /**
     * Invite codes are letters and digits.
     */
    fun codeFilter(): InputFilter = keepOnly { it in 'a'..'z' || it in 'A'..'Z' || it in '0'..'9' }
}

object Validator {
    fun isValidEmail(email: String) = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /**
     * 6 to 20 characters.
     */
    fun isValidPassword(password: String) = password.length in 6..20
}
