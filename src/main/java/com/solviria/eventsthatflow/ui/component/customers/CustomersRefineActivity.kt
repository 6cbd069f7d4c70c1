/*
 * Shows a refine screen where the user picks a sort order and, for engagement lists, a set of
 * statuses, then hands the choice back to the launching screen. Callers build the launch intent
 * with getIntent, passing the current params and flags that decide which sections appear and which
 * appearance key is used. onCreate builds and styles the views, then onPostCreate passes the
 * params to the presenter, and the view methods setupArrangeSection and setStatusesSection fill
 * the adapters. Taps go through one shared listener into updateFilterCount, and Apply reads both
 * adapters into a new params object returned with RESULT_OK.
 */
package com.solviria.eventsthatflow.ui.component.customers

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.transition.TransitionManager
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivityCustomersRefineBinding
import com.solviria.eventsthatflow.domain.model.customer.Customer
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceAdminDelegate
import com.solviria.eventsthatflow.ui.component.customers.model.CustomersRefineParams
import com.solviria.eventsthatflow.ui.component.customers.presenter.CustomersRefinePresenter
import com.solviria.eventsthatflow.ui.component.customers.view.CustomersRefineView
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.ui.widget.filterview.FilterSectionItemsAdapter
import com.solviria.eventsthatflow.ui.widget.filterview.FilterSectionView
import com.solviria.eventsthatflow.utils.analytics.outside.OutsideAnalytics
import com.solviria.eventsthatflow.utils.analytics.outside.keys.OutsideLogEventKey
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.hideIfNeeded
import com.solviria.eventsthatflow.utils.extention.setAlphaColor
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showIfNeeded

class CustomersRefineActivity() : AdminActivity(), CustomersRefineView {

    private lateinit var binding: ActivityCustomersRefineBinding

    /**
     * Created on first use, so the presenter does not exist until onCreate's button callbacks or
     * onPostCreate touch it.
     */
    private val presenter: CustomersRefinePresenter by lazy { CustomersRefinePresenter(this) }

    /**
     * Each flag is false when its extra is missing. If several are true, the appearance key uses
     * the first in the order company, master list, engagements, attendance.
     */
    private val isCompany: Boolean by lazy { intent.getBooleanExtra(EXTRA_IS_COMPANY, false) }
    private val isMasterList: Boolean by lazy { intent.getBooleanExtra(EXTRA_IS_MASTER_LIST, false) }
    private val isEngagements: Boolean by lazy { intent.getBooleanExtra(EXTRA_IS_ENGAGEMENTS, false) }
    private val isAttendance: Boolean by lazy { intent.getBooleanExtra(EXTRA_IS_ATTENDANCE, false) }

    /**
     * These lookups read binding, so they must not run before onCreate assigns it.
     */
    private val count: TextView by lazy { binding.headerLayout.findViewById<TextView>(R.id.tv_count) }
    private val headerText: TextView by lazy { binding.headerLayout.findViewById<TextView>(R.id.tv_header_text) }
    private val clear: TextView by lazy { binding.headerLayout.findViewById<TextView>(R.id.tv_clear) }

    /**
     * Both adapters stay null until their setup method runs, and every reader treats null as
     * "nothing selected".
     */
    private var arrangeAdapter: FilterSectionItemsAdapter<CustomersRefineParams.CustomersArrangeType>? = null
    private var statusesAdapter: FilterSectionItemsAdapter<String>? = null
    /**
     * Counts selected statuses only: the arrange choice never adds to it. It is sent back as
     * RESULT_FILTER_COUNT.
     */
    private var filterCount: Int = 0

