/*
 * Screen for writing a new note on a lead, built on LeadNoteFragment. onViewCreated sets up the
 * toolbar, shows any default text as a hint and gives it to the presenter, then starts the
 * presenter in create mode with the lead. When the presenter finishes, the typed text is returned
 * under RESULT_EXTRA_NOTE_VALUE with RESULT_OK.
 */
package com.solviria.eventsthatflow.ui.component.leadprofile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.lead.LeadListItem

class LeadCreateNoteFragment : LeadNoteFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.setTitle(R.string.new_note)
        toolbar.setOkButton(R.string.save) {
            // A null noteItem marks this as a new note and not an edit of an existing one.
            presenter.onSaveButtonClicked(noteItem = null, noteText = noteText.text?.toString())
        }
        toolbar.setCancelButton(R.string.cancel) {
            // Cancel goes through the normal back handling, so it saves nothing.
            onBackPressed()
        }

        noteText.isEnabled = true
        arguments?.let {
            // The default text is shown only as a hint, so the field starts empty while the
            // presenter still knows the text.
            it.getString(EXTRA_NOTE_DEF_TEXT)?.let { text ->
                noteText.hint = text
                presenter.setNoteDefaultText(text)
            }
        }
        val lead: LeadListItem? = arguments?.getParcelable(EXTRA_LEAD_ITEM)
        // Throws if the lead argument is missing; newInstance always sets it.
        presenter.initAsCreateNote(lead!!)
    }

    /**
     * noteItemId is not used here; only the text goes back, under RESULT_EXTRA_NOTE_VALUE.
     */
    override fun finishActivityWithResultNoteText(noteItemId: Long?, resultText: String) {
        val intent: Intent = Intent().also { it.putExtra(RESULT_EXTRA_NOTE_VALUE, resultText) }
        setResult(Activity.RESULT_OK, intent)
        closeFragment()
    }

    companion object {
        /**
         * The prefix already ends in '#', so each key below contains "##", for example
         * "…LeadCreateNoteActivity##EXTRA_LEAD_ITEM".
         */
        private const val EXTRA = "com.solviria.eventsthatflow.ui.component.leadprofile.LeadCreateNoteActivity#"
        private const val EXTRA_LEAD_ITEM = "$EXTRA#EXTRA_LEAD_ITEM"
        private const val EXTRA_NOTE_DEF_TEXT = "$EXTRA#EXTRA_NOTE_DEF_TEXT"

        /**
         * Public so that callers can read the saved text from the result intent.
         */
        const val RESULT_EXTRA_NOTE_VALUE = "$EXTRA#RESULT_EXTRA_NOTE_VALUE"

        fun newInstance(lead: LeadListItem, noteDefaultText: String?): LeadCreateNoteFragment {
            return LeadCreateNoteFragment().also {
                val b = Bundle()
                b.putParcelable(EXTRA_LEAD_ITEM, lead)
                b.putString(EXTRA_NOTE_DEF_TEXT, noteDefaultText)
                it.arguments = b
            }
        }
    }
}
