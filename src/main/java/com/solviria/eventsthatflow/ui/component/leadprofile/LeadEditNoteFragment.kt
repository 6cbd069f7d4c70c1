/*
 * Edit mode of the note screen. newInstance stores the lead, the note answer and the optional
 * default text as arguments. onViewCreated retitles the toolbar, wires Save and Cancel, enables
 * the text field and hands those arguments to the presenter. The two LeadNoteView overrides fill
 * and focus the field, and return the note id and text as a RESULT_OK intent before closing the
 * fragment. Arguments must come from newInstance, since the lead and note are read with !!.
 */
package com.solviria.eventsthatflow.ui.component.leadprofile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.lead.LeadListItem
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyNoteAnswer

class LeadEditNoteFragment : LeadNoteFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(toolbar) {
            setTitle(R.string.edit_note)
            setOkButton(R.string.save) {
                // The note item is read again from the arguments on each click; the text goes as a
                // nullable string, so an empty field can still reach the presenter.
                presenter.onSaveButtonClicked(arguments!!.getParcelable(EXTRA_NOTE_ITEM)!!,
                        noteText.text?.toString())
            }
            setCancelButton(R.string.cancel) {
                onBackPressed()
            }
        }
        with(noteText) {
            isEnabled = true
        }
        // The default text becomes the hint, visible only while the field is empty, and is also
        // given to the presenter; when it is absent, neither happens.
        arguments?.getString(EXTRA_NOTE_DEF_TEXT)?.let { text->
            noteText.hint = text
            presenter.setNoteDefaultText(text)
        }
        presenter.initAsEditNode(arguments?.getParcelable(EXTRA_LEAD_ITEM)!!,
                arguments?.getParcelable(EXTRA_NOTE_ITEM)!!)
    }

    override fun finishActivityWithResultNoteText(noteItemId: Long?, resultText: String) {
        val intent = Intent()
        // A null id throws here, so this path needs the caller to supply a note id.
        intent.putExtra(LeadEditNoteFragment.RESULT_EXTRA_NOTE_ID, noteItemId!!)
        intent.putExtra(LeadEditNoteFragment.RESULT_EXTRA_NOTE_VALUE, resultText)
        setResult(Activity.RESULT_OK, intent)
        closeFragment()
    }

    override fun setUpNoteContent(text: String) {
        noteText.setText(text)
        noteText.requestFocus()
    }

    companion object {
        /**
         * EXTRA already ends in '#', so each key gets a double '#', for example
         * "...LeadEditNoteActivity##EXTRA_LEAD_ITEM", the same form as the two result keys.
         */
        private const val EXTRA = "com.solviria.eventsthatflow.ui.component.leadprofile.LeadEditNoteActivity#"
        private const val EXTRA_LEAD_ITEM = "${EXTRA}#EXTRA_LEAD_ITEM"
        private const val EXTRA_NOTE_ITEM = "${EXTRA}#EXTRA_NOTE_ITEM"
        private const val EXTRA_NOTE_DEF_TEXT = "${EXTRA}#EXTRA_NOTE_DEF_TEXT"
        /**
         * Public so the screen that started the activity can read the saved note id and text from
         * the returned Intent.
         */
        const val RESULT_EXTRA_NOTE_ID = "com.solviria.eventsthatflow.ui.component.leadprofile.LeadEditNoteActivity##RESULT_EXTRA_NOTE_ID"
        const val RESULT_EXTRA_NOTE_VALUE = "com.solviria.eventsthatflow.ui.component.leadprofile.LeadEditNoteActivity##RESULT_EXTRA_NOTE_VALUE"

        fun newInstance(lead: LeadListItem, noteItem: LeadSurveyNoteAnswer, noteDefaultText: String?): LeadEditNoteFragment {
            val intent = LeadEditNoteFragment()
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_LEAD_ITEM, lead)
            bundle.putParcelable(EXTRA_NOTE_ITEM, noteItem)
            bundle.putString(EXTRA_NOTE_DEF_TEXT, noteDefaultText)
            intent.arguments = bundle
            return intent
        }
    }
}
