/*
 * Hosts the attendee filter fragment on a screen whose toolbar either returns the fragment's
 * filter and count to the caller or closes without a result. The caller builds the launch intent
 * with getStarerIntent. onCreate reads those extras back under the same keys, passes them to the
 * fragment and picks an appearance key from the company flag. When Apply is pressed, the
 * fragment's current filter and count go into a result intent with RESULT_OK, and the activity
 * finishes.
 */
package com.solviria.eventsthatflow.ui.component.attendees

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.google.android.material.appbar.AppBarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.appearance.AppearanceAdminDelegate
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.replaceFragment

class AttendeesFilterActivity : AdminActivity() {

    /**
     * This is the filter passed in by the caller. It stays null when none was passed, and the
     * fragment then receives null.
     */
    private var filter: AttendeeFilter? = null

    private val toolbar by lazy { findViewById<AppToolbar>(R.id.toolbar) }
    private val appBar by lazy { findViewById<AppBarLayout>(R.id.app_bar) }

    /**
     * The appearance key depends on the company flag: true selects "COMPANY_PEOPLE", and false or
     * a missing flag selects "PEOPLE_IPHONE".
     */
    private val appearance by AppearanceAdminDelegate {
        if (intent.getBooleanExtra(EXTRA_IS_COMPANY, false))
            "COMPANY_PEOPLE"
        else
            "PEOPLE_IPHONE"
    }

    /**
     * Assigned in onCreate and read later by the Apply handler, which calls getFilter and getCount
     * on it to build the result.
     */
    private lateinit var fragment: AttendeesFilterFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the lazy toolbar and app bar lookups run, because
        // findViewById needs the inflated views.
        setContentView(R.layout.activity_people_filter)

        filter = intent.getParcelableExtra(EXTRA_FILTER)

        // A missing or null event id reaches the fragment as 0L, and a missing people count
        // arrives as 0.
        fragment = replaceFragment(
            R.id.fragment_container,
            AttendeesFilterFragment.newInstance(
                filter,
                appearance.mainColor,
                intent.getBooleanExtra(EXTRA_IS_COMPANY, false),
                intent.getIntExtra(EXTRA_PEOPLE_COUNT, 0),
                intent.getBooleanExtra(EXTRA_IS_FROM_SCHEDULE, false),
                intent.getLongExtra(EXTRA_EVENT_ID, 0L)
            ),
            AttendeesFilterFragment.TAG
        ) as AttendeesFilterFragment

        toolbar.setTitle(getString(R.string.refine_title).toUpperCase())
        toolbar.setOkButton(getString(R.string.apply)) {
            val intent = Intent()
            // These result keys are literal strings, so the activity reading the result must use
            // exactly the same ones.
            intent.putExtra("com.solviria.eventsthatflow.ui.component.attendees.AttendeesFragment#FILTER", fragment.getFilter())
            intent.putExtra("com.solviria.eventsthatflow.ui.component.attendees.AttendeesFragment#RESULT_FILTER_COUNT", fragment.getCount())

            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        // Cancel finishes without calling setResult, so the caller receives RESULT_CANCELED and no
        // extras.
        toolbar.setCancelButton(getString(R.string.cancel)) {
            finish()
        }

        appBar.setBackgroundColor(appearance.mainColor)

        val mainContentContainer = findViewById<View>(R.id.main_content)
        mainContentContainer.applyEdgeToEdge()
        changeStatusBarIconToLight()
        // Only the top padding is cleared before the top system-window padding is applied; the
        // left, right and bottom padding stay as they were.
        appBar.setPadding(appBar.paddingLeft, 0, appBar.paddingRight, appBar.paddingBottom)
        appBar.applyOnlyPaddingSystemWindows(top = true)
    }

    companion object {

        private const val EXTRA_FILTER =
            "com.solviria.eventsthatflow.ui.component.attendees.AttendeesFilterActivity#filter"

        private const val EXTRA_IS_COMPANY =
            "com.solviria.eventsthatflow.ui.component.attendees.AttendeesFilterActivity#isCompany"

        private const val EXTRA_PEOPLE_COUNT =
            "com.solviria.eventsthatflow.ui.component.attendees.AttendeesFilterActivity#peopleCount"

        private const val EXTRA_IS_FROM_SCHEDULE =
            "com.solviria.eventsthatflow.ui.component.attendees.AttendeesFilterActivity#isFromSchedule"

        private const val EXTRA_EVENT_ID =
            "com.solviria.eventsthatflow.ui.component.attendees.AttendeesFilterActivity#eventId"

        /**
         * Each extra is written every time, even when it has its default value, under the same
         * keys that onCreate reads back.
         */
        fun getStarerIntent(
            context: Context,
            filter: AttendeeFilter?,
            isCompany: Boolean = false,
            peopleCount: Int = 0,
            isFromSchedule: Boolean = false,
            eventId: Long? = null
        ): Intent {
            val intent = Intent(context, AttendeesFilterActivity::class.java)
            intent.putExtra(EXTRA_FILTER, filter)
            intent.putExtra(EXTRA_IS_COMPANY, isCompany)
            intent.putExtra(EXTRA_PEOPLE_COUNT, peopleCount)
            intent.putExtra(EXTRA_IS_FROM_SCHEDULE, isFromSchedule)
            intent.putExtra(EXTRA_EVENT_ID, eventId)
            return intent
        }
    }
}
