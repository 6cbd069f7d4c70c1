/*
 * Shows a single filter section offering MY_POSTS and MY_CONNECTIONS, tinted with a colour from
 * its serialized config. The config's model preselects an option. Each selection change refreshes
 * the count badge and the header. The hosting activity reads the result through getFilter and then
 * getSelectedCount. getSelectedCount depends on the model that getFilter stores, so the order of
 * those two calls matters.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.refine

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BaseFragment
import com.solviria.eventsthatflow.databinding.FragmentFeedsRefineBinding
import com.solviria.eventsthatflow.ui.widget.filterview.FilterSectionItemsAdapter
import com.solviria.eventsthatflow.ui.widget.filterview.FilterSectionView
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.hideIfNeeded
import com.solviria.eventsthatflow.utils.extention.setAlphaColor
import com.solviria.eventsthatflow.utils.extention.showIfNeeded

class FeedsRefineFragment : BaseFragment(R.layout.fragment_feeds_refine) {

    private lateinit var binding: FragmentFeedsRefineBinding

    private val fragmentConfig by lazy {
        arguments?.getSerializable(EXTRA_FRAGMENT_CONFIG) as? FeedsRefineFragmentConfig
    }

    private var filterCount = 0

    /**
     * Starts as the config's model and is replaced by the live selection only in getFilter and
     * reset.
     */
    private var refineModel : FeedsRefineModel? = null

    /**
     * These lookups rely on view being non-null, so they may only be first touched after
     * onCreateView. Each caches the view it finds on first use.
     */
    private val countView by lazy { view!!.findViewById<TextView>(R.id.tv_count) }
    private val headerText by lazy { view!!.findViewById<TextView>(R.id.tv_header_text) }
    private val clear by lazy { view!!.findViewById<TextView>(R.id.tv_clear) }

    private val selectionListener by lazy {
        object : FilterSectionView.FilterItemSelectionListener {
            override fun onItemSelected(item: String, state: Boolean) {
                updateFilterCount()
            }
        }
    }

    /**
     * Labels each option with its string resource, which needs the fragment to be attached to a
     * context.
     */
    private val filterAdapter = object : FilterSectionItemsAdapter<FeedsRefineModel>() {
        override fun itemTransformation(item: FeedsRefineModel): String {
            return requireContext().getString(item.textRes)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFeedsRefineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.svContent.run {
            clipToPadding = true
            applyOnlyPaddingSystemWindows(bottom = true)
        }

        // Must run before createFilter, because it sets refineModel, and createFilter uses
        // refineModel to preselect an option.
        fragmentConfig?.let {
            headerText.setBackgroundColor(it.appearanceColor.setAlphaColor(0.2f))
            countView.backgroundTintList = ColorStateList.valueOf(it.appearanceColor)
            binding.myFeedFilter.setContentColor(it.appearanceColor)
            refineModel = it.refineModel
        }

        clear.setOnClickListener {
            reset()
        }

        createFilter()
        updateFilterCount()
    }

    /**
     * Takes only the first selected item, so an empty selection yields null.
     */
    fun getFilter(): FeedsRefineModel? {
        refineModel = getSelectedFilter()
        return refineModel
    }

    /**
     * Reflects the model last stored by getFilter or reset, not the live selection.
     */
    fun getSelectedCount(): Int {
        return if(refineModel != null) 1 else 0
    }

    private fun getSelectedFilter() = filterAdapter.getSelectedItems().firstOrNull()

    /**
     * Refreshes the count explicitly after clearing the selection and the stored model.
     */
    private fun reset() {
        filterAdapter.setSelectedItems(listOf())
        refineModel = null
        updateFilterCount()
    }

    private fun createFilter() {
        binding.myFeedFilter.setItemSelectionListener(selectionListener)
        binding.myFeedFilter.setAdapter(filterAdapter)
        filterAdapter.setItems(listOf(FeedsRefineModel.MY_POSTS, FeedsRefineModel.MY_CONNECTIONS))
        filterAdapter.setSelectedItems(refineModel?.let { listOf(it) } ?: listOf())
    }

    /**
     * For 1 selection it shows "1" with the singular header. For 2 it shows "2" with the plural
     * header. For 0 the badge is hidden and the header text set just before is cleared.
     */
    private fun updateFilterCount() {
        filterCount = getSelectedFiltersCount()
        if(filterCount == 1) {
            countView.text = "$filterCount"
            headerText.setText(R.string.filter_applied)
        } else {
            countView.text = "$filterCount"
            headerText.setText(R.string.filters_applied)
        }

        when {
            filterCount == 0 -> {
                countView.hideIfNeeded()
                headerText.text = null
            }
            else -> {
                countView.showIfNeeded()
            }
        }
    }

    private fun getSelectedFiltersCount(): Int {
        return filterAdapter.getSelectedItems().size
    }

    companion object {

        /**
         * Stores the config in the arguments bundle, so fragmentConfig can be read again after the
         * fragment is recreated.
         */
        fun newInstance(config: FeedsRefineFragmentConfig): FeedsRefineFragment {
            return FeedsRefineFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(EXTRA_FRAGMENT_CONFIG, config)
                }
            }
        }

        private const val EXTRA_FRAGMENT_CONFIG = "com.solviria.eventsthatflow.ui.component.profilenotes.refine.ProfileNotesRefineFragment#fragment_config"
    }
}
