/*
 * Builds a RecyclerView list of customers, optionally split into header rows by first letter.
 * addCustomers sorts and groups the customers, flattens them into ListItem rows and submits them
 * to the ListAdapter, which diffs old and new rows with ListItemDC. Each row's type field picks
 * both the view type and which holder, HeaderVH or CustomerVH, is created and bound.
 */
package com.solviria.eventsthatflow.ui.component.customers.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.customer.Customer
import com.solviria.eventsthatflow.ui.component.customers.model.CustomersRefineParams
import com.solviria.eventsthatflow.utils.extention.inflateView

/**
 * isCompanyMenu decides whether appearanceColor is passed to customer rows; header rows always get
 * it.
 */
class CustomersListAdapter(
    private val isCompanyMenu: Boolean = false,
    private val appearanceColor: Int,
    private val itemClickListener: ((Int, Customer) -> Unit)? = null
) : ListAdapter<CustomersListAdapter.ListItem, RecyclerView.ViewHolder>(CustomersListAdapter.ListItemDC()) {

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
    }

    private var arrangeType: CustomersRefineParams.CustomersArrangeType = CustomersRefineParams.CustomersArrangeType.LAST_NAME

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> HeaderVH(parent.inflateView(HeaderVH.LAYOUT_RES_ID), appearanceColor)
            else -> CustomerVH(parent.inflateView(R.layout.list_item_customers))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (item.type) {
            TYPE_HEADER -> item.headerText?.let { headerText -> (holder as HeaderVH).bind(headerText) }
            // The click lambda captures the position at bind time; with no listener set, clicks do
            // nothing.
            TYPE_ITEM -> item.item?.let { employee ->
                if (isCompanyMenu) {
                    (holder as CustomerVH).bind(
                        employee,
                        { itemClickListener?.invoke(position, employee) },
                        appearanceColor,
                        isCompanyMenu
                    )
                } else {
                    (holder as CustomerVH).bind(
                        employee,
                        { itemClickListener?.invoke(position, employee) },
                        isCompany = isCompanyMenu
                    )
                }
            }
        }
    }

    /**
     * Replaces the whole list rather than appending, since a freshly built list is submitted each
     * time.
     */
    fun addCustomers(newCustomers: List<Customer>, arrangeType: CustomersRefineParams.CustomersArrangeType) {
        val items = mutableListOf<ListItem>()
        this.arrangeType = arrangeType

        // Sorts by the same name field used for grouping; groupBy keeps first-seen key order, so
        // the groups come out in sort order.
        val sortedEmployees =
            newCustomers.sortedBy { if (arrangeType == CustomersRefineParams.CustomersArrangeType.LAST_NAME) it.lastName else it.firstName }

        sortedEmployees
            .groupBy {
                val typeValue = when (this.arrangeType) {
                    CustomersRefineParams.CustomersArrangeType.FIRST_NAME -> it.firstName
                    CustomersRefineParams.CustomersArrangeType.LAST_NAME -> it.lastName
                }
                // Keys are case-sensitive first characters, so "adams" and "Adams" form separate
                // groups, while null or blank names share "#". A blank name sorts ahead of
                // letters, so its "#" group comes before "A".
                if (typeValue.isNullOrBlank()) "#" else typeValue.first()
            }
            .forEach { (char, customers) ->
                if (newCustomers.size >= 100) {
                    // Headers appear only when the whole input has at least 100 customers, so 99
                    // customers give customer rows only.
                    items.add(ListItem(type = TYPE_HEADER, headerText = char.toString(), item = null))
                }

                items.addAll(customers.map { customer -> ListItem(type = TYPE_ITEM, headerText = null, item = customer) })
            }

        submitList(items)
    }

    class ListItem(
        val type: Int,
        val headerText: String?,
        val item: Customer?
    )

    /**
     * Rows match only by reference, and addCustomers builds new ListItem objects on every call.
     * Content checks compare the type, the header text, both ids and the full name.
     */
    private class ListItemDC : DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            return oldItem === newItem
        }

        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            return oldItem.type == newItem.type &&
                    oldItem.headerText == newItem.headerText &&
                    oldItem.item?.customerID == newItem.item?.customerID &&
                    oldItem.item?.userId == newItem.item?.userId &&
                    oldItem.item?.fullName == newItem.item?.fullName
        }
    }
}
