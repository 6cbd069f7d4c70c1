/*
 * An InputFilter for the onboarding phone number that strips non-digits from each edit.
 */
package com.solviria.eventsthatflow.ui.component.onboarding

import android.text.InputFilter
import android.text.Spanned

/**
 * Lets only digits into the phone number field; the dial code stands beside it.
 */
internal abstract class PhoneNumberInputFilter : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val digits = source.subSequence(start, end).filter { it.isDigit() }
        // Returning null keeps the edit as typed; otherwise only its digits go in, so pasting
        // "12-34" inserts "1234".
        return if (digits.length == end - start) null else digits
    }
}
