/*
 * Shows a screen where the user picks an arrange order and a set of companies for an event list,
 * then hands the chosen filter back to the caller as an activity result. A caller builds the
 * launch intent with getIntent, and onPostCreate reads its extras and passes them to the
 * presenter's initialize. The EventsFilterView methods, such as setupArrangeItems and
 * setupCompanyItems, fill the two section adapters. Any selection change calls updateFilterCount,
 * whose count finishActivity puts in the result next to the model, and getResult reads that model
 * back.
 */
package com.solviria.eventsthatflow.ui.component.event.filter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivityEventsFilterBinding
import com.solviria.eventsthatflow.ui.appearance.AppearanceAdminDelegate
import com.solviria.eventsthatflow.ui.component.event.filter.EventsFilterModel.ArrangeType
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.ui.widget.filterview.FilterSectionItemsAdapter
import com.solviria.eventsthatflow.ui.widget.filterview.FilterSectionView
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.hideIfNeeded
import com.solviria.eventsthatflow.utils.extention.setAlphaColor
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showIfNeeded
import com.solviria.eventsthatflow.utils.extention.showTryAgainDialog

import java.util.Locale

class EventsFilterActivity : AdminActivity(), EventsFilterView {

    /**
     * Created on first use, which is presenter.initialize in onPostCreate or a toolbar or clear
     * click.
     */
    private val presenter by lazy { EventsFilterPresenter(this) }
    /**
     * Both adapters are only assigned in onPostCreate, so any view callback that runs before it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var companyItemsAdapter: FilterSectionItemsAdapter<String>
    private lateinit var arrangeItemsAdapter: FilterSectionItemsAdapter<ArrangeType>

    /**
     * The appearance key depends on EXTRA_IS_COMPANY, which defaults to false, so a launch without
     * the extra uses "EVENTS_IPHONE".
     */
    private val appearance by AppearanceAdminDelegate {
        if (intent.getBooleanExtra(EXTRA_IS_COMPANY, false)) "COMPANY_EVENTS" else "EVENTS_IPHONE"
    }

    /**
     * These header views are looked up lazily, so binding must already be set; their first access
     * is the colouring at the end of onCreate.
     */
    private val count: TextView by lazy {
        binding.headerLayout.findViewById<TextView>(R.id.tv_count)
    }

    private val headerText: TextView by lazy {
        binding.headerLayout.findViewById<TextView>(R.id.tv_header_text)
    }

    private val clear: TextView by lazy {
        binding.headerLayout.findViewById<TextView>(R.id.tv_clear)
    }

    /**
     * One listener is shared by both sections and ignores the item and state, so every change
     * recounts, even an arrange change that the count does not include.
     */
    private val selectionListener: FilterSectionView.FilterItemSelectionListener by lazy {
        object : FilterSectionView.FilterItemSelectionListener {
            override fun onItemSelected(item: String, state: Boolean) {
                updateFilterCount()
            }
        }
    }

