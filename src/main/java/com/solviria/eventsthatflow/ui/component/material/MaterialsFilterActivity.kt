/*
 * Lets the user choose a sort order, a set of material types and an offline-access option, then
 * returns the chosen filter to the calling screen as an activity result. A caller builds the
 * launch intent with getIntent, passing the current filter and a displayed-item count.
 * onPostCreate reads both and hands them to the presenter. Each setup method creates a selection
 * adapter for one section and attaches it to that section's view. Any toggle recomputes the header
 * badge from the type and offline adapters. Apply builds a new filter from the adapters'
 * selections, while cancel finishes without setting a result.
 */
package com.solviria.eventsthatflow.ui.component.material

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivityMaterialsFilterBinding
import com.solviria.eventsthatflow.ui.appearance.AppearanceAdminDelegate
import com.solviria.eventsthatflow.ui.component.material.model.MaterialsFilter
import com.solviria.eventsthatflow.ui.component.material.presenter.MaterialsFilterPresenter
import com.solviria.eventsthatflow.ui.component.material.view.MaterialsFilterView
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.ui.main.MainDrawerActivity
import com.solviria.eventsthatflow.ui.widget.filterview.FilterSectionItemsAdapter
import com.solviria.eventsthatflow.ui.widget.filterview.FilterSectionView
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.hideIfNeeded
import com.solviria.eventsthatflow.utils.extention.setAlphaColor
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showIfNeeded

class MaterialsFilterActivity : AdminActivity(), MaterialsFilterView {

    /**
     * Supplies mainColor, which tints the app bar, the three section views, the header text
     * background and the count badge.
     */
    private val appearance by AppearanceAdminDelegate { "MATERIALS_IPHONE" }
    private val presenter by lazy { MaterialsFilterPresenter(this) }
    private lateinit var binding: ActivityMaterialsFilterBinding

    /**
     * These header views are looked up lazily, so binding must already be set; they are first
     * touched in onPostCreate, after onCreate has inflated the layout.
     */
    private val count by lazy { binding.headerLayout.findViewById<TextView>(R.id.tv_count) }
    private val headerText by lazy { binding.headerLayout.findViewById<TextView>(R.id.tv_header_text) }
    private val clear by lazy { binding.headerLayout.findViewById<TextView>(R.id.tv_clear) }

    private var searchString: String? = null

    /**
     * Each adapter stays null until its setup method runs, so the count and apply code treat a
     * missing adapter as having no selection.
     */
    private var arrangeAdapter: FilterSectionItemsAdapter<MaterialsFilter.ArrangeItems>? = null
    private var filterAdapter: FilterSectionItemsAdapter<MaterialsFilter.FilterItems>? = null
    private var offlineAccessAdapter: FilterSectionItemsAdapter<MaterialsFilter.OfflineAccessItems>? = null
    /**
     * Active-filter total shown in the badge and returned with the result; the arrange choice
     * never adds to it.
     */
    private var filterCount = 0

    /**
     * One listener is shared by all three sections; it ignores which item changed and recomputes
     * the whole count.
     */
    private val selectionListener by lazy {
        object: FilterSectionView.FilterItemSelectionListener {
            override fun onItemSelected(item: String, state: Boolean) {
                updateFilterCount()
            }
        }
    }


    companion object {

        private const val EXTRA =
            "com.solviria.eventsthatflow.ui.component.material.MaterialsFilterActivity#"
        private const val EXTRA_FILTER_MODEL = "${EXTRA}#EXTRA_FILTER_MODEL"
        private const val EXTRA_DISPLAYING_ITEMS = "${EXTRA}#EXTRA_DISPLAYING_ITEMS"
        /**
         * Public result keys, which the caller reads from the returned intent after RESULT_OK.
         */
        const val RESULT_EXTRA_FILTER_MODEL = "${EXTRA}#RESULT_EXTRA_FILTER_MODEL"
        const val RESULT_EXTRA_FILTER_SELECTED_COUNT = "${EXTRA}#RESULT_EXTRA_FILTER_SELECTED_COUNT"

        /**
         * The filter travels as a Parcelable extra and is read back with getParcelableExtra in
         * onPostCreate.
         */
        fun getIntent(activity: Activity, filterModel: MaterialsFilter, displayingItemsCount: Int): Intent =
            Intent(activity, MaterialsFilterActivity::class.java).apply {
                putExtra(EXTRA_FILTER_MODEL, filterModel)
                putExtra(EXTRA_DISPLAYING_ITEMS, displayingItemsCount)
            }

        private const val DEF_DISPLAYING_ITEMS_COUNT = 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binding must be assigned here, before any lazy header view or section view is accessed.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_materials_filter)

