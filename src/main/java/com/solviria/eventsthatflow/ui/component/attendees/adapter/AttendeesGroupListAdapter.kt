/*
 * Turns a list of SeminarUser into a flat RecyclerView list of attendee rows, sorted and grouped
 * by first or last name according to the stored arrange mode, with a section header before each
 * group when the list is large. update and add build ListItem objects through makeListItems and
 * hand them to submitList. ListAdapter then diffs old and new lists through ListItemDC, which
 * delegates to ListItem's own comparisons. Each item's type selects the header or attendee holder,
 * and the current click listener is passed in when a row is bound.
 */
package com.solviria.eventsthatflow.ui.component.attendees.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.utils.extention.inflateView

class AttendeesGroupListAdapter(private val themColor: Int, private val showCompanyName: Boolean) :
    ListAdapter<AttendeesGroupListAdapter.ListItem, RecyclerView.ViewHolder>(ListItemDC) {

    /**
     * Read at bind time rather than at holder creation, so rows bound after setOnClickListener use
     * the new listener while rows already on screen keep the one they were given.
     */
    private var clickListener: ClickListener? = null

    /**
     * Sort and grouping mode used by makeListItems: 0 groups by first name, 1 by last name, and it
     * starts at 0.
     */
    private var arrange = 0

    override fun getItemViewType(position: Int): Int {
        val listItem = getItem(position)
        return listItem.type
    }

    fun setOnClickListener(listener: ClickListener) {
        clickListener = listener
    }

    /**
     * Any view type other than TYPE_HEADER gets the attendee row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                val view =
                    parent.inflateView(R.layout.list_item_seminar_user_header)
                AttendeesHeaderViewHolder(view, themColor)
            }
            else -> {
                val view = parent.inflateView(R.layout.list_item_seminar_user)
                AttendeesViewHolder(view, themColor)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listItem = getItem(position)
        // If a header has no text or a row has no user, bind is skipped and the recycled holder
        // keeps what it showed before.
        when (holder) {
            is AttendeesHeaderViewHolder -> holder.bind(listItem.headerText ?: return)
            is AttendeesViewHolder -> {
                holder.bind(
                    listItem.item ?: return, showCompanyName, clickListener
                )
            }
        }
    }

    fun update(list: List<SeminarUser>) {
        submitList(makeListItems(list))
    }

    /**
     * Behaves exactly like update: the given list replaces the shown one rather than being
     * appended to it.
     */
    fun add(list: List<SeminarUser>) {
        submitList(makeListItems(list))
    }

    /**
     * Only stores the mode; rows are regrouped on the next update or add call.
     */
    fun sortBy(arrange: Int) {
        this.arrange = arrange
    }

    private object ListItemDC : DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            return oldItem.areItemsTheSame(newItem)
        }

        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            return oldItem.areContentsTheSame(newItem)
        }
    }

    /**
     * groupBy keeps first-seen key order, so groups come out in sorted order and users within a
     * group stay sorted. Any arrange value other than 0 or 1 yields an empty map and so an empty
     * list.
     */
    private fun makeListItems(list: List<SeminarUser>): List<ListItem> {
        val listOfItems = arrayListOf<ListItem>()
        val groups = when (arrange) {
            0 -> {
                list.sortedBy { it.comparableFirstName() }.groupBy { it.groupByFirstName() }
            }
            1 -> {
                list.sortedBy { it.comparableLastName() }.groupBy { it.groupByLastName() }
            }
            else -> emptyMap()
        }

        groups.forEach {
            // Section headers are only shown for large lists
            if (list.size >= 100) {
                listOfItems.add(ListItem(TYPE_HEADER, headerText = it.key, null))
            }
            listOfItems.addAll(it.value.map { u -> ListItem(TYPE_ITEM, null, item = u) })
        }
        return listOfItems
    }

    /**
     * A header carries only headerText and a row carries only item, so the other field is null.
     */
    inner class ListItem(val type: Int, val headerText: String?, val item: SeminarUser?) {
        fun areItemsTheSame(newItem: ListItem): Boolean {
            // A row's identity is the userId and customerId pair, so a renamed user is updated in
            // place instead of being removed and inserted.
            return if (type != TYPE_HEADER) {
                item?.userId == newItem.item?.userId && item?.customerId == newItem.item?.customerId
            } else {
                headerText == newItem.headerText
            }

        }

        fun areContentsTheSame(newItem: ListItem): Boolean {
            return if (type != TYPE_HEADER) {
                // Only these four fields trigger a rebind; changes to other SeminarUser fields are
                // not redrawn.
                item?.fullName == newItem.item?.fullName && item?.icon == newItem.item?.icon && item?.position == newItem.item?.position && item?.company == newItem.item?.company
            } else {
                headerText == newItem.headerText
            }
        }

    }

    interface ClickListener {
        fun onAttendeeClick(user: SeminarUser)
        fun onAvatarClick(iconPath: String?, view: View)
    }

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
    }

}
