/*
 * Screen that lets the user edit an ExploreFilter (a set of cost codes and a sort type) and hands
 * the edited filter back to the caller as an activity result. getStarterIntent puts the filter in
 * the extras, and onCreate reads it back, or builds a default one, then styles the views and wires
 * up the toolbar. onPostCreate first copies the filter into the checkboxes and radio buttons and
 * only then attaches listeners, so the initial checks do not fire them. From then on, every toggle
 * changes the same filter object and recounts the checked cost boxes, and Apply returns both the
 * filter and that count.
 */
package com.solviria.eventsthatflow.ui.component.explorelocations

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.appbar.AppBarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.ExploreFilter
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceAdminDelegate
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.setAlphaColor
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.hideIfNeeded
import com.solviria.eventsthatflow.utils.extention.showIfNeeded

class ExploreLocationFilterActivity : AdminActivity() {

    private val checkboxCostOne: CheckBox by lazy { findViewById(R.id.checkbox_cost1) }
    private val checkboxCostTwo: CheckBox by lazy { findViewById(R.id.checkbox_cost2) }
    private val checkboxCostThree: CheckBox by lazy { findViewById(R.id.checkbox_cost3) }
    private val checkboxCostFour: CheckBox by lazy { findViewById(R.id.checkbox_cost4) }
    private val radioButtonDistance: RadioButton by lazy { findViewById(R.id.distance_radio_button) }
    private val radioButtonRating: RadioButton by lazy { findViewById(R.id.rating_radio_button) }
    private val radioGroupSort: RadioGroup by lazy { findViewById(R.id.arrange_radio_group) }
    private val toolbar: AppToolbar by lazy { findViewById(R.id.toolbar) }
    private val appBar: AppBarLayout by lazy { findViewById(R.id.app_bar) }
    private val root: ViewGroup by lazy { findViewById(R.id.main_content) }
    private val svContent: ScrollView by lazy { findViewById(R.id.sv_content) }
    private val clContent: ConstraintLayout by lazy { findViewById(R.id.cl_content) }
    private val count: TextView by lazy { findViewById(R.id.tv_count) }
    private val headerText: TextView by lazy { findViewById(R.id.tv_header_text) }
    private val clear: TextView by lazy { findViewById(R.id.tv_clear) }

    /**
     * The delegate's lambda supplies the key it resolves; mainColor from this object tints the app
     * bar, the header, the count badge and every option view.
     */
    private val appearance: Appearance by AppearanceAdminDelegate { "GUIDES_IPHONE" }

