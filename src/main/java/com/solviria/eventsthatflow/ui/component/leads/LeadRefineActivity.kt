/*
 * Lets the user pick a sort order and a set of companies for the lead list, then hands the choice
 * back to the calling screen as an activity result. A caller builds the launch intent with
 * getIntent. In onPostCreate, those params go to LeadRefinePresenter, and the presenter drives the
 * LeadRefineView callbacks that fill the arrange and company sections. The toolbar buttons and the
 * clear label only forward clicks to the presenter, which ends the screen through
 * createResultAndFinishActivity or finishActivityWithNoResult. Every selection change in either
 * section recomputes filterCount, which drives the header text and badge and is returned with the
 * result.
 */
package com.solviria.eventsthatflow.ui.component.leads

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import com.google.android.material.appbar.AppBarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.lead.LeadListItem
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceAdminDelegate
import com.solviria.eventsthatflow.ui.component.leads.model.LeadRefineParams
import com.solviria.eventsthatflow.ui.component.leads.presenter.LeadRefinePresenter
import com.solviria.eventsthatflow.ui.component.leads.view.LeadRefineView
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.ui.widget.filterview.FilterSectionItemsAdapter
import com.solviria.eventsthatflow.ui.widget.filterview.FilterSectionView
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.hideIfNeeded
import com.solviria.eventsthatflow.utils.extention.setAlphaColor
import com.solviria.eventsthatflow.utils.extention.showIfNeeded

class LeadRefineActivity : AdminActivity(), LeadRefineView {

    private val arrange_filter: FilterSectionView by lazy {findViewById<FilterSectionView>(R.id.arrange_filter)}
    private val company_filter: FilterSectionView by lazy {findViewById<FilterSectionView>(R.id.company_filter)}
    private val company_filter_label: TextView by lazy {findViewById<TextView>(R.id.company_filter_label)}


    /**
     * Holds the number of selected companies only, since the arrange choice is never counted; it
     * is returned under RESULT_EXTRA_REFINE_COUNT.
     */
    private var filterCount: Int = 0

    private val toolbar: AppToolbar by lazy {
        findViewById<AppToolbar>(R.id.toolbar)
    }
    private val appBar: AppBarLayout by lazy {
        findViewById<AppBarLayout>(R.id.app_bar)
    }
    private val root: ViewGroup by lazy {
        findViewById<ViewGroup>(R.id.main_content)
    }
    private val count: TextView by lazy {
        findViewById<TextView>(R.id.tv_count)
    }

    private val headerText: TextView by lazy {
        findViewById<TextView>(R.id.tv_header_text)
    }
    private val clear: TextView by lazy {
        findViewById<TextView>(R.id.tv_clear)
    }

    /**
     * mainColor from this appearance tints the app bar, header background, count badge and both
     * filter sections.
     */
    private val appearance: Appearance by AppearanceAdminDelegate { "LEAD_IPHONE" }

    companion object {
        private const val PKG_PREFIX = "com.solviria.eventsthatflow.ui.component.leads"

        private const val EXTRA_COUNT = "${PKG_PREFIX}#EXTRA_COUNT"

        private const val EXTRA_REFINE_PARAMS = "${PKG_PREFIX}#EXTRA_REFINE_PARAMS"

        const val RESULT_EXTRA_REFINE_PARAMS = "${PKG_PREFIX}#RESULT_EXTRA_REFINE_PARAMS"
        const val RESULT_EXTRA_REFINE_COUNT = "${PKG_PREFIX}#RESULT_EXTRA_REFINE_COUNT"

        /**
         * The params extra is required, because onPostCreate reads it with !! and throws if it is
         * absent.
         */
        fun getIntent(
            activity: Activity,
            itemsCount: Int,
            refineParams: LeadRefineParams
        ): Intent {
            return Intent(activity, LeadRefineActivity::class.java).apply {
                putExtra(EXTRA_COUNT, itemsCount)
                putExtra(EXTRA_REFINE_PARAMS, refineParams)
            }
        }
    }


    //Listener for updation the filter section applied or not
    private val selectionListener by lazy {
        object : FilterSectionView.FilterItemSelectionListener {
            override fun onItemSelected(item: String, selected: Boolean) {
                updateFilterCount()
            }
        }
    }

    /**
     * BY_NAME starts selected, so the arrange adapter holds a selection before setUpArrangeSection
     * replaces it; createResultAndFinishActivity calls first() on that selection, which throws if
     * it is empty.
     */
    private val arrangeFilterAdapter: FilterSectionItemsAdapter<LeadRefineParams.ArrangeType> =
        object :
            FilterSectionItemsAdapter<LeadRefineParams.ArrangeType>(
                items = LeadRefineParams.ArrangeType.values().toList(),
                selectedItems = mutableSetOf(LeadRefineParams.ArrangeType.BY_NAME)
            ){
            // The title label is lowercased before capitalizing, so a string like "TITLE" becomes
            // "Title"; the last scanned label is used as is.
            override fun itemTransformation(item: LeadRefineParams.ArrangeType): String {
                return when (item) {
                    LeadRefineParams.ArrangeType.BY_NAME ->  getString(R.string.name).capitalize()
                    LeadRefineParams.ArrangeType.BY_TITLE -> getString(R.string.title).toLowerCase().capitalize()
                    LeadRefineParams.ArrangeType.LAST_SCANNED -> getString(R.string.last_scanned)
                }
            }
        }