    /**
     * Holds the last count from updateFilterCount; finishActivity sends it with the result instead
     * of recounting.
     */
    private var filterCount = 0
    private lateinit var binding: ActivityEventsFilterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any lazy header view or the binding-based setup below is touched.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_events_filter)
        binding.root.applyEdgeToEdge()
        this.changeStatusBarIconToLight()

        binding.svContent.apply {
            clipToPadding = false
            applyOnlyPaddingSystemWindows(bottom = true)
        }
        // The layout's top padding is zeroed before the system window top inset is applied; run
        // then paints the bar in the appearance colour.
        binding.includeAppBar!!.appBar.apply {
            setPadding(paddingLeft, 0, paddingRight, paddingBottom)
            applyOnlyPaddingSystemWindows(top = true)
        }.run { setBackgroundColor(appearance.mainColor) }

        binding.includeAppBar!!.toolbar.setTitle(getString(R.string.refine_title).uppercase(Locale.getDefault()))
        // The search query is always passed as an empty string, with the current selections of
        // both adapters read at click time.
        binding.includeAppBar!!.toolbar.setOkButton(getString(R.string.apply)) {
            presenter.onApplyFilter(
                "",
                arrangeItemsAdapter.getSelectedItems(),
                companyItemsAdapter.getSelectedItems()
            )
        }
        binding.includeAppBar!!.toolbar.setCancelButton(getString(R.string.cancel)) {
            presenter.onCancelFilter()
        }
        clear.setOnClickListener {
            presenter.onResetClicked()
        }

        binding.filterSectionViewEventsFilterArrange.setContentColor(appearance.mainColor)
        binding.filterSectionViewEventsFilterByCompany.setContentColor(appearance.mainColor)
        headerText.setBackgroundColor(appearance.mainColor.setAlphaColor(0.2f))
        count.backgroundTintList = ColorStateList.valueOf(appearance.mainColor)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The company adapter shows names as they are, while the arrange adapter shows each type's
        // string resource.
        companyItemsAdapter = object : FilterSectionItemsAdapter<String>() {
            override fun itemTransformation(item: String): String = item
        }
        arrangeItemsAdapter = object : FilterSectionItemsAdapter<ArrangeType>() {
            override fun itemTransformation(item: ArrangeType): String = getString(item.itemStringResId)
        }
        // Null when getIntent was called without a filter model; the presenter receives that null.
        val filter = intent.getParcelableExtra<EventsFilterModel>(EXTRA_FILTER_MODEL)
        val displayingItemsCount = intent.getIntExtra(EXTRA_DISPLAYING_COUNT, 0)
        presenter.initialize(filter, displayingItemsCount)

        binding.filterSectionViewEventsFilterArrange.setItemSelectionListener(
            selectionListener
        )
        binding.filterSectionViewEventsFilterByCompany.setItemSelectionListener(
            selectionListener
        )
        // Sets the header for whatever selection the presenter restored, before the user touches
        // anything.
        updateFilterCount()
    }

    override fun showProgress(isShow: Boolean) {
        binding.progress.show(isShow)
    }

    override fun showErrorState() {
        showTryAgainDialog()
    }

    override fun setupArrangeItems(allItems: List<ArrangeType>, selectedItems: List<ArrangeType>) {
        arrangeItemsAdapter.setItems(allItems.toList())
        arrangeItemsAdapter.setSelectedItems(selectedItems.toList())
        binding.filterSectionViewEventsFilterArrange.setAdapter(arrangeItemsAdapter)

    }

    /**
     * Left empty: this screen shows no displaying count, search field or seminar names.
     */
    override fun setupDisplayingItemsCount(displayingItemsCount: Int) {}

    override fun setupSearch(searchQuery: String) {}

    override fun setupSeminarNames(prepareSeminarNames: Set<String>) {}

    override fun setupCompanyItems(allCompanies: Set<String>, selectedCompanies: Set<String>) {
        companyItemsAdapter.setItems(allCompanies.toList())
        companyItemsAdapter.setSelectedItems(selectedCompanies.toList())
        binding.filterSectionViewEventsFilterByCompany.setAdapter(companyItemsAdapter)
    }

    override fun clearSearchState() {}

    /**
     * Selects only the given arrange type; the count is not refreshed here because arrange choices
     * are not counted.
     */
    override fun clearArrangeState(arrangeBy: ArrangeType) {
        arrangeItemsAdapter.setSelectedItems(listOf(arrangeBy))
    }

    override fun clearFilterState() {
        // Clearing companies changes the count, so the header is refreshed right away.
        companyItemsAdapter.setSelectedItems(emptyList())
        updateFilterCount()
    }

    /**
     * A result intent is always set, but it carries extras only when the model is non-null; with
     * null, getResult on it returns null.
     */
    override fun finishActivity(resultCode: Int, eventsFilterModel: EventsFilterModel?) {
        val result = Intent()
        eventsFilterModel?.let {
            result.putExtra(EXTRA_RESULT_FILTER_MODEL, it)
            result.putExtra(EXTRA_RESULT_FILTERS_COUNT, filterCount)
        }
        setResult(resultCode, result)
        finish()
    }

    @SuppressLint("SetTextI18n")
    fun updateFilterCount() {
        // Only company selections are counted. Example: two companies selected gives "2" and
        // "FILTERS APPLIED", one gives "FILTER APPLIED".
        filterCount = companyItemsAdapter.getSelectedItems().size

        if (filterCount == 1) {
            count.text = (filterCount).toString()
            headerText.text = "FILTER APPLIED"
        } else {
            count.text = (filterCount).toString()
            headerText.text = "FILTERS APPLIED"
        }
        // With zero selections, the badge is hidden and the header text set just above is replaced
        // by an empty string.
        if (filterCount == 0) {
            count.hideIfNeeded()
            headerText.text = ""


        } else {
            count.showIfNeeded()
        }
    }


    companion object {

        private const val EXTRA_FILTER_MODEL = "com.solviria.eventsthatflow.ui.component.event.filter#FILTER_MODEL"
        private const val EXTRA_DISPLAYING_COUNT = "com.solviria.eventsthatflow.ui.component.event.filter#EXTRA_DISPLAYING_COUNT"
        private const val EXTRA_IS_COMPANY = "com.solviria.eventsthatflow.ui.component.event.filter#EXTRA_IS_COMPANY"

        const val EXTRA_RESULT_FILTER_MODEL = "com.solviria.eventsthatflow.ui.component.event.filter#EXTRA_RESULT_FILTER_MODEL"
        const val EXTRA_RESULT_FILTERS_COUNT = "com.solviria.eventsthatflow.ui.component.event.filter#EXTRA_RESULT_FILTERS_COUNT"

        /**
         * The filter model extra is added only when non-null, so onPostCreate then reads null for
         * it; the company flag is always written.
         */
        fun getIntent(
            context: Context,
            filterModel: EventsFilterModel? = null,
            displayingItemsCount: Int = 0,
            isCompany: Boolean = false,
        ): Intent {
            val intent = Intent(context, EventsFilterActivity::class.java)
                .putExtra(EXTRA_DISPLAYING_COUNT, displayingItemsCount)
            if (filterModel != null) {
                intent.putExtra(EXTRA_FILTER_MODEL, filterModel)
            }
            return intent.putExtra(EXTRA_IS_COMPANY, isCompany)
        }

        /**
         * Returns null when data is null or holds no result model, for example when finishActivity
         * was called with a null model.
         */
        fun getResult(data: Intent?): EventsFilterModel? {
            return data?.getParcelableExtra(EXTRA_RESULT_FILTER_MODEL)
        }
    }
}
