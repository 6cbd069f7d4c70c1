/*
 * Shows a TextInputLayout hint in upper case while its EditText has focus or holds text, and in
 * its own case when the field is empty and unfocused. Call apply once, after the hint is set,
 * because it replaces any focus listener on the EditText.
 */
package com.solviria.eventsthatflow.utils

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

class HintCapitalizeTranslation constructor(private val textInputLayout: TextInputLayout, private val editText: EditText) {
    lateinit var hint : String

    fun apply() {
        // A hint that is not a String, such as a styled CharSequence or null, throws
        // IllegalStateException.
        hint = if (textInputLayout.hint is String) {
            textInputLayout.hint as String
        } else {
            throw IllegalStateException("Text input layout should have a hint")
        }

        if (editText.text.isEmpty()){
            textInputLayout.hint = hint
        } else {
            textInputLayout.hint = hint.toUpperCase()
        }

        editText.setOnFocusChangeListener { _, hasFocus ->
            if(hasFocus){
                textInputLayout.hint = hint.toUpperCase()
            } else {
                if (editText.text.isEmpty()){
                    textInputLayout.hint = hint
                }
            }
        }
    }
}