    /**
     * Assigned in onCreate before onPostCreate reads it. The listeners change this same instance
     * in place, and Apply returns it as it stands.
     */
    private lateinit var filter: ExploreFilter
    /**
     * Number of checked cost checkboxes, from 0 to 4, kept current by updateFilterCount and
     * returned on Apply; the sort choice never adds to it.
     */
    private var filterCount: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_explore_location_filter)

        root.applyEdgeToEdge()
        changeStatusBarIconToLight()

        // The app bar's top padding is set to zero before the top system-window padding is
        // applied, so that inset sets the top padding without the layout's own value.
        appBar.setPadding(appBar.paddingLeft, 0, appBar.paddingRight,
            appBar.paddingBottom)
        appBar.applyOnlyPaddingSystemWindows(top = true)

        // With clipping off, children can still draw inside the bottom inset padding added on the
        // next line.
        clContent.clipToPadding = false
        clContent.applyOnlyPaddingSystemWindows(bottom = true)

        toolbar.setOkButton(getString(R.string.apply)) {
            // Result keys are read back by ExploreLocationsActivity
            val resultIntent = Intent().apply {
                putExtra("com.solviria.eventsthatflow.ui.component.explorelocations.ExploreLocationsActivity##refine_model", filter)
                // The value under this key is the Int filterCount, not a list: for example, two
                // checked cost boxes send 2.
                putExtra("com.solviria.eventsthatflow.ui.component.explorelocations.ExploreLocationsActivity##filter_cost_list", filterCount)
            }
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }

        // Finishing without setResult leaves the caller with Android's default RESULT_CANCELED, so
        // changes made to the filter are not returned.
        toolbar.setCancelButton(getString(R.string.cancel)) {
            finish()
        }
        toolbar.title = getString(R.string.refine_title)
        toolbar.makeFramesWide()

        appBar.setBackgroundColor(appearance.mainColor)

        // A missing extra, or one of another type, falls back to a default ExploreFilter, so
        // filter is always initialised before onPostCreate.
        filter = intent?.getSerializableExtra(EXTRA_FILTER) as? ExploreFilter ?: ExploreFilter()

        colorViews()
        headerText.setBackgroundColor(appearance.mainColor.setAlphaColor(0.2f))
        count.backgroundTintList = ColorStateList.valueOf(appearance.mainColor)

        clear.setOnClickListener { resetFilter() }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // buildView must run before assignChangeListeners: if it ran after, its programmatic
        // isChecked calls would fire the listeners and change coastList again.
        buildView(filter)
        assignChangeListeners(filter)
    }

    private fun buildView(filter: ExploreFilter) {
        // Any sortType other than the two handled values leaves both radio buttons unchecked.
        when (filter.sortType) {
            ExploreFilter.SortType.BY_DISTANCE -> radioButtonDistance.isChecked = true
            ExploreFilter.SortType.BY_RATING -> radioButtonRating.isChecked = true
            else -> Unit
        }
        // Each checkbox is checked if its code is in coastList; for example, a coastList of [2, 4]
        // checks the second and fourth boxes.
        checkboxCostOne.isChecked = filter.coastList.contains(CHECKBOX_ONE_CODE)
        checkboxCostTwo.isChecked = filter.coastList.contains(CHECKBOX_TWO_CODE)
        checkboxCostThree.isChecked = filter.coastList.contains(CHECKBOX_THREE_CODE)
        checkboxCostFour.isChecked = filter.coastList.contains(CHECKBOX_FOUR_CODE)

        updateFilterCount()
    }

    private fun assignChangeListeners(filter: ExploreFilter) {
        // Each cost listener adds or removes its own code, so coastList stays in step with the
        // boxes, and then it refreshes the badge and header.
        checkboxCostOne.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                filter.coastList += CHECKBOX_ONE_CODE
            } else {
                filter.coastList -= CHECKBOX_ONE_CODE
            }
            updateFilterCount()
        }
        checkboxCostTwo.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                filter.coastList += CHECKBOX_TWO_CODE
            } else {
                filter.coastList -= CHECKBOX_TWO_CODE
            }
            updateFilterCount()
        }
        checkboxCostThree.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                filter.coastList += CHECKBOX_THREE_CODE
            } else {
                filter.coastList -= CHECKBOX_THREE_CODE
            }
            updateFilterCount()
        }
        checkboxCostFour.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                filter.coastList += CHECKBOX_FOUR_CODE
            } else {
                filter.coastList -= CHECKBOX_FOUR_CODE
            }
            updateFilterCount()
        }
        // Ids that match neither button leave sortType unchanged. The recount here does not change
        // the number, because sorting is not counted.
        radioGroupSort.setOnCheckedChangeListener { _, id: Int ->
            when (id) {
                radioButtonDistance.id -> filter.sortType = ExploreFilter.SortType.BY_DISTANCE
                radioButtonRating.id -> filter.sortType = ExploreFilter.SortType.BY_RATING
            }
            updateFilterCount()
        }
    }

    private fun resetFilter() {
        // The reset goes through the views rather than the filter, so the listeners attached in
        // onPostCreate remove the cost codes and, if rating was selected, switch sortType to
        // BY_DISTANCE.
        radioButtonDistance.isChecked = true
        checkboxCostOne.isChecked = false
        checkboxCostTwo.isChecked = false
        checkboxCostThree.isChecked = false
        checkboxCostFour.isChecked = false
        updateFilterCount()
    }

    private fun colorViews() {
        // A ColorStateList uses the first state spec that matches, so checked views get white text
        // and unchecked ones (the negated attribute) get the main color.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked))
        val colors = intArrayOf(Color.WHITE, appearance.mainColor)
        val csl = ColorStateList(states, colors)
        // Each button's background drawable is tinted with the main color, while the text color
        // follows the checked state through csl.
        checkboxCostOne.background.setTint(appearance.mainColor)
        checkboxCostOne.setTextColor(csl)
        checkboxCostTwo.background.setTint(appearance.mainColor)
        checkboxCostTwo.setTextColor(csl)
        checkboxCostThree.background.setTint(appearance.mainColor)
        checkboxCostThree.setTextColor(csl)
        checkboxCostFour.background.setTint(appearance.mainColor)
        checkboxCostFour.setTextColor(csl)
        radioButtonDistance.background.setTint(appearance.mainColor)
        radioButtonDistance.setTextColor(csl)
        radioButtonRating.background.setTint(appearance.mainColor)
        radioButtonRating.setTextColor(csl)
    }

    /**
     * The count is rebuilt from the checkbox states rather than from coastList, so it matches what
     * is on screen.
     */
    private fun updateFilterCount() {
        filterCount = 0
        if (checkboxCostOne.isChecked) filterCount += 1
        if (checkboxCostTwo.isChecked) filterCount += 1
        if (checkboxCostThree.isChecked) filterCount += 1
        if (checkboxCostFour.isChecked) filterCount += 1

        // Exactly one checked box gives the singular header; any other count, zero included, gives
        // the plural one here.
        if (filterCount == 1) {
            count.text = filterCount.toString()
            headerText.text = "FILTER APPLIED"
        } else {
            count.text = filterCount.toString()
            headerText.text = "FILTERS APPLIED"
        }

        // With zero checks, the plural text set above is cleared and the badge is hidden; for
        // example, 3 checks show "3" with "FILTERS APPLIED".
        if (filterCount == 0) {
            count.hideIfNeeded()
            headerText.text = ""
        } else count.showIfNeeded()
    }

    companion object {
        /**
         * These codes are the values stored in coastList, one for each cost checkbox from first to
         * fourth.
         */
        const val CHECKBOX_ONE_CODE = 1
        const val CHECKBOX_TWO_CODE = 2
        const val CHECKBOX_THREE_CODE = 3
        const val CHECKBOX_FOUR_CODE = 4

        private const val EXTRA = "com.solviria.eventsthatflow.ui.component.explorelocations.ExploreLocationFilterActivity#"
        /**
         * The key is EXTRA plus "#filter", so it ends in "##filter", the same double-hash form as
         * the result keys.
         */
        private const val EXTRA_FILTER = "${EXTRA}#filter"

        /**
         * The edited filter comes back only through setResult, so the caller has to launch this
         * intent for a result in order to receive it.
         */
        fun getStarterIntent(context: Context, filter: ExploreFilter): Intent =
            Intent(context, ExploreLocationFilterActivity::class.java).apply {
                putExtra(EXTRA_FILTER, filter)
            }
    }
}
