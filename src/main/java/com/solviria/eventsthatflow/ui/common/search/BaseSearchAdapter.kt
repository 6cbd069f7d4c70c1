/*
 * Drives one RecyclerView that mixes search history rows with search result rows of many kinds.
 * Each ListItem carries an Int type code, an untyped payload and a search string. getItemViewType
 * hands that code to onCreateViewHolder, which maps it to a layout and a holder class;
 * onBindViewHolder then picks the bind call by the holder's runtime class rather than by the code.
 * Most holders receive the shared appearanceColor and the ListItemClickHandler, so taps flow back
 * to the caller through one interface. New lists go in through ListAdapter.submitList, which diffs
 * them against the current list with ListItemDC.
 */
package com.solviria.eventsthatflow.ui.common.search

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.ActivityItem
import com.solviria.eventsthatflow.domain.model.Event
import com.solviria.eventsthatflow.domain.model.ExploreVenue
import com.solviria.eventsthatflow.domain.model.Facilitator
import com.solviria.eventsthatflow.domain.model.RoomReservationWithEditAllowed
import com.solviria.eventsthatflow.domain.model.SeminarItem
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.UserConnectionModel
import com.solviria.eventsthatflow.domain.model.customer.Customer
import com.solviria.eventsthatflow.domain.model.feed.FeedItem
import com.solviria.eventsthatflow.domain.model.lead.LeadListItem
import com.solviria.eventsthatflow.ui.common.search.holders.ItemAppointmentViewHolder
import com.solviria.eventsthatflow.ui.common.search.holders.ItemAttendeeViewHolder
import com.solviria.eventsthatflow.ui.common.search.holders.ItemCollectionViewHolder
import com.solviria.eventsthatflow.ui.common.search.holders.ItemCustomerAttendanceViewHolder
import com.solviria.eventsthatflow.ui.common.search.holders.ItemCustomerViewHolder
import com.solviria.eventsthatflow.ui.common.search.holders.ItemEmptyViewHolder
import com.solviria.eventsthatflow.ui.common.search.holders.ItemEventViewHolder
import com.solviria.eventsthatflow.ui.common.search.holders.ItemExploreViewHolder
import com.solviria.eventsthatflow.ui.common.search.holders.ItemFeedViewHolder
import com.solviria.eventsthatflow.ui.common.search.holders.ItemHeaderViewHolder
import com.solviria.eventsthatflow.ui.common.search.holders.ItemLeadViewHolder
import com.solviria.eventsthatflow.ui.common.search.holders.ItemMaterialViewHolder
import com.solviria.eventsthatflow.ui.common.search.holders.ItemProfileConnectionsViewHolder
import com.solviria.eventsthatflow.ui.common.search.holders.ItemProfileNoteViewHolder
import com.solviria.eventsthatflow.ui.common.search.holders.ItemScheduleViewHolder
import com.solviria.eventsthatflow.ui.common.search.holders.ItemSpeakerViewHolder
import com.solviria.eventsthatflow.ui.common.search.holders.SearchHistoryEmptyViewHolder
import com.solviria.eventsthatflow.ui.common.search.holders.SearchHistoryHeaderViewHolder
import com.solviria.eventsthatflow.ui.common.search.holders.SearchHistoryItemViewHolder
import com.solviria.eventsthatflow.ui.component.material.MaterialItemViewModel
import com.solviria.eventsthatflow.ui.component.profilenotes.ProfileNotesAdapter
import com.solviria.eventsthatflow.utils.extention.inflateView

/**
 * appearanceColor may be null and is passed unchanged to every holder that takes it. One handler
 * instance is shared by all holders created by this adapter.
 */
