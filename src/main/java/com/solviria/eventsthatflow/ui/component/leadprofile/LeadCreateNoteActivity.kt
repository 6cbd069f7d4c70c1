/*
 * Hosts LeadCreateNoteFragment in the admin layout. getIntent puts the lead and an optional
 * default note text into the intent. onCreate reads them back and adds the fragment only when no
 * fragments exist. On finish, the fragment's stored result is copied to the activity, so the
 * caller receives it.
 */
package com.solviria.eventsthatflow.ui.component.leadprofile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.lead.LeadListItem
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.utils.extention.addFragment
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge

class LeadCreateNoteActivity : AdminActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // main_container must exist in this layout; it is used both to add the fragment and to
        // find it again in finish.
        setContentView(R.layout.activity_admin)

        val container: ViewGroup = findViewById(R.id.main_container)
        container.applyEdgeToEdge()

        // After recreation the fragment manager restores the fragment itself, so adding another
        // here would stack a second copy.
        if (supportFragmentManager.fragments.isEmpty()) {
            val lead: LeadListItem = intent.getParcelableExtra(EXTRA_LEAD)
            val noteText: String? = intent.getStringExtra(EXTRA_NOTE_TEXT)
            addFragment(
                container.id, LeadCreateNoteFragment.newInstance(lead, noteText)
            )
        }
    }

    /**
     * The result is set before super.finish so that it reaches the calling activity; if the
     * fragment is not a MainNavigationFragment, or its code is NON_RESULT, no result is set here.
     */
    override fun finish() {
        supportFragmentManager.findFragmentById(R.id.main_container)?.let {
            (it as? MainNavigationFragment)?.let {
                if (it.resultCode != MainNavigationFragment.NON_RESULT)
                    setResult(it.resultCode, it.resultData)
            }
        }
        super.finish()
    }

    companion object {
        private const val EXTRA_LEAD = "com.solviria.eventsthatflow.ui.component.leadprofile.LeadCreateNoteActivity#lead"
        private const val EXTRA_NOTE_TEXT = "com.solviria.eventsthatflow.ui.component.leadprofile.LeadCreateNoteActivity#note_text"

        /**
         * Pass a null noteDefaultText to create a note with no hint.
         */
        fun getIntent(activity: Activity, lead: LeadListItem, noteDefaultText: String?): Intent {
            val intent = Intent(activity, LeadCreateNoteActivity::class.java)
            intent.putExtra(EXTRA_LEAD, lead)
            intent.putExtra(EXTRA_NOTE_TEXT, noteDefaultText)
            return intent
        }
    }
}
