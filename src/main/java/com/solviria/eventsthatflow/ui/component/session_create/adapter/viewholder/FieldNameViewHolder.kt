/*
 * Shows the session name as an editable row whose text is tinted once at construction. Each bind
 * fills the field, forwards later edits to the given callback, and focuses the field with the soft
 * keyboard shown.
 */
package com.solviria.eventsthatflow.ui.component.session_create.adapter.viewholder

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.EditText

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.HintCapitalizeTranslation
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.showSoftKeyboard

class FieldNameViewHolder(parent: ViewGroup, appearanceColor: Int) : RecyclerView.ViewHolder(parent.inflateView(FIELD_LAYOUT_RES)) {

    companion object {
        private val FIELD_LAYOUT_RES = R.layout.layout_new_session_name_row
    }

    private val nameEdit = itemView.findViewById<EditText>(R.id.edit_session_name)
    private val nameEditLayout = itemView.findViewById<TextInputLayout>(R.id.text_input_layout_session_name)
    /**
     * Holds the watcher added by the last bind so the next bind can detach it. It is null until
     * the first bind.
     */
    private var nameWatcher: TextWatcher? = null

    init {
        nameEdit.setTextColor(appearanceColor)
    }

    fun bind(name: String?, textChanged: (String) -> Unit) {
        HintCapitalizeTranslation(nameEditLayout, nameEdit).apply()
        nameWatcher?.let { nameEdit.removeTextChangedListener(it) }
        // Runs while no watcher is attached, so the bound value is not echoed to textChanged. A
        // null name leaves the field's current text in place.
        name?.let { nameEdit.setText(it) }
        // Each bind replaces the watcher of the previous bind, so an edit reports only to the
        // latest callback.
        nameEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                /*do nothing*/
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                /*do nothing*/
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Sends the whole current text, not the changed part, and a null sequence is sent
                // as an empty string.
                textChanged(s?.toString() ?: "")
            }

        }.also { nameWatcher = it })
        // Runs on every bind, so rebinding this row pulls focus back to the name field.
        nameEdit.requestFocus()
        nameEdit.showSoftKeyboard()
    }
}