    /**
     * Starts with no items; setUpCompanySection supplies the company names, which are shown
     * unchanged.
     */
    private val companyFilterAdapter: FilterSectionItemsAdapter<String> =
        object : FilterSectionItemsAdapter<String>() {
            override fun itemTransformation(item: String): String {
                return item
            }
        }


    /**
     * Created on first use with this activity as its view, which happens at the latest in
     * onPostCreate.
     */
    private val presenter: LeadRefinePresenter by lazy {
        LeadRefinePresenter(this)
    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lead_refine)

        applyEdgeToEdge(root)

        changeStatusBarIconToLight(this)

        // Top padding is zeroed before the top system inset is applied, so the inset replaces the
        // layout's own padding instead of adding to it.
        appBar.setPadding(
            appBar.paddingLeft,
            0,
            appBar.paddingRight,
            appBar.paddingBottom
        )

        appBar.applyOnlyPaddingSystemWindows(top = true)

        val scrollView = findViewById<ScrollView>(R.id.sv_main)
        // With clipToPadding off, content can scroll through the bottom inset padding instead of
        // being cut off above it.
        scrollView.clipToPadding = false
        scrollView.applyOnlyPaddingSystemWindows(bottom = true)

        appBar.setBackgroundColor(appearance.mainColor)

        toolbar.setTitle(getString(R.string.refine_title))
        toolbar.setOkButton(getString(R.string.apply)) {
            presenter.applyButtonClicked()
        }
        toolbar.setCancelButton(getString(R.string.cancel)) {
            presenter.cancelButtonClicked()
        }

        //setting the main theme colors
        headerText.setBackgroundColor(setAlphaColor(appearance.mainColor, 0.2f))
        count.backgroundTintList = ColorStateList.valueOf(appearance.mainColor)

        clear.setOnClickListener {
            presenter.resetButtonClicked()
        }

        // Both sections share one listener, so a toggle in either one recounts the filters.
        arrange_filter.setItemSelectionListener(selectionListener)

        company_filter.setItemSelectionListener(selectionListener)


    }

    override fun onDestroy() {
        // The presenter is released before the activity itself is torn down.
        presenter.onDestroy()
        super.onDestroy()
    }


    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs after onCreate has wired the views and listeners, so the presenter's callbacks find
        // them ready. updateFilterCount then reflects the companies restored from the incoming
        // params.
        presenter.init(intent.getParcelableExtra(EXTRA_REFINE_PARAMS)!!)
        updateFilterCount()

    }


    override fun setUpArrangeSection(
        arrangeType: LeadRefineParams.ArrangeType
    ) {
        //setting the arrange the sections
        arrange_filter.setAdapter(arrangeFilterAdapter)
        arrange_filter.mainColor = appearance.mainColor
        arrangeFilterAdapter.setSelectedItems(listOf(arrangeType))
    }

    override fun setUpCompanySection(
        allCompaniesList: List<String>,
        selectedCompaniesPosition: List<Int>
    ) {

        //remove the companies section if the list returned is empty
        if (allCompaniesList.isEmpty()) {
            // With no companies, the section and its label are hidden and the adapter never gets
            // items, so the company selection and the filter count stay at zero.
            gone(company_filter)
            gone(company_filter_label)
        } else {
            company_filter.setAdapter(companyFilterAdapter)
            company_filter.mainColor = appearance.mainColor
            companyFilterAdapter.setItems(allCompaniesList)
            // Positions are indexes into allCompaniesList; for list [A, B, C] and positions [2,
            // 0], C and A are selected. An index outside the list throws.
            companyFilterAdapter.setSelectedItems(
                selectedCompaniesPosition.map {
                    allCompaniesList[it]
                }
            )

        }

    }

    override fun clearArrangeSectionState() {
        arrange_filter.clearState()
    }

    override fun clearCompanySectionState() {
        company_filter.clearState()
    }

    override fun createResultAndFinishActivity(uniqueCompanyItemsList: List<String>) {
        // The result is read from the adapters' current selections, so it includes whatever the
        // user toggled; only the first selected arrange type is kept.
        val result = LeadRefineParams().apply {
            companies = companyFilterAdapter.getSelectedItems()
            arrangeType = arrangeFilterAdapter.getSelectedItems().first()
        }


        val resultIntent = Intent().apply {
            putExtra(RESULT_EXTRA_REFINE_PARAMS, result)
            putExtra(RESULT_EXTRA_REFINE_COUNT, filterCount)
        }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun finishActivityWithNoResult() {
        // Cancel returns no data, so the caller gets only RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    internal fun updateFilterCount() {
        // For example, 1 selected company shows "1" with the singular header, and 3 show "3" with
        // the plural one.
        filterCount = companyFilterAdapter.getSelectedItems().size

        if (filterCount == 1) {
            count.text = filterCount.toString()
            headerText.text = "FILTER APPLIED"
        } else {
            count.text = filterCount.toString()
            headerText.text = "FILTERS APPLIED"
        }

        // This check runs after the text above, so at zero the badge is hidden and the header is
        // blanked, overriding the plural text.
        if (filterCount == 0) {
            count.hideIfNeeded()
            headerText.text=""
        } else {
            count.showIfNeeded()
        }


    }

    /**
     * The search section callbacks do nothing on this screen.
     */
    override fun clearSearchSectionState() {

    }

    override fun setUpSearchSection(searchQuery: String, allLeadList: List<LeadListItem>) {

    }

}