        with(binding.includeAppBar.toolbar) {
            setTitle(getString(R.string.refine_title).toUpperCase())
            setOkButton(getString(R.string.apply)) { applyFilter() }
            setCancelButton(getString(R.string.cancel)) { cancelFilter() }
        }

        binding.root.applyEdgeToEdge()
        changeStatusBarIconToLight()

        with(binding.includeAppBar.appBar) {
            setBackgroundColor(appearance.mainColor)
            // Top padding is zeroed first, so that only the system-window top inset applied next
            // sets the app bar's top spacing.
            setPadding(
                    paddingLeft,
                    0,
                    paddingRight,
                    paddingBottom)
            applyOnlyPaddingSystemWindows(top = true)
        }

        // lets the content scroll beneath the bottom inset padding
        with(binding.svMain) {
            clipToPadding = false
            applyOnlyPaddingSystemWindows(bottom = true)
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        binding.arrangeFilter.setContentColor(appearance.mainColor)
        binding.typeFilter.setContentColor(appearance.mainColor)
        binding.offlineAccessFilter.setContentColor(appearance.mainColor)

        // If the extras are missing, a null filter is passed to the presenter and the displayed
        // count falls back to 0.
        val filter = intent?.getParcelableExtra<MaterialsFilter>(EXTRA_FILTER_MODEL)
        val displayingItemsCount = intent?.getIntExtra(EXTRA_DISPLAYING_ITEMS, DEF_DISPLAYING_ITEMS_COUNT) ?: DEF_DISPLAYING_ITEMS_COUNT
        presenter.init(filter, displayingItemsCount)

        // The header background uses the main color at 0.2 alpha, and the badge uses the full
        // color as its tint.
        headerText.setBackgroundColor(appearance.mainColor.setAlphaColor(0.2f))
        count.backgroundTintList = ColorStateList.valueOf(appearance.mainColor)

        clear.setOnClickListener {
            presenter.onResetButtonClicked()
        }

        binding.arrangeFilter.setItemSelectionListener(selectionListener)
        binding.offlineAccessFilter.setItemSelectionListener(selectionListener)
        binding.typeFilter.setItemSelectionListener(selectionListener)

        // The count is computed once here so that the badge matches the adapters' selections
        // before any tap.
        updateFilterCount()
    }

    override fun clearFiltersState() {
        binding.arrangeFilter.clearState()
        binding.typeFilter.clearState()
        binding.offlineAccessFilter.clearState()
    }

    override fun setSearchAdapterItems(items: List<MaterialItemViewModel>) {
    }

    override fun setupQueryView(query: String) {
    }

    override fun setupDisplayingItemsView(displayingItemsCount: Int) {
    }

    override fun setupArrangeSection(items: List<MaterialsFilter.ArrangeItems>, materialsFilter: MaterialsFilter) {
        // Starts with exactly one selected item, the filter's current arrangeItem, and labels each
        // item from its string resource.
        arrangeAdapter = object : FilterSectionItemsAdapter<MaterialsFilter.ArrangeItems>(
                items,
                mutableSetOf(materialsFilter.arrangeItem) ) {
            override fun itemTransformation(item: MaterialsFilter.ArrangeItems): String {
                return getString(item.titleRes)
            }
        }.also {
            binding.arrangeFilter.setAdapter(it)
        }
    }

