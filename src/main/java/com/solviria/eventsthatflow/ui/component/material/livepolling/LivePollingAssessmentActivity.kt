/*
 * Pop-up screen that hosts the live polling assessment. getStarterIntent packs the seminar id,
 * question set id, ARS instance id and name, and event id into extras. onCreate reads them back
 * and puts a LivePollingAssessmentFragment built from them into fragment_container. Back runs the
 * inherited handling and then opens the HOME_IPHONE section of MainDrawerActivity.
 */
package com.solviria.eventsthatflow.ui.component.material.livepolling

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.main.MainDrawerActivity
import com.solviria.eventsthatflow.ui.main.PopUpActivity

class LivePollingAssessmentActivity : PopUpActivity() {

    companion object {

        private const val EXTRA_QUESTION_SET_ID =
                "LivePollingAssessmentActivity#EXTRA_QUESTION_SET_ID"

        private const val EXTRA_ARS_INSTANCE_ID =
                "LivePollingAssessmentActivity#EXTRA_ARS_INSTANCE_ID"

        private const val EXTRA_ARS_INSTANCE_NAME =
                "LivePollingAssessmentActivity#EXTRA_ARS_INSTANCE_NAME"

        private const val EXTRA_EVENT_ID =
                "LivePollingAssessmentActivity#EXTRA_EVENT_ID"

        private const val EXTRA_SEMINAR_ID =
                "LivePollingAssessmentActivity#EXTRA_SEMINAR_ID"

        fun getStarterIntent(
                context: Context,
                seminarId: Long,
                questionSetId: Long?,
                arsInstanceId: String?,
                eventId: Long?,
                arsName: String?
        ): Intent = Intent(context, LivePollingAssessmentActivity::class.java).apply {
            // A nullable Long goes in as a boxed Serializable extra, and a null one is stored as
            // null, so getLongExtra in onCreate falls back to -1 for it just as for a missing key.
            putExtra(EXTRA_QUESTION_SET_ID, questionSetId)
            putExtra(EXTRA_ARS_INSTANCE_ID, arsInstanceId)
            putExtra(EXTRA_ARS_INSTANCE_NAME, arsName)
            putExtra(EXTRA_EVENT_ID, eventId)
            putExtra(EXTRA_SEMINAR_ID, seminarId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_polling)

        // -1 stands for an absent or null id in all three Long reads, while the two String extras
        // come back null instead.
        val questionSetId = intent.getLongExtra(EXTRA_QUESTION_SET_ID, -1)
        val arsInstanceId = intent.getStringExtra(EXTRA_ARS_INSTANCE_ID)
        val eventId = intent.getLongExtra(EXTRA_EVENT_ID, -1)
        val arsInstanceMaterialName = intent.getStringExtra(EXTRA_ARS_INSTANCE_NAME)
        val seminarId = intent.getLongExtra(EXTRA_SEMINAR_ID, -1)

        // replace rather than add: when the activity is recreated, the fragment restored into the
        // container is swapped for a fresh one built from the same extras, so two never stack.
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, LivePollingAssessmentFragment.newInstance(
                        seminarId = seminarId,
                        questionSetId = questionSetId,
                        arsInstanceId = arsInstanceId,
                        eventId = eventId,
                        arsName = arsInstanceMaterialName
                ))
                .commit()
    }

    /**
     * The inherited back handling runs first, then the home section is opened from this context,
     * so home comes up even after this screen has closed.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        MainDrawerActivity.openSection(this, "HOME_IPHONE")
    }

}
