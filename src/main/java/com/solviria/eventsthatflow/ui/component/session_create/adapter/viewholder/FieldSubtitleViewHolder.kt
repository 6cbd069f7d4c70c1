/*
 * Shows an editable subtitle row in a RecyclerView and reports every text change to the callback
 * given to bind. The holder keeps at most one TextWatcher. Each bind first detaches the old
 * watcher, then writes the stored subtitle, and only then attaches a watcher for the current item.
 * The text colour is applied once, when the holder is built.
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

class FieldSubtitleViewHolder(
        parent: ViewGroup,
        appearanceColor: Int
) : RecyclerView.ViewHolder(parent.inflateView(FIELD_LAYOUT_RES)) {

    private val subtitleEdit = itemView.findViewById<EditText>(R.id.edit_session_subtitle)
    private val subtitleEditLayout = itemView.findViewById<TextInputLayout>(R.id.text_input_layout_session_subtitle)
    /**
     * Holds the watcher from the most recent bind so the next bind can detach it. It is null
     * before the first bind.
     */
    private var subtitleWatcher: TextWatcher? = null

    init {
        subtitleEdit.setTextColor(appearanceColor)
    }

    fun bind(subtitle: String?, textChanged: (String) -> Unit) {
        HintCapitalizeTranslation(subtitleEditLayout, subtitleEdit).apply()
        subtitleWatcher?.let { subtitleEdit.removeTextChangedListener(it) }
        subtitleWatcher = null
        // The text is set while no watcher is attached, so loading the stored subtitle is not
        // reported back as a user edit.
        if (subtitle != null) {
            subtitleEdit.setText(subtitle)
        }
        // Each bind replaces the previous watcher, so a recycled holder reports edits only to
        // the latest callback.
        val watcher = object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null CharSequence is reported as an empty string, so the callback never
                // receives null.
                textChanged(s?.toString() ?: "")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }
        }
        subtitleWatcher = watcher
        subtitleEdit.addTextChangedListener(watcher)
    }

    companion object {
        private val FIELD_LAYOUT_RES = R.layout.layout_new_session_subtitle_row
    }
}