    override fun setupOfflineAccessSection(items: List<MaterialsFilter.OfflineAccessItems>, materialsFilter: MaterialsFilter) {
        // Like the arrange section, this section starts with only the filter's current
        // offlineAccess value selected.
        offlineAccessAdapter = object : FilterSectionItemsAdapter<MaterialsFilter.OfflineAccessItems>(
                items,
                mutableSetOf(materialsFilter.offlineAccess) ) {
            override fun itemTransformation(item: MaterialsFilter.OfflineAccessItems): String {
                return getString(item.titleRes)
            }
        }.also {
            binding.offlineAccessFilter.setAdapter(it)
        }
    }

    override fun setupTypesSection(items: List<MaterialsFilter.FilterItems>, materialsFilter: MaterialsFilter) {
        // An empty type list hides the type header, the type section and the offline section, and
        // no new type adapter is created.
        if(items.isEmpty()) {
            binding.tvFilterByType.gone()
            binding.typeFilter.gone()
            binding.offlineAccessFilter.gone()
        } else {
            // Unlike the single-choice sections, this adapter starts with every type already in
            // the filter selected.
            filterAdapter = object : FilterSectionItemsAdapter<MaterialsFilter.FilterItems>(
                    items,
                    materialsFilter.filterItems.toMutableSet() ) {
                override fun itemTransformation(item: MaterialsFilter.FilterItems): String {
                    return getString(item.titleRes)
                }
            }.also {
                binding.typeFilter.setAdapter(it)
            }
        }
    }

    override fun finishActivityWithResult(filter: MaterialsFilter) {
        val intent = Intent()

        // The filter is returned with the query, the selections and the current filterCount, then
        // the screen closes with RESULT_OK.
        filter.query = searchString
        intent.putExtra(RESULT_EXTRA_FILTER_MODEL, filter)
        intent.putExtra(RESULT_EXTRA_FILTER_SELECTED_COUNT, filterCount)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun goToMaterialDetail(item: MaterialItemViewModel) {
        // Opens the item's own screen and closes this one without setting a result.
        MainDrawerActivity.openModality(
                context = this,
                openModality = item.openModality,
                entityId = item.id,
                title = item.title
        )
        finish()
    }

    override fun showProgress(flag: Boolean) {
        binding.progress.show(flag)
    }

    private fun applyFilter() {
        // Starts from a default MaterialsFilter, so any section with no adapter keeps its default
        // value in the applied filter.
        val filter = MaterialsFilter()

        // The arrange and offline sections contribute only the first item of their selected set.
        arrangeAdapter?.getSelectedItems()?.first()?.let {
            filter.arrangeItem = it
        }
        filterAdapter?.getSelectedItems()?.let {
            filter.filterItems = it.toMutableList()
        }
        offlineAccessAdapter?.getSelectedItems()?.first()?.let {
            filter.offlineAccess = it
        }
        presenter.onApplyFilterClicked(filter)
    }

    private fun cancelFilter() {
        finish()
    }

    internal fun updateFilterCount() {
        // The count is the number of selected types plus 1 when the offline choice is
        // DOWNLOADED_ONLY. For example, two types plus downloaded-only gives 3 and "FILTERS
        // APPLIED". One type with another offline option gives 1 and "FILTER APPLIED".
        val filterItemsCount = filterAdapter?.getSelectedItems()?.size ?: 0
        val hasOfflineFilter = offlineAccessAdapter?.getSelectedItems()?.isNotEmpty() ?: false && offlineAccessAdapter?.getSelectedItems()?.first() == MaterialsFilter.OfflineAccessItems.DOWNLOADED_ONLY

        filterCount =
                filterItemsCount +
                        if(hasOfflineFilter) 1
                        else 0

        if (filterCount == 1) {
            count.text = filterCount.toString()
            headerText.text = "FILTER APPLIED"
        } else {
            count.text = filterCount.toString()
            headerText.text = "FILTERS APPLIED"
        }

        // A count of zero hides the badge and clears the header text, overriding the plural text
        // set just above.
        if (filterCount == 0) {
            count.hideIfNeeded()
            headerText.text = ""
        } else count.showIfNeeded()
    }
}
