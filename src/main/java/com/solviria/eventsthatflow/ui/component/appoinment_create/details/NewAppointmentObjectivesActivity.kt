/*
 * Lets an admin pick one or several detail types from a list passed in the launching intent, then
 * returns the choice as an activity result. One of the two getIntent builders fixes the choice
 * mode, the full type list and the current selection. onCreate reads these back, maps the
 * selection to positions in the full list and hands both to ObjectiveAdapter. The save button
 * calls finishActivityWithResult, which reads the selection back from the adapter under the same
 * mode test and sets RESULT_OK before finishing.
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
import com.solviria.eventsthatflow.ui.component.appoinment_create.details.adapter.ObjectiveAdapter
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.DetailType
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.ui.widget.EmptyView
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show
import java.util.ArrayList

class NewAppointmentObjectivesActivity : AdminActivity() {
    private val list by lazy { findViewById<RecyclerView>(R.id.list) }
    private val toolbar by lazy { findViewById<AppToolbar>(R.id.toolbar) }
    private val appBar by lazy { findViewById<AppBarLayout>(R.id.app_bar) }
    private val emptyView by lazy { findViewById<EmptyView>(R.id.view_empty) }
    /**
     * Created with an empty list; onCreate fills it before attaching it to the RecyclerView.
     */
    private val adapter = ObjectiveAdapter(arrayListOf())
    /**
     * Supplies mainColor for the selection tint and isDefaultColor for the empty-state icon.
     */
    private val appearance: Appearance by AppearanceAdminDelegate { "BOOK_ROOM_IPHONE" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_new_appointment_detail_types)
        toolbar.showArrow()
        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.setOkButton(R.string.save) { finishActivityWithResult() }
        toolbar.setTitle(intent.getStringExtra(EXTRA_TITLE))

        val mainContent = findViewById<View>(R.id.main_content)
        applyEdgeToEdge(mainContent)
        changeStatusBarIconToLight(this)
        // Clears the layout's top padding before the top system-window inset is applied, so the
        // inset helper alone sets it.
        appBar.setPadding(appBar.paddingLeft, 0, appBar.paddingRight, appBar.paddingBottom)
        appBar.applyOnlyPaddingSystemWindows(top = true)

        // Items are drawn into the padding so they can scroll under the bottom inset
        list.clipToPadding = false
        list.applyOnlyPaddingSystemWindows(bottom = true)

        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // If the divider drawable cannot be loaded, the decoration keeps its default divider.
        ContextCompat.getDrawable(this, R.drawable.divider_15)?.apply {
            dividerItemDecoration.setDrawable(this)
        }
        list.layoutManager = LinearLayoutManager(this)
        list.addItemDecoration(dividerItemDecoration)

        // Both getIntent builders write this extra as an ArrayList<DetailType>, and the non-null
        // cast requires it to be present.
        @Suppress("UNCHECKED_CAST") val allAvailableTypes = intent.getSerializableExtra(EXTRA_ALL_TYPES) as ArrayList<DetailType>

        adapter.setThemeColor(appearance.mainColor)
        adapter.setData(allAvailableTypes)

        // getInt returns 0 when the mode extra is absent, which equals MODE_SINGLE_CHOICE; any
        // other value takes the multi-choice branch.
        if (intent.extras?.getInt(EXTRA_CHOICE_MODE) == MODE_SINGLE_CHOICE) {
            val selectedType = intent.extras?.getSerializable(EXTRA_SELECTED_TYPE) as DetailType?
            if (selectedType != null) {
                // The match uses DetailType equality, so a selection that is not in the list
                // leaves nothing preselected.
                if (allAvailableTypes.indexOf(selectedType) != -1) {
                    adapter.setSelectedItemPosition(allAvailableTypes.indexOf(selectedType))
                }
            }
        } else {
            // Only the multi-choice builder writes this extra, and the non-null cast requires it.
            @Suppress("UNCHECKED_CAST") val selectedDetailTypes = intent.extras?.getSerializable(EXTRA_SELECTED_TYPES) as ArrayList<DetailType>
            // Maps each selected type to its index and drops any that are not found. For example,
            // all types [A, B, C] with selected [C, X] gives positions [2].
            val selectedPositions = selectedDetailTypes.asSequence().map { allAvailableTypes.indexOf(it) }.filterNot { it == -1 }.toMutableList()
            adapter.setSelectedItemsPositions(selectedPositions)
        }

        list.adapter = adapter

        // With no types the save button is disabled, so save cannot return a result for an empty
        // list.
        if (allAvailableTypes.isEmpty()) {
            emptyView.setTitle(R.string.appointment_new_detail_empty_objectives_title)
            emptyView.setText(R.string.appointment_new_detail_empty_objectives_subtitle)
            emptyView.enableMonochromeIcon(appearance.isDefaultColor)
            emptyView.show()
            toolbar.disableOkButton()
        } else {
            emptyView.gone()
            toolbar.enableOkButton()
        }
    }

    private fun finishActivityWithResult() {
        // Uses the same mode test as onCreate, so the result key matches how the caller launched:
        // RESULT_SELECTED_ITEM for single choice, RESULT_SELECTED_ITEMS for multi choice.
        if (intent.extras?.getInt(EXTRA_CHOICE_MODE) == MODE_SINGLE_CHOICE) {
            val result = Intent().apply {
                putExtra(RESULT_SELECTED_ITEM, adapter.getSelectedItem())
            }
            setResult(Activity.RESULT_OK, result)
        } else {
            val selectedItems = adapter.getSelectedItems()
            val result = Intent().apply {
                putExtra(RESULT_SELECTED_ITEMS, selectedItems)
            }
            setResult(Activity.RESULT_OK, result)
        }
        finish()
    }

    companion object {
        private const val EXTRA_ALL_TYPES = "NewAppointmentObjectivesActivity#all_available_types"
        private const val EXTRA_SELECTED_TYPE = "NewAppointmentObjectivesActivity#selected_type"
        private const val EXTRA_SELECTED_TYPES = "NewAppointmentObjectivesActivity#selected_types"
        private const val EXTRA_TITLE = "com.solviria.eventsthatflow.ui.component.appoinment_create#title"
        private const val EXTRA_CHOICE_MODE = "NewAppointmentObjectivesActivity#choice_mode"
        /**
         * Only MODE_SINGLE_CHOICE is compared against, so any non-zero mode, including
         * MODE_MULTI_CHOICE, behaves as multi choice.
         */
        private const val MODE_SINGLE_CHOICE = 0
        private const val MODE_MULTI_CHOICE = 1

        /**
         * Not used within this class; exposed for the launching code.
         */
        const val REQUEST_CODE_SINGLE = 115
        const val REQUEST_CODE_MULTI = 116

        const val RESULT_SELECTED_ITEM = "NewAppointmentObjectivesActivity#result_item"
        const val RESULT_SELECTED_ITEMS = "NewAppointmentObjectivesActivity#result_items"

        /**
         * Single-choice launch. The current selection is written only when non-null; otherwise
         * onCreate finds none and preselects nothing.
         */
        fun getIntent(
            activity: Activity,
            title: String,
            allAvailableTypes: ArrayList<DetailType>,
            selectedType: DetailType?
        ): Intent {
            return Intent(activity, NewAppointmentObjectivesActivity::class.java).apply {
                if (selectedType != null) putExtra(EXTRA_SELECTED_TYPE, selectedType)
                putExtra(EXTRA_TITLE, title)
                putExtra(EXTRA_ALL_TYPES, allAvailableTypes)
                putExtra(EXTRA_CHOICE_MODE, MODE_SINGLE_CHOICE)
            }
        }

        /**
         * Multi-choice launch. selectedTypes is always written, which the multi branch of onCreate
         * requires.
         */
        fun getIntent(
            activity: Activity,
            title: String,
            allAvailableTypes: ArrayList<DetailType>,
            selectedTypes: ArrayList<DetailType>
        ): Intent {
            return Intent(activity, NewAppointmentObjectivesActivity::class.java).apply {
                putExtra(EXTRA_TITLE, title)
                putExtra(EXTRA_ALL_TYPES, allAvailableTypes)
                putExtra(EXTRA_SELECTED_TYPES, selectedTypes)
                putExtra(EXTRA_CHOICE_MODE, MODE_MULTI_CHOICE)
            }
        }
    }
}
