/*
 * Hosts the note-editing screen. getIntent packs a lead, a note answer and an optional default
 * text into extras. onCreate reads them back and adds a LeadEditNoteFragment to main_container.
 * finish copies the fragment's result code and data onto the activity before closing. Callers must
 * build the Intent through getIntent, because onCreate forces the lead and note with !! and throws
 * if either is missing.
 */
package com.solviria.eventsthatflow.ui.component.leadprofile

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.lead.LeadListItem
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyNoteAnswer
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.utils.extention.addFragment

class LeadEditNoteActivity : AdminActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_admin)

        // Only adds the fragment on a fresh start: after recreation the fragment manager restores
        // the existing fragment, and adding again would stack a second copy.
        if (supportFragmentManager.fragments.isEmpty()) {
            val lead: LeadListItem = intent.getParcelableExtra(EXTRA_LEAD)!!
            val noteItem: LeadSurveyNoteAnswer = intent.getParcelableExtra(EXTRA_NOTE)!!
            // The default text may be null and is passed through unchanged.
            addFragment(R.id.main_container, LeadEditNoteFragment
                    .newInstance(lead, noteItem, intent.getStringExtra(EXTRA_NOTE_TEXT)))
        }
    }

    /**
     * The result has to be set before super.finish(), because the activity delivers the result it
     * holds when it finishes.
     */
    override fun finish() {
        (supportFragmentManager.findFragmentById(R.id.main_container) as? MainNavigationFragment)
                ?.let {
                    // NON_RESULT means the fragment chose no result, so the activity keeps its
                    // default result.
                    if (it.resultCode != MainNavigationFragment.NON_RESULT) {
                        setResult(it.resultCode, it.resultData)
                    }
                }
        super.finish()
    }

    companion object {
        private const val EXTRA_LEAD = "com.solviria.eventsthatflow.ui.component.leadprofile.LeadEditNoteActivity#lead"
        private const val EXTRA_NOTE = "com.solviria.eventsthatflow.ui.component.leadprofile.LeadEditNoteActivity#note"
        private const val EXTRA_NOTE_TEXT = "com.solviria.eventsthatflow.ui.component.leadprofile.LeadEditNoteActivity#note_text"

        fun getIntent(activity: Activity, lead: LeadListItem, noteItem: LeadSurveyNoteAnswer, noteDefaultText: String?): Intent {
            val intent = Intent(activity, LeadEditNoteActivity::class.java)
            intent.putExtra(EXTRA_LEAD, lead)
            intent.putExtra(EXTRA_NOTE, noteItem)
            intent.putExtra(EXTRA_NOTE_TEXT, noteDefaultText)
            return intent
        }
    }
}
