/*
 * Shows leads in a RecyclerView as grouped sections. updateItems stores the chosen arrangement,
 * then createListItems flattens the leads into a header row followed by that group's lead rows,
 * and submitList hands this flat list to ListAdapter for diffing. getItemViewType reads each row's
 * type, so onCreateViewHolder and onBindViewHolder pick the header or lead holder to match. The
 * arrangeType field is read only inside createListItems, so it must be set before the list is
 * built.
 */
package com.solviria.eventsthatflow.ui.component.leads.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.lead.LeadListItem
import com.solviria.eventsthatflow.ui.component.leads.model.LeadRefineParams.ArrangeType
import com.solviria.eventsthatflow.utils.extention.inflateView
import java.text.Collator
import java.util.Locale
import kotlin.collections.sortedWith
import kotlin.comparisons.compareBy
import kotlin.collections.sortedByDescending

class LeadsRecyclerAdapter(
    private val itemClick: (LeadListItem) -> Unit,
    private var arrangeType: ArrangeType = ArrangeType.BY_NAME
) : ListAdapter<LeadsRecyclerAdapter.ListItem, RecyclerView.ViewHolder>(LeadsRecyclerAdapter.ListItemDC()) {

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
    }

    /**
     * The row's own type drives holder creation, and any value other than TYPE_HEADER gets a lead
     * holder.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                LeadsHeaderViewHolder(parent.inflateView(R.layout.list_item_lead_header))
            }

            else -> {
                LeadViewHolder(parent.inflateView(R.layout.list_item_lead))
            }
        }
    }

    /**
     * A header row with null text or a lead row with a null item is not bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when (item.type) {
            TYPE_HEADER -> {
                item.headerText?.let {
                    (holder as LeadsHeaderViewHolder).bind(it)
                }
            }
            TYPE_ITEM -> {
                item.item?.let {
                    (holder as LeadViewHolder).bind(it, itemClick)
                }
            }
        }
    }

    fun updateItems(newItems: List<LeadListItem>, arrangeType: ArrangeType) {
        // Assigned before building because createListItems reads this field rather than taking the
        // arrangement as a parameter.
        this.arrangeType = arrangeType

        submitList(createListItems(newItems))
    }

    private fun createListItems(itemsList: List<LeadListItem>): MutableList<ListItem> {
        val list = mutableListOf<ListItem>()

        // Each group gets a header row followed by its lead rows
        when (arrangeType) {
            ArrangeType.BY_NAME -> {
                val collator = Collator.getInstance(Locale.getDefault())

                // Collator compares by the default locale's rules instead of raw character codes,
                // so letter order follows that locale.
                val sortedItems = itemsList.sortedWith(compareBy(collator) { it.fullName })
                // groupBy keeps keys in first-seen order, so sorted names stay sorted by section;
                // for example Adam, Alice, Ben give header A with two rows, then header B with one
                // row.
                sortedItems.groupBy { "${it.fullName[0]}" }.forEach {
                    list.add(ListItem(TYPE_HEADER, it.key, null))
                    list.addAll(it.value.map { ListItem(TYPE_ITEM, null, it) })
                }
            }
            ArrangeType.BY_TITLE -> {
                // No sorting here, so sections follow the order each title first appears, and a
                // null title gets an empty header.
                itemsList.groupBy { it.title }.forEach {
                    list.add(ListItem(TYPE_HEADER, it.key ?: "", null))
                    list.addAll(it.value.map { ListItem(TYPE_ITEM, null, it) })
                }
            }
            ArrangeType.LAST_SCANNED -> {
                val sortedItems = itemsList.sortedByDescending { it.createdDate }
                // Grouping uses the day part of createdDate, which is also what the header
                // shows. Nulls sort last in descending order.
                sortedItems.groupBy { it.createdDate?.toLocalDate() }.forEach {
                    // A null date key gives a null header text; otherwise the header shows the
                    // full weekday and month names with the day, uppercased.
                    list.add(ListItem(TYPE_HEADER, it.key?.toString("EEEE, MMMM d")?.toUpperCase(), null))
                    list.addAll(it.value.map { ListItem(TYPE_ITEM, null, it) })
                }
            }
        }

        return list
    }

    /**
     * Header rows carry only headerText and lead rows only item.
     */
    inner class ListItem(val type: Int, val headerText: String?, val item: LeadListItem?)

    private class ListItemDC : DiffUtil.ItemCallback<ListItem>() {

        /**
         * Headers match by text and leads by id, and the type check keeps a header from matching a
         * lead.
         */
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            return oldItem.type == newItem.type &&
                    oldItem.headerText == newItem.headerText &&
                    oldItem.item?.id == newItem.item?.id
        }

        /**
         * Only identifier fields are compared, so a lead whose other fields change while these
         * stay equal is not rebound.
         */
        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            return oldItem.type == newItem.type &&
                    oldItem.headerText == newItem.headerText &&
                    oldItem.item?.id == newItem.item?.id &&
                    oldItem.item?.userID == newItem.item?.userID &&
                    oldItem.item?.companyCustomerId == newItem.item?.companyCustomerId &&
                    oldItem.item?.experientBusinessLeadID == newItem.item?.experientBusinessLeadID &&
                    oldItem.item?.leadID == newItem.item?.leadID  &&
                    oldItem.item?.leadMasterID == newItem.item?.leadMasterID
        }
    }
}
