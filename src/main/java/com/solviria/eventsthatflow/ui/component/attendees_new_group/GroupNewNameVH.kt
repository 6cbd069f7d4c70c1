/*
 * Holds a list row for typing a new group's name and wires up its input behavior once, at
 * construction. Every text change passes the field's full text to the callback supplied by the
 * owner. Pressing Done or Next closes the soft keyboard.
 */
package com.solviria.eventsthatflow.ui.component.attendees_new_group

import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.HintCapitalizeTranslation
import com.solviria.eventsthatflow.utils.extention.hideSoftKeyboard

import io.intercom.android.sdk.utilities.SimpleTextWatcher

class GroupNewNameVH(
        itemView: View,
        private val textChangedListener: (String) -> Unit
) : RecyclerView.ViewHolder(itemView){
    private val nameTextInputLayout: TextInputLayout =
            itemView.findViewById(R.id.textInputLayout_attendees_new_group_first_name)
    val nameEditText: EditText =
            itemView.findViewById(R.id.editText_attendees_new_group_first_name)

    init {
        HintCapitalizeTranslation(nameTextInputLayout, nameEditText).apply()
        nameEditText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                // Runs after every edit, including the one made by bind's setText.
                textChangedListener(editable.toString())
            }
        })
        nameEditText.setOnEditorActionListener(
                TextView.OnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                        nameEditText.hideSoftKeyboard()
                        // Returning true marks the action as consumed, so the default handling for
                        // Done or Next does not run; any other action returns false and keeps it.
                        return@OnEditorActionListener true
                    }
                    false
                }
        )
    }

    fun bind(name: String) {
        // setText fires the text watcher too, so binding a name also reports it to the callback.
        nameEditText.setText(name)
    }
}