class BaseSearchAdapter(val appearanceColor: Int?,
                        val handler: ListItemClickHandler) : ListAdapter<BaseSearchAdapter.ListItem, RecyclerView.ViewHolder>(BaseSearchAdapter.ListItemDC) {

    /**
     * Codes in the 100s are search history rows and codes in the 200s are data rows. Each value
     * must stay unique: a duplicate would make the when in onCreateViewHolder always take its
     * first matching branch.
     */
    companion object {
        const val TYPE_HEADER_HISTORY_ITEM = 100
        const val TYPE_HISTORY_ITEM = 101
        const val TYPE_HISTORY_EMPTY = 102
        const val TYPE_HEADER_DATA_ITEM = 200
        const val TYPE_ITEM_EMPTY = 201
        const val TYPE_CUSTOMER = 202
        const val TYPE_SCHEDULE = 203
        const val TYPE_ATTENDEE = 204
        const val TYPE_APPOINTMENT = 205
        const val TYPE_COLLECTION = 206
        const val TYPE_MATERIAL = 207
        const val TYPE_EVENT = 208
        const val TYPE_CUSTOMER_ATTENDANCE = 209
        const val TYPE_EXPLORE = 210
        const val TYPE_LEAD = 211
        const val TYPE_SPEAKER = 212
        const val TYPE_PROFILE_NOTE = 213
        const val TYPE_FEED_ITEM = 214
        const val TYPE_PROFILE_CONNECTION = 215
    }

    /**
     * The view type is whatever the caller stored in ListItem.type, and nothing checks it against
     * the payload's class. For example, ListItem(TYPE_EVENT, customer, "x") creates an
     * ItemEventViewHolder, and its bind still receives the item with the Customer payload, so
     * callers must pair each code with its matching payload.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        with(parent) {
            // A code with no branch falls through to the empty-state layout instead of throwing,
            // so a bad type shows a blank row.
            return when (viewType) {
                TYPE_HEADER_HISTORY_ITEM -> SearchHistoryHeaderViewHolder(inflateView(R.layout.list_item_base_search_history_header), appearanceColor, this@BaseSearchAdapter.handler)
                TYPE_HISTORY_ITEM -> SearchHistoryItemViewHolder(inflateView(R.layout.list_item_base_search_history_item), this@BaseSearchAdapter.handler)
                TYPE_HISTORY_EMPTY -> SearchHistoryEmptyViewHolder(inflateView(R.layout.list_item_base_search_history_empty))

                TYPE_HEADER_DATA_ITEM -> ItemHeaderViewHolder(inflateView(R.layout.list_item_base_search_item_header), appearanceColor)
                TYPE_ITEM_EMPTY -> ItemEmptyViewHolder(inflateView(R.layout.list_item_base_search_empty))
                TYPE_CUSTOMER -> ItemCustomerViewHolder(inflateView(R.layout.list_item_base_search_item_customer), appearanceColor, this@BaseSearchAdapter.handler)
                TYPE_SCHEDULE -> ItemScheduleViewHolder(inflateView(R.layout.list_item_base_search_item_schedule), appearanceColor, this@BaseSearchAdapter.handler)
                TYPE_ATTENDEE -> ItemAttendeeViewHolder(inflateView(R.layout.list_item_base_search_item_attendee), appearanceColor, this@BaseSearchAdapter.handler)
                TYPE_APPOINTMENT -> ItemAppointmentViewHolder(inflateView(R.layout.list_item_base_search_item_appointment), appearanceColor, this@BaseSearchAdapter.handler)
                TYPE_COLLECTION -> ItemCollectionViewHolder(inflateView(R.layout.list_item_base_search_item_collection), appearanceColor, this@BaseSearchAdapter.handler)
                TYPE_MATERIAL -> ItemMaterialViewHolder(inflateView(R.layout.list_item_base_search_item_material), appearanceColor, this@BaseSearchAdapter.handler)
                TYPE_EVENT-> ItemEventViewHolder(inflateView(R.layout.list_item_base_search_item_event), appearanceColor, this@BaseSearchAdapter.handler)
                TYPE_CUSTOMER_ATTENDANCE -> ItemCustomerAttendanceViewHolder(inflateView(R.layout.list_item_base_search_item_customer_attendance), appearanceColor, this@BaseSearchAdapter.handler)
                TYPE_EXPLORE -> ItemExploreViewHolder(inflateView(R.layout.list_item_base_search_item_explore), appearanceColor, this@BaseSearchAdapter.handler)
                TYPE_LEAD -> ItemLeadViewHolder(inflateView(R.layout.list_item_base_search_item_lead), appearanceColor, this@BaseSearchAdapter.handler)
                TYPE_SPEAKER -> ItemSpeakerViewHolder(inflateView(R.layout.list_item_base_search_item_speaker), appearanceColor, this@BaseSearchAdapter.handler)
                TYPE_PROFILE_NOTE -> ItemProfileNoteViewHolder(inflateView(R.layout.list_item_base_search_item_profile_note), appearanceColor, this@BaseSearchAdapter.handler)
                TYPE_FEED_ITEM -> ItemFeedViewHolder(inflateView(R.layout.list_item_base_search_item_feed), appearanceColor, this@BaseSearchAdapter.handler)
                TYPE_PROFILE_CONNECTION -> ItemProfileConnectionsViewHolder(inflateView(R.layout.list_item_base_search_item_profile_connection), appearanceColor, this@BaseSearchAdapter.handler)
                else -> ItemEmptyViewHolder(inflateView(R.layout.list_item_base_search_empty))
            }
        }
    }

    /**
     * Each holder class created in onCreateViewHolder has a branch here, so every row gets bound.
     * The two empty-state holders bind without data; all the others receive the whole ListItem and
     * read the payload and search string themselves. A holder class added without a branch here
     * would be silently left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SearchHistoryHeaderViewHolder -> holder.bind(getItem(position))
            is SearchHistoryItemViewHolder -> holder.bind(getItem(position))
            is SearchHistoryEmptyViewHolder -> holder.bind()
            is ItemHeaderViewHolder -> holder.bind(getItem(position))
            is ItemEmptyViewHolder -> holder.bind()
            is ItemCustomerViewHolder -> holder.bind(getItem(position))
            is ItemScheduleViewHolder -> holder.bind(getItem(position))
            is ItemAttendeeViewHolder -> holder.bind(getItem(position))
            is ItemAppointmentViewHolder -> holder.bind(getItem(position))
            is ItemCollectionViewHolder -> holder.bind(getItem(position))
            is ItemMaterialViewHolder -> holder.bind(getItem(position))
            is ItemEventViewHolder -> holder.bind(getItem(position))
            is ItemCustomerAttendanceViewHolder -> holder.bind(getItem(position))
            is ItemExploreViewHolder -> holder.bind(getItem(position))
            is ItemLeadViewHolder -> holder.bind(getItem(position))
            is ItemSpeakerViewHolder -> holder.bind(getItem(position))
            is ItemProfileNoteViewHolder -> holder.bind(getItem(position))
            is ItemFeedViewHolder -> holder.bind(getItem(position))
            is ItemProfileConnectionsViewHolder -> holder.bind(getItem(position))
        }
    }

    // Typed constructors delegate to the primary one by upcasting the payload to Any?
    data class ListItem(
            val type: Int,
            val item: Any?,
            val searchString: String?
    ) {
        /**
         * Header rows keep their text as the payload and have no search string.
         */
        constructor(type: Int, headerText: String) : this(type, headerText, null)
        /**
         * Without the `as Any?` upcast, this(...) would resolve to this same, more specific
         * overload, making a delegation cycle that Kotlin rejects. The result equals a call to the
         * primary constructor with the same values, so equals and copy treat items built either
         * way alike.
         */
        constructor(type: Int, customer: Customer, searchString: String?) : this(type, customer as Any?, searchString)
        constructor(type: Int, event: Event, searchString: String?) : this(type, event as Any?, searchString)
        constructor(type: Int, seminarUser: SeminarUser, searchString: String?) : this(type, seminarUser as Any?, searchString)
        constructor(type: Int, appointment: RoomReservationWithEditAllowed, searchString: String?) : this(type, appointment as Any?, searchString)
        constructor(type: Int, activityItem: ActivityItem, searchString: String?) : this(type, activityItem as Any?, searchString)
        constructor(type: Int, materialItem: MaterialItemViewModel, searchString: String?) : this(type, materialItem as Any?, searchString)
        constructor(type: Int, seminarItem: SeminarItem, searchString: String?) : this(type, seminarItem as Any?, searchString)
        constructor(type: Int, exploreVenue: ExploreVenue, searchString: String?) : this(type, exploreVenue as Any?, searchString)
        constructor(type: Int, lead: LeadListItem, searchString: String?) : this(type, lead as Any?, searchString)
        constructor(type: Int, speaker: Facilitator, searchString: String?) : this(type, speaker as Any?, searchString)
        constructor(type: Int, listItem: ProfileNotesAdapter.ListItem, searchString: String?) : this(type, listItem as Any?, searchString)
        constructor(type: Int, feedItem: FeedItem, searchString: String?) : this(type, feedItem as Any?, searchString)
        constructor(type: Int, userConnectionModel: UserConnectionModel, searchString: String?) : this(type, userConnectionModel as Any?, searchString)
        /**
         * The history header payload is a data class nested in its own holder, so this list model
         * depends on that holder's type.
         */
        constructor(type: Int, historyHeader: SearchHistoryHeaderViewHolder.HistoryHeaderDataClass, searchString: String?) : this(type, historyHeader as Any?, searchString)
    }

    /**
     * Both callbacks use data class equality over type, payload and searchString together. A row
     * whose search string changes, for example from "ab" to "abc" over the same Event, counts as a
     * different item. DiffUtil then removes and inserts it instead of rebinding it in place. A
     * payload class that does not override equals makes even a freshly built, identical object
     * count as a new item.
     */
    object ListItemDC : DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
                oldItem == newItem

        /**
         * DiffUtil calls this only after areItemsTheSame has returned true for the same pair.
         * Since that check already needs full equality, this check returns true whenever it is
         * reached.
         */
        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
                oldItem == newItem
    }

    /**
     * Holders report every user action through this single interface. History taps and result taps
     * are told apart by the method called, not by a parameter.
     */
    interface ListItemClickHandler {
        /**
         * The argument is typed Any?, so an implementation has to check its class before using it.
         * An unexpected class or null must be handled there.
         */
        fun itemViewClicked(item: Any?)
        fun onAvatarImageClick(iconPath: String?, view: View?)
        fun onHistoryItemClicked(query: String?)
        fun onClearHistoryClicked()
    }
}
