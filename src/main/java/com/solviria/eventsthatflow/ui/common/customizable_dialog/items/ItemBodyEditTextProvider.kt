/*
 * Builds a text input view for an ItemBodyEditText and reports every text change to the caller. It
 * inflates the layout, applies only the hint and body settings that are non-null, and hands back
 * the view for the caller to add. Entered text reaches the caller through returnTextProvider.
 */
package com.solviria.eventsthatflow.ui.common.customizable_dialog.items

import android.content.Context
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.common.customizable_dialog.processString
import io.intercom.android.sdk.utilities.SimpleTextWatcher

fun makeEditText(
    item: ItemBodyEditText,
    layoutInflater: LayoutInflater,
    ctx: Context,
    itemContainer: LinearLayout,
    actionLock: Boolean?,
    toggleActionLock: ((Boolean) -> Unit),
    returnTextProvider: ((String?) -> Unit)
): View{
    // With attachToRoot false, the view gets the container's layout params but is not added to it.
    // The cast requires the layout root to be a TextInputLayout.
    val view = (layoutInflater.inflate(R.layout.dialog_fragment_customizible_edit_text, itemContainer, false)) as TextInputLayout

    val textField = view.findViewById<TextInputEditText>(R.id.text_input_edit_text)


    processString(item.hintText, item.hintTextRes, ctx)?.let {
        view.hint = it
    }
    // The value goes to setHintTextAppearance, so it must be a text appearance style resource, not
    // a color value.
    item.hintTextColor?.let {
        view.setHintTextAppearance(it)
    }

    view.setFocusedByDefault(false)

    // Used directly as a color int, unlike the plain text item, which resolves a color resource.
    item.bodyTextColor?.let {
        textField.setTextColor(it)
    }

    // Reports the entered text (null when blank) and toggles the action lock if one is used
    textField.addTextChangedListener(object : SimpleTextWatcher(){
        override fun afterTextChanged(editable: Editable?) {
            super.afterTextChanged(editable)
            // Whitespace-only input counts as empty: "  " reports null and calls
            // toggleActionLock(false), while "a" reports "a" and calls toggleActionLock(true).
            if(editable.toString().isNotBlank()){
                returnTextProvider(editable.toString())
                // The toggle runs whenever actionLock is non-null, whether it is true or false.
                if (actionLock != null) {
                    toggleActionLock(true)
                }
            }else{
                returnTextProvider(null)
                if (actionLock != null) {
                    toggleActionLock(false)
                }
            }
        }
    })

    return view

}
