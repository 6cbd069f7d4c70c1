/*
 * Lets an admin pick topics for a new appointment from a list the caller passes in, either exactly
 * one topic or several, and returns the choice to the caller. The two getIntent overloads pick the
 * mode and pack the title, the full topic list and the current selection into extras. onCreate
 * reads these back, marks the preselected rows on the TopicAdapter by their index in the full
 * list, and shows an empty state with Save disabled when no topics exist. Save calls
 * finishActivityWithResult, which checks the same mode extra to choose the result key, then
 * closes.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceAdminDelegate
import com.solviria.eventsthatflow.ui.component.appoinment_create.details.adapter.TopicAdapter
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.DetailTopic
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.ui.widget.EmptyView
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show

class NewAppointmentTopicsActivity : AdminActivity() {

    private val list: RecyclerView by lazy { findViewById(R.id.list) }
    private val toolbar: AppToolbar by lazy { findViewById(R.id.toolbar) }
    private val appBar: AppBarLayout by lazy { findViewById(R.id.app_bar) }
    private val emptyView: EmptyView by lazy { findViewById(R.id.view_empty) }
    /**
     * Starts empty and gets its rows from setData in onCreate, before it is attached to the list.
     */
    private val adapter = TopicAdapter(arrayListOf())
    /**
     * Its main color tints the app bar and the adapter's selection, and its default-color flag
     * switches the empty view icon to monochrome.
     */
    private val appearance: Appearance by AppearanceAdminDelegate { "BOOK_ROOM_IPHONE" }

    companion object {
        const val REQUEST_CODE_SINGLE = 125
        const val REQUEST_CODE_MULTI = 126

        /**
         * Single mode returns one item under RESULT_SELECTED_ITEM, multi mode a list under
         * RESULT_SELECTED_ITEMS.
         */
        const val RESULT_SELECTED_ITEM = "NewAppointmentTopicsActivity#result_item"
        const val RESULT_SELECTED_ITEMS = "NewAppointmentTopicsActivity#result_items"

        private const val EXTRA_TITLE = "com.solviria.eventsthatflow.ui.component.appoinment_create#title"
        private const val EXTRA_SELECTED_TOPIC = "NewAppointmentTopicsActivity#selected_topic"
        private const val EXTRA_SELECTED_TOPICS = "NewAppointmentTopicsActivity#selected_topics"
        private const val EXTRA_ALL_TOPICS = "NewAppointmentTopicsActivity#all_available_topics"
        private const val EXTRA_CHOICE_MODE = "NewAppointmentTopicsActivity#choice_mode"

        private const val MODE_SINGLE_CHOICE = 0
        private const val MODE_MULTI_CHOICE = 1

        /**
         * A null selectedTopic adds no extra, so onCreate reads null and preselects nothing.
         */
        fun getIntent(activity: Activity, title: String, allAvailableTopics: ArrayList<DetailTopic>, selectedTopic: DetailTopic?): Intent =
                Intent(activity, NewAppointmentTopicsActivity::class.java)
                        .apply { selectedTopic?.let { putExtra(EXTRA_SELECTED_TOPIC, it) } }
                        .apply { putExtra(EXTRA_TITLE, title) }
                        .apply { putExtra(EXTRA_ALL_TOPICS, allAvailableTopics) }
                        .apply { putExtra(EXTRA_CHOICE_MODE, MODE_SINGLE_CHOICE) }

        /**
         * The selection list is always stored here, which the multi branch of onCreate needs
         * because it casts the extra without a null check.
         */
        fun getIntent(activity: Activity, title: String, allAvailableTopics: ArrayList<DetailTopic>, selectedTopics: ArrayList<DetailTopic>): Intent =
                Intent(activity, NewAppointmentTopicsActivity::class.java)
                        .apply { putExtra(EXTRA_TITLE, title) }
                        .apply { putExtra(EXTRA_ALL_TOPICS, allAvailableTopics) }
                        .apply { putExtra(EXTRA_SELECTED_TOPICS, selectedTopics) }
                        .apply { putExtra(EXTRA_CHOICE_MODE, MODE_MULTI_CHOICE) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_new_appointment_detail_types)

        toolbar.showArrow()
        // Save is the only path that sets a result; back and the navigation arrow finish without
        // one.
        toolbar.setOkButton(R.string.save) { finishActivityWithResult() }
        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.setTitle(intent.getStringExtra(EXTRA_TITLE))

        val mainContent = findViewById<View>(R.id.main_content)
        mainContent.applyEdgeToEdge()
        changeStatusBarIconToLight()

        appBar.setBackgroundColor(appearance.mainColor)
        // Top padding is zeroed before the top system-window inset is applied, so the inset alone
        // sets the top padding.
        appBar.setPadding(appBar.paddingLeft, 0, appBar.paddingRight, appBar.paddingBottom)
        appBar.applyOnlyPaddingSystemWindows(top = true)

        // With clipping off, rows can scroll into the bottom inset padding instead of stopping
        // above it.
        list.clipToPadding = false
        list.applyOnlyPaddingSystemWindows(bottom = true)
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // The default divider is replaced only when divider_15 resolves to a drawable.
        ContextCompat.getDrawable(this, R.drawable.divider_15)?.also { dividerItemDecoration.setDrawable(it) }
        list.layoutManager = LinearLayoutManager(this)
        list.addItemDecoration(dividerItemDecoration)

        @Suppress("UNCHECKED_CAST")
        val allTopics = intent.getSerializableExtra(EXTRA_ALL_TOPICS) as ArrayList<DetailTopic>
        adapter.setThemeColor(appearance.mainColor)
        adapter.setData(allTopics)

        // getInt yields 0 for a missing key, which equals MODE_SINGLE_CHOICE, so an intent without
        // a mode extra is handled as single choice.
        if (intent.extras?.getInt(EXTRA_CHOICE_MODE) == MODE_SINGLE_CHOICE) {
            val selectedTopic = intent.extras?.getSerializable(EXTRA_SELECTED_TOPIC) as DetailTopic?
            if (selectedTopic != null && allTopics.indexOf(selectedTopic) != -1)
                adapter.setSelectedItemPosition(allTopics.indexOf(selectedTopic))
        } else {
            @Suppress("UNCHECKED_CAST")
            val selectedTopics = intent.extras?.getSerializable(EXTRA_SELECTED_TOPICS) as ArrayList<DetailTopic>
            // Example: all topics [A, B, C], selected [C, X] maps to [2, -1], and the filter keeps
            // [2], so X is dropped.
            adapter.setSelectedItemsPositions(selectedTopics.map { allTopics.indexOf(it) }.filterNot { it == -1 }.toMutableList())
        }

        // Attached after the data and selection are set, so the first layout already shows the
        // checked rows.
        list.adapter = adapter

        // With no topics there is nothing to choose, so Save is disabled and the empty message is
        // shown.
        if (allTopics.isEmpty()) {
            emptyView.setTitle(R.string.appointment_new_detail_empty_topics_title)
            emptyView.setText(R.string.appointment_new_detail_empty_topics_subtitle)
            emptyView.enableMonochromeIcon(appearance.isDefaultColor)
            emptyView.show()
            toolbar.disableOkButton()
        } else {
            emptyView.gone()
            toolbar.enableOkButton()
        }
    }

    private fun finishActivityWithResult() {
        // Repeats the mode check from onCreate, so the result shape matches the mode the activity
        // was launched in.
        if (intent.extras?.getInt(EXTRA_CHOICE_MODE) == MODE_SINGLE_CHOICE) {
            val result = Intent().apply {
                putExtra(RESULT_SELECTED_ITEM, adapter.getSelectedItem())
            }
            setResult(Activity.RESULT_OK, result)
        } else {
            val result = Intent().apply {
                putExtra(RESULT_SELECTED_ITEMS, adapter.getSelectedItems())
            }
            setResult(Activity.RESULT_OK, result)
        }
        // setResult is called first so the caller receives the selection when this activity
        // finishes.
        finish()
    }

}
