/*
 * This fragment is a page that shows one category of leads in a RecyclerView. It swaps between a
 * shimmer placeholder, the list and an empty state. onCreateView binds the three lateinit views,
 * and onViewCreated styles the empty state and attaches the adapter. updateLeadsList must only be
 * called after the view exists, or the lateinit access throws. Lead clicks and the empty-state
 * scan action are forwarded to listActionProvider, which the host sets from outside.
 */
package com.solviria.eventsthatflow.ui.component.leads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.lead.LeadListItem
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.component.leads.adapter.LeadsRecyclerAdapter
import com.solviria.eventsthatflow.ui.component.leads.model.LeadRefineParams
import com.solviria.eventsthatflow.ui.component.leads.model.LeadsListActionProvider
import com.solviria.eventsthatflow.ui.widget.EmptyView
import com.solviria.eventsthatflow.ui.widget.HeaderItemDecoration
import com.solviria.eventsthatflow.utils.extention.goneIfNeeded
import com.solviria.eventsthatflow.utils.extention.hideIfNeeded
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.showIfNeeded

import io.supercharge.shimmerlayout.ShimmerLayout

class LeadsCategoryFragment : Fragment() {

    private lateinit var leadsList: RecyclerView
    private lateinit var emptyState: EmptyView
    private lateinit var shimmerProgress: ShimmerLayout

    /**
     * The lambda reads listActionProvider at click time, so a provider assigned after construction
     * is still used. While it is null, clicks do nothing.
     */
    private val leadsListAdapter = LeadsRecyclerAdapter({ listActionProvider?.onLeadItemClick(it) })

    /**
     * This is set by the host. It is used both for item clicks and for the empty-state scan
     * button.
     */
    var listActionProvider: LeadsListActionProvider? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The `!!` throws if the fragment is created without a parent container.
        val view = container?.inflateView(R.layout.fragment_leads_category_page)!!
        leadsList = view.findViewById(R.id.recycler_list_leads)
        emptyState = view.findViewById(R.id.empty_state_leads_list)
        shimmerProgress = view.findViewById(R.id.shimmer_leads_list)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emptyState.setAction(getString(R.string.scan_lead))
        emptyState.setOnActionClickListener {
            listActionProvider?.onScanButtonClick()
        }
        // The color and the monochrome flag come from the same appearance entry. The icon is
        // monochrome only when that entry is not the default color.
        emptyState.setActionColor(AppearanceHandler.getAppearance("LEAD_IPHONE").mainColor)
        emptyState.enableMonochromeIcon(!AppearanceHandler.getAppearance("LEAD_IPHONE").isDefaultColor)
        setUpLeadsList()
    }

    private fun setUpLeadsList() {
        leadsList.layoutManager = LinearLayoutManager(context)
        leadsList.adapter = leadsListAdapter
        // Items with view type 0 are section headers
        leadsList.addItemDecoration(HeaderItemDecoration(
            leadsList,
            false,
            { position -> position >= 0 && leadsListAdapter.getItemViewType(position) == 0 }
        ))
    }

    /**
     * The shimmer is removed on any result, empty or not. For an empty list the adapter is not
     * updated, so it keeps its previous items but the list is hidden. For a non-empty list,
     * arrangeType is passed through to the adapter to group the items.
     */
    fun updateLeadsList(leads: List<LeadListItem>, arrangeType: LeadRefineParams.ArrangeType) {
        shimmerProgress.goneIfNeeded()
        if (leads.isEmpty()) {
            leadsList.hideIfNeeded()
            emptyState.showIfNeeded()
        } else {
            leadsListAdapter.updateItems(leads, arrangeType)
            leadsList.showIfNeeded()
            emptyState.hideIfNeeded()
        }
    }

}
