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

/**
 * Row holder for the online meeting link and info fields, each reporting its full text through its
 * own callback.
 */
class FieldOnlineMeetingDataViewHolder(parent: ViewGroup, appearanceColor: Int) : RecyclerView.ViewHolder(parent.inflateView(FIELD_LAYOUT_RES)) {
    companion object {
        private val FIELD_LAYOUT_RES = R.layout.layout_new_session_online_meeting_data_row
    }
    private val linkEdit = itemView.findViewById<EditText>(R.id.edit_link)
    private val linkEditLayout = itemView.findViewById<TextInputLayout>(R.id.text_input_layout_link)
    private val infoEdit = itemView.findViewById<EditText>(R.id.edit_info)
    private val infoEditLayout = itemView.findViewById<TextInputLayout>(R.id.text_input_layout_info)

    init {
        linkEdit.setTextColor(appearanceColor)
        infoEdit.setTextColor(appearanceColor)
        // Hint setup runs once per holder here in init, unlike the name row, which repeats it on
        // every bind.
        HintCapitalizeTranslation(linkEditLayout, linkEdit).apply()
        HintCapitalizeTranslation(infoEditLayout, infoEdit).apply()
    }

    fun bind(link: String?, linkChanged: (String) -> Unit, info: String?, infoChanged: (String) -> Unit) {
        // Text is set before the watcher is added in this bind, so that watcher does not report
        // the bound value back; watchers left from earlier binds still do.
        link?.let { linkEdit.setText(it) }
        // Watchers pile up across binds because none is removed, so one edit calls every link
        // callback this holder was ever bound with.
        linkEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                /*do nothing*/
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                /*do nothing*/
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                linkChanged(s?.toString() ?: "")
            }

        })
        // As with the link, a null info value leaves the current text in place.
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

        })
    }

}
