/*
 * Lets an admin enter or edit a free-text personal message for a new appointment and returns it to
 * the caller. A caller builds the launch intent with getIntent, passing a screen title and
 * optionally existing text. onCreate lays the screen out edge to edge, fills the toolbar and text
 * field from those extras, and opens the keyboard. Pressing Done trims the text and, if anything
 * is left, hands it back under RESULT_DESCRIPTION with RESULT_OK. Empty input keeps the screen
 * open, and back navigation sets no result in this class.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.message

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ScrollView
import com.google.android.material.appbar.AppBarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceAdminDelegate
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.setSelectionToEnd
import com.solviria.eventsthatflow.utils.extention.showSoftKeyboard

class NewAppointmentPersonalMessageActivity : AdminActivity() {

    /**
     * These lazy lookups resolve on first use, so they must only be read after setContentView in
     * onCreate; earlier access finds no view.
     */
    private val description: EditText by lazy { findViewById<EditText>(R.id.description) }

    private val toolbar: AppToolbar by lazy { findViewById<AppToolbar>(R.id.toolbar) }

    private val appBar: AppBarLayout by lazy { findViewById<AppBarLayout>(R.id.app_bar) }

    /**
     * The admin appearance delegate is keyed by this fixed string, and its mainColor tints the app
     * bar in onCreate.
     */
    private val appearance: Appearance by AppearanceAdminDelegate {
        "BOOK_ROOM_IPHONE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_new_appointment_note)
        findViewById<ViewGroup>(R.id.main_content).applyEdgeToEdge()
        changeStatusBarIconToLight()

        // Top padding is cleared before the top system-window inset is applied, while the other
        // sides keep their layout values.
        appBar.setPadding(appBar.paddingLeft, 0, appBar.paddingRight, appBar.paddingBottom)
        appBar.applyOnlyPaddingSystemWindows(top = true)
        val scrollView = findViewById<ScrollView>(R.id.scroll_view)
        // Turning off clipToPadding lets content scroll under the bottom inset padding instead of
        // being cut off at it.
        scrollView.clipToPadding = false
        scrollView.applyOnlyPaddingSystemWindows(bottom = true)

        // If the title extra is missing, the toolbar title is null.
        toolbar.title = intent.extras?.getString(EXTRA_TITLE)
        toolbar.setOkButton(R.string.done) { onDoneClick() }
        toolbar.showArrow()
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        appBar.setBackgroundColor(appearance.mainColor)

        // Text is only prefilled when the caller supplied it, because getIntent omits this extra
        // when description is null.
        intent.getStringExtra(EXTRA_DESCRIPTION)?.let {
            description.setText(it)
        }

        description.setSelectionToEnd()

        description.showSoftKeyboard()
    }

    private fun onDoneClick() {
        // Trimming makes whitespace-only input count as empty. For example, "  hi " returns "hi",
        // while "   " returns early and leaves the screen open with no result set.
        val result = description.text.toString().trim()
        if (result.isEmpty()) return

        val data = Intent()
        data.putExtra(RESULT_DESCRIPTION, result)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    companion object {

        const val EXTRA_DESCRIPTION = "NewAppointmentPersonalMessageActivity#extra_description"

        const val EXTRA_TITLE = "NewAppointmentPersonalMessageActivity#extra_activity_title"

        const val RESULT_DESCRIPTION = "NewAppointmentPersonalMessageActivity#result_description"

        const val REQUEST_CODE = 98

        /**
         * The title is always added, but the description is added only when it is non-null, so the
         * receiving screen can tell that there is no prior text.
         */
        fun getIntent(activity: Activity, description: String? = null, activityTitle: String): Intent {
            return Intent(
                activity,
                NewAppointmentPersonalMessageActivity::class.java
            ).apply {
                if (description != null) putExtra(EXTRA_DESCRIPTION, description)
                putExtra(EXTRA_TITLE, activityTitle)
            }
        }
    }
}