    /**
     * Shared by both sections, so a tap in the arrange section also recomputes the status-based
     * count.
     */
    private val selectionListener: FilterSectionView.FilterItemSelectionListener by lazy {
        object : FilterSectionView.FilterItemSelectionListener {
            override fun onItemSelected(item: String, state: Boolean) {
                updateFilterCount()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_customers_refine, null, false)
        setContentView(binding.root)

        binding.root.applyEdgeToEdge()
        changeStatusBarIconToLight()

        // Clears the layout's top padding so the top system-window inset applied on the next line
        // is the only top padding.
        binding.appBar.appBar.apply { setPadding(paddingLeft, 0, paddingRight, paddingBottom) }
        binding.appBar.appBar.applyOnlyPaddingSystemWindows(top = true)
        binding.appBar.appBar.setBackgroundColor(appearance.mainColor)
        // With clipping off, content can scroll into the bottom inset padding instead of being cut
        // at it.
        binding.svContent.setClipToPadding(false)
        binding.svContent.applyOnlyPaddingSystemWindows(bottom = true)

        binding.appBar.toolbar.setTitle(getString(R.string.refine_title))
        binding.appBar.toolbar.setOkButton(getString(R.string.apply)) { presenter.onApplyClicked() }
        binding.appBar.toolbar.setCancelButton(getString(R.string.cancel)) { presenter.onCancelClicked() }
        binding.appBar.toolbar.makeFramesWide()

        // Header strip uses the main colour at 20% alpha, while the count badge uses it at full
        // strength.
        headerText.setBackgroundColor(appearance.mainColor.setAlphaColor(0.2f))
        count.backgroundTintList = ColorStateList.valueOf((appearance.mainColor))
        clear.setOnClickListener { presenter.onResetClicked() }

        binding.filterArrangeBy.mainColor = appearance.mainColor
        binding.filterByType.mainColor = appearance.mainColor

        binding.filterArrangeBy.setItemSelectionListener(selectionListener)
        binding.filterByType.setItemSelectionListener(selectionListener)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The params extra must be present: the !! throws if it is missing. Running this after
        // onCreate means the binding and listeners exist before the sections are filled.
        presenter.init(intent.getParcelableExtra(EXTRA_PARAMS)!!)
        OutsideAnalytics.get().logEvent(OutsideLogEventKey.OPEN_SECTION_CUSTOMERS_FILTER)
        // Sets the initial header state, which shows zero filters unless the statuses adapter
        // already exists.
        updateFilterCount()
    }

    override fun setupArrangeSection(arrangeTypes: List<CustomersRefineParams.CustomersArrangeType>,
                                     arrangeType: CustomersRefineParams.CustomersArrangeType?) {
        // With all four flags false, the arrange section stays hidden and arrangeAdapter stays
        // null, so the result keeps the default arrangeType.
        if (!isEngagements && !isMasterList && !isAttendance && !isCompany) return

        // A null arrangeType gives an empty selection set. Titles are lowercased then capitalised,
        // so a resource reading "FIRST NAME" shows as "First name".
        arrangeAdapter = object : FilterSectionItemsAdapter<CustomersRefineParams.CustomersArrangeType>(
            arrangeTypes, listOfNotNull(arrangeType).toMutableSet()
        ) {
            override fun itemTransformation(item: CustomersRefineParams.CustomersArrangeType) =
                getString(item.titleResId).toLowerCase().capitalize()
        }.also(binding.filterArrangeBy::setAdapter)

        binding.filterArrangeTitle.show()
        binding.filterArrangeBy.show()
    }

    override fun setupDisplayingCustomerCount(displayingCustomersCount: Int) {
        // not in use
    }

    override fun setupSearchSection(searchString: String?) {
        // not in use
    }

    override fun setCustomers(list: List<Customer>) {
        // not in use
    }

    override fun setStatusesSection(statusesSet: Set<String>, selectedStatuses: List<String>) {
        // Statuses exist only for engagements, so in every other mode statusesAdapter stays null
        // and filterCount stays 0.
        if (!isEngagements) return

        statusesAdapter = object : FilterSectionItemsAdapter<String>(statusesSet.toList(), selectedStatuses.toMutableSet()) {
            override fun itemTransformation(item: String) = item
        }.also(binding.filterByType::setAdapter)

        // Animates the section's appearance inside the main container.
        TransitionManager.beginDelayedTransition(binding.mainContainer)
        binding.filterFilterTitle.show()
        binding.filterByType.show()
    }

    override fun clearStatuses() {
        // Clears only the statuses. The arrange choice is left as it is.
        statusesAdapter?.setSelectedItems(listOf())
        updateFilterCount()
    }

    override fun finishWithAppliedFilter() {
        // Recomputed so the returned count matches the final selection.
        updateFilterCount()
        val params = CustomersRefineParams()
        // Only the first selected arrange type is used. With no selection or no adapter, params
        // keeps its default.
        arrangeAdapter?.getSelectedItems()?.firstOrNull()?.let { params.arrangeType = it }
        statusesAdapter?.getSelectedItems()?.let { params.statuses = it }
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra(RESULT_EXTRA_PARAMS, params)
            putExtra(RESULT_FILTER_COUNT, filterCount)
        })
        finish()
    }

    override fun finishWithCanceledFilter() {
        // Returns no extras, so the caller keeps its previous filter.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun updateFilterCount() {
        // For example, 1 selected gives "1" and "FILTER APPLIED", and 3 gives "FILTERS APPLIED".
        // For 0, the second check below hides the badge and blanks the header, overriding the text
        // set first.
        filterCount = statusesAdapter?.getSelectedItems()?.size ?: 0

        if (filterCount == 1) {
            count.text = filterCount.toString()
            headerText.text = "FILTER APPLIED"
        } else {
            count.text = filterCount.toString()
            headerText.text = "FILTERS APPLIED"
        }

        if (filterCount == 0) {
            count.hideIfNeeded()
            headerText.text = ""
        } else {
            count.showIfNeeded()
        }
    }

    companion object {

        /**
         * The launch keys are private to getIntent. The two result keys are public so the caller
         * can read the returned intent.
         */
        private const val EXTRA_PARAMS = "com.solviria.eventsthatflow.ui.component.customers#PARAMS"
        private const val EXTRA_IS_COMPANY = "com.solviria.eventsthatflow.ui.component.customers#is_company"
        private const val EXTRA_IS_MASTER_LIST = "com.solviria.eventsthatflow.ui.component.customers#is_master_list"
        private const val EXTRA_IS_ENGAGEMENTS = "com.solviria.eventsthatflow.ui.component.customers#is_engagements"
        private const val EXTRA_IS_ATTENDANCE = "com.solviria.eventsthatflow.ui.component.customers#is_attendance"
        const val RESULT_EXTRA_PARAMS = "com.solviria.eventsthatflow.ui.component.customers#RESULT_EXTRA_PARAMS"
        const val RESULT_FILTER_COUNT = "com.solviria.eventsthatflow.ui.component.customers#RESULT_FILTER_COUNT"

        /**
         * With all flags left at their defaults, the screen shows neither section and uses the
         * "CUSTOMERS" appearance.
         */
        fun getIntent(activity: Activity,
                      refineParams: CustomersRefineParams,
                      isCompany: Boolean = false,
                      isMasterList: Boolean = false,
                      isEngagements: Boolean = false,
                      isAttendance: Boolean = false) = Intent(activity, CustomersRefineActivity::class.java).apply {
            putExtra(EXTRA_PARAMS, refineParams)
            putExtra(EXTRA_IS_COMPANY, isCompany)
            putExtra(EXTRA_IS_MASTER_LIST, isMasterList)
            putExtra(EXTRA_IS_ENGAGEMENTS, isEngagements)
            putExtra(EXTRA_IS_ATTENDANCE, isAttendance)
        }
    }

    /**
     * Declared last but read in onCreate. The key comes from the first true flag, falling back to
     * "CUSTOMERS".
     */
    private val appearance: Appearance by AppearanceAdminDelegate {
        when {
            isCompany    -> "COMPANY_CUSTOMERS"
            isMasterList -> "CUSTOMERS_MASTER_LIST"
            isEngagements -> "CUSTOMERS_ENGAGEMENTS"
            isAttendance -> "CUSTOMERS_ATTENDANCE"
            else         -> "CUSTOMERS"
        }
    }
}
