/*
 * Shows an online-meeting row with two editable fields, link and info, which follow the same
 * cycle. Tint and hint setup happen once per holder, while each bind refills a field and swaps its
 * watcher for a new one. The new watcher forwards the field's full text to that field's own
 * callback. Each field keeps its own watcher and callback, so an edit in one never reaches the
 * other's callback.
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

class FieldOnlineMeetingDataViewHolder(parent: ViewGroup, appearanceColor: Int) : RecyclerView.ViewHolder(parent.inflateView(FIELD_LAYOUT_RES)) {
    companion object {
        private val FIELD_LAYOUT_RES = R.layout.layout_new_session_online_meeting_data_row
    }
    private val linkEdit = itemView.findViewById<EditText>(R.id.edit_link)
    private val linkEditLayout = itemView.findViewById<TextInputLayout>(R.id.text_input_layout_link)
    private val infoEdit = itemView.findViewById<EditText>(R.id.edit_info)
    private val infoEditLayout = itemView.findViewById<TextInputLayout>(R.id.text_input_layout_info)
    /**
     * Each holds the watcher added by the last bind for its field, so it can be removed before the
     * next one is added. Both are null before the first bind.
     */
    private var linkWatcher: TextWatcher? = null
    private var infoWatcher: TextWatcher? = null

    init {
        linkEdit.setTextColor(appearanceColor)
        infoEdit.setTextColor(appearanceColor)
        // Runs once per holder rather than on each bind, since both fields are found once and
        // kept.
        HintCapitalizeTranslation(linkEditLayout, linkEdit).apply()
        HintCapitalizeTranslation(infoEditLayout, infoEdit).apply()
    }

    fun bind(link: String?, linkChanged: (String) -> Unit, info: String?, infoChanged: (String) -> Unit) {
        // Text is set after the earlier watcher is removed and before the new one is added, so no
        // watcher reports the bound value back.
        linkWatcher?.let { linkEdit.removeTextChangedListener(it) }
        // A null link leaves the field's current text in place.
        link?.let { linkEdit.setText(it) }
        // The earlier watcher is removed on each bind, so one edit calls only the latest link
        // callback.
        linkEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                /*do nothing*/
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                /*do nothing*/
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Sends the whole text on each change, and a null sequence becomes an empty
                // string.
                linkChanged(s?.toString() ?: "")
            }

        }.also { linkWatcher = it })
        // Follows the link's order: the old watcher is detached, text is set while none is
        // attached, and then the new watcher is attached.
        infoWatcher?.let { infoEdit.removeTextChangedListener(it) }
        // A null info leaves the shown text as it was.
        info?.let { infoEdit.setText(it) }
        infoEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                /*do nothing*/
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                /*do nothing*/
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                infoChanged(s?.toString() ?: "")
            }

        }.also { infoWatcher = it })
    }

}
