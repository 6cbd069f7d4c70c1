/*
 * Turns mention suggestion data into a flat RecyclerView list of sectioned rows and keeps the rows
 * on screen in step with the current filter text. setData stores the data, and createListItems
 * rebuilds every row in the fixed order sessions, materials, people, then hands the list to
 * submitList for diffing. A section with more than three entries shows only three plus a view-more
 * row unless its flag in viewAllSectionStates is true. Clicks on the toggle rows flip that flag
 * and rebuild. Filtering never rebuilds the list: the query goes to attached filtered holders and
 * is also passed to every bind.
 */
package com.solviria.eventsthatflow.ui.component.mention

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.component.mention.model.MentionSuggestionModel
import com.solviria.eventsthatflow.ui.component.mention.model.MentionSuggestionsData
import com.solviria.eventsthatflow.ui.component.mention.viewholder.HeaderTagViewHolder
import com.solviria.eventsthatflow.ui.component.mention.viewholder.TagFilteredViewHolder
import com.solviria.eventsthatflow.ui.component.mention.viewholder.TagMaterialViewHolder
import com.solviria.eventsthatflow.ui.component.mention.viewholder.TagPersonViewHolder
import com.solviria.eventsthatflow.ui.component.mention.viewholder.TagSessionViewHolder
import com.solviria.eventsthatflow.ui.component.mention.viewholder.TagViewHolder
import com.solviria.eventsthatflow.ui.component.mention.viewholder.TagViewLessViewHolder
import com.solviria.eventsthatflow.ui.component.mention.viewholder.TagViewMoreViewHolder
import com.solviria.eventsthatflow.utils.extention.inflateView
import java.util.LinkedList

class MentionSuggestionsAdapter : ListAdapter<MentionSuggestionsAdapter.ListItem, RecyclerView.ViewHolder>(ListItemDiffItemCallback()) {

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1

        const val TYPE_VIEW_MORE = 2
        const val TYPE_VIEW_LESS = 3

        const val TYPE_ITEM_SESSION = 4
        const val TYPE_ITEM_MATERIAL = 5
        const val TYPE_ITEM_PERSON = 6

        /**
         * Section header labels, also used as the names of the toggle-row placeholder models.
         */
        private const val ATTENDEES = "PEOPLE"
        private const val SESSIONS = "SCHEDULE ITEMS"
        private const val MATERIALS = "MATERIALS"

        /**
         * A section with at most this many entries is shown in full with no toggle row; a larger
         * one is cut to this many while collapsed.
         */
        private const val COLLAPSED_SECTION_ITEMS_MAX_COUNT = 3
    }

    /**
     * Passed to every bind and to attached holders; clearFilter resets it to an empty string.
     */
    private var filter = ""

    private var mentionData: MentionSuggestionsData = MentionSuggestionsData()

    /**
     * Each item holder captures this when it is created, so a later setOnClickListener call does
     * not reach holders that already exist.
     */
    private var onItemClickListener: ((MentionSuggestionModel) -> Unit) = {}

    /**
     * Holds only attached TagFilteredViewHolder instances, maintained by the attach and detach
     * callbacks, so a new query reaches rows already on screen without a rebind.
     */
    private val visibleHolders = LinkedList<TagFilteredViewHolder>()

    init {
        setHasStableIds(true)
        // Kotlin runs this block before the initialisers declared further down, such as
        // viewAllSectionStates and the lazy colours, so this first build reads neither only while
        // every list in the default data is empty.
        createListItems()
    }

    fun setOnClickListener(onClick: (MentionSuggestionModel) -> Unit) {
        onItemClickListener = onClick
    }

    /**
     * Only stores the query and forwards it; the rows and the section flags stay as they are.
     */
    fun filter(filter: String) {
        this.filter = filter
        updateVisibleHoldersFilter()
    }

    /**
     * Collapses every section flag, but the rows keep their shape until the next createListItems
     * run from setData or a toggle click.
     */
    fun clearFilter() {
        filter = ""
        viewAllSectionStates.keys.forEach {
            viewAllSectionStates[it] = false
        }
        updateVisibleHoldersFilter()
    }

    /**
     * Rebuilds with the current section flags, so a section expanded before stays expanded for the
     * new data.
     */
    fun setData(data: MentionSuggestionsData) {
        this.mentionData = data
        createListItems()
    }

    fun isEmpty(): Boolean {
        return mentionData.isEmpty()
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is TagFilteredViewHolder) {
            visibleHolders.add(holder)
        }
    }

    /**
     * Removing the holder before the superclass call means a detached holder gets no further
     * filter updates.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is TagFilteredViewHolder) {
            visibleHolders.remove(holder)
        }
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * The id is the data-class hashCode, so it covers every field, including the wrapped model,
     * and changes when any of them changes.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).hashCode().toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type
    }

    /**
     * Each view type maps to one holder class. Both toggle rows use the view-more layout and
     * differ only in the callback they receive. Person rows also get the people colour.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> HeaderTagViewHolder(parent.inflateView(R.layout.list_item_chat_tag_header))
            TYPE_ITEM -> TagViewHolder(parent.inflateView(R.layout.list_item_chat_tag), onItemClickListener)

            TYPE_VIEW_MORE -> TagViewMoreViewHolder(parent.inflateView(R.layout.list_item_chat_tag_view_more), onViewAllItemClicked)
            TYPE_VIEW_LESS -> TagViewLessViewHolder(parent.inflateView(R.layout.list_item_chat_tag_view_more), onViewLessItemClicked)

            TYPE_ITEM_SESSION -> TagSessionViewHolder(parent.inflateView(R.layout.list_item_tag_mention_session), onItemClickListener)
            TYPE_ITEM_MATERIAL -> TagMaterialViewHolder(parent.inflateView(R.layout.list_item_tag_mention_material), onItemClickListener)
            TYPE_ITEM_PERSON -> TagPersonViewHolder(parent.inflateView(R.layout.list_item_tag_mention_person), attendeeColor, onItemClickListener)

            else -> throw Exception("Type $viewType is not supported!")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The session, material and person branches assume a non-null model, which createListItems
        // always sets for those types; a TYPE_ITEM row without a model is left unbound.
        when (holder) {
            is HeaderTagViewHolder -> holder.bind(getItem(position))
            is TagViewHolder -> getItem(position).item?.let { holder.bind(it, filter) }
            is TagSessionViewHolder -> holder.bind(getItem(position).item!!, filter)
            is TagMaterialViewHolder -> holder.bind(getItem(position).item!!, filter)
            is TagPersonViewHolder -> holder.bind(getItem(position).item!!, filter)
            is TagViewLessViewHolder -> holder.bind(getItem(position))
            is TagViewMoreViewHolder -> holder.bind(getItem(position))
        }
    }

    /**
     * Builds each non-empty section as a header followed by its rows; an empty section adds
     * nothing, not even a header. Example: five sessions collapsed give the header, the first
     * three sessions and a view-more row with moreItemsCount 2, which is seven rows fewer two.
     * Expanded, they give the header, all five sessions and a view-less row.
     */
    private fun createListItems() {
        val listItems = mutableListOf<ListItem>()

        val sessions = mentionData.sessions.takeIf { it.isNotEmpty() }
        sessions?.apply {
            listItems.add(ListItem(TYPE_HEADER,
                header = SESSIONS,
                color = sessionColor,
                headerIcon = R.drawable.drawer_item_schedule))
            // At three entries or fewer every row is shown, and the section flag is not read.
            if (sessions.size <= COLLAPSED_SECTION_ITEMS_MAX_COUNT) {
                listItems += sessions.map { ListItem(TYPE_ITEM_SESSION, item = it) }
            } else {
                if (viewAllSectionStates["session"]!!) {
                    listItems += sessions.map { ListItem(TYPE_ITEM_SESSION, item = it) }
                    listItems.add(ListItem(TYPE_VIEW_LESS, item = mockViewLessSessionMention))
                } else {
                    listItems += sessions.take(COLLAPSED_SECTION_ITEMS_MAX_COUNT).map { ListItem(TYPE_ITEM_SESSION, item = it) }
                    // Counts the hidden entries. It is at least 1 here because size exceeds the
                    // limit.
                    listItems.add(ListItem(TYPE_VIEW_MORE, item = mockViewMoreSessionMention, moreItemsCount = sessions.size - COLLAPSED_SECTION_ITEMS_MAX_COUNT))
                }
            }
        }

        val materials = mentionData.materials.takeIf { it.isNotEmpty() }
        materials?.apply {
            listItems.add(ListItem(TYPE_HEADER,
                header = MATERIALS,
                color = materialColor,
                headerIcon = R.drawable.drawer_item_materials))

            if (materials.size <= COLLAPSED_SECTION_ITEMS_MAX_COUNT) {
                listItems += materials.map { ListItem(TYPE_ITEM_MATERIAL, item = it) }
            } else {
                if (viewAllSectionStates["material"]!!) {
                    listItems += materials.map { ListItem(TYPE_ITEM_MATERIAL, item = it) }
                    listItems.add(ListItem(TYPE_VIEW_LESS, item = mockViewLessMaterialMention))
                } else {
                    listItems += materials.take(COLLAPSED_SECTION_ITEMS_MAX_COUNT).map { ListItem(TYPE_ITEM_MATERIAL, item = it) }
                    listItems.add(ListItem(TYPE_VIEW_MORE,
                        item = mockViewMoreMaterialMention,
                        moreItemsCount = materials.size - COLLAPSED_SECTION_ITEMS_MAX_COUNT))
                }
            }
        }

        val attendees = mentionData.attendees.takeIf { it.isNotEmpty() }
        attendees?.apply {
            listItems.add(ListItem(TYPE_HEADER,
                header = ATTENDEES,
                color = attendeeColor,
                headerIcon = R.drawable.drawer_item_people))
            if (attendees.size <= COLLAPSED_SECTION_ITEMS_MAX_COUNT) {
                listItems += attendees.map { ListItem(TYPE_ITEM_PERSON, item = it) }
            } else {
                if (viewAllSectionStates["user"]!!) {
                    listItems += attendees.map { ListItem(TYPE_ITEM_PERSON, item = it) }
                    listItems.add(ListItem(TYPE_VIEW_LESS, item = mockViewLessAttendeeMention))
                } else {
                    listItems += attendees.take(COLLAPSED_SECTION_ITEMS_MAX_COUNT).map { ListItem(TYPE_ITEM_PERSON, item = it) }
                    listItems.add(ListItem(TYPE_VIEW_MORE, item = mockViewMoreAttendeeMention, moreItemsCount = attendees.size - COLLAPSED_SECTION_ITEMS_MAX_COUNT))
                }
            }
        }
        // A new list instance is built on every call. This matters because submitList ignores a
        // list identical to the one it already holds.
        submitList(listItems)
    }

    /**
     * Holders off screen are absent here and get the query on their next bind instead.
     */
    private fun updateVisibleHoldersFilter() {
        visibleHolders.forEach {
            it.applyFilterQuery(filter)
        }
    }

    /**
     * Expanded flags per section, keyed by the same strings set as type on the placeholder models.
     * All sections start collapsed, and createListItems expects all three keys to be present.
     */
    private val viewAllSectionStates: MutableMap<String, Boolean> = mutableMapOf("session" to false,
        "material" to false,
        "user" to false)

    /**
     * Takes a section key, marks that section expanded and rebuilds the rows; the view-less
     * callback below does the reverse.
     */
    private val onViewAllItemClicked = { sectionType: String ->
        viewAllSectionStates[sectionType] = true
        createListItems()
    }

    private val onViewLessItemClicked = { sectionType: String ->
        viewAllSectionStates[sectionType] = false
        createListItems()
    }

    /**
     * Resolved from AppearanceHandler on first use and then cached for the adapter's lifetime.
     */
    private val sessionColor: Int by lazy {
        AppearanceHandler.getAppearance("SCHEDULE_IPHONE").mainColor
    }

    private val materialColor: Int by lazy {
        AppearanceHandler.getAppearance("MATERIALS_IPHONE").mainColor
    }

    private val attendeeColor: Int by lazy {
        AppearanceHandler.getAppearance("PEOPLE_IPHONE").mainColor
    }

    /**
     * Placeholder models for toggle rows that are not real suggestions. Each carries only the
     * section key as type and the header label as name.
     */
    private val mockViewMoreSessionMention: MentionSuggestionModel by lazy {  MentionSuggestionModel().apply {
        type = "session"
        name = SESSIONS
    }}

    private val mockViewMoreMaterialMention: MentionSuggestionModel by lazy {  MentionSuggestionModel().apply {
        type = "material"
        name = MATERIALS
    }}

    private val mockViewMoreAttendeeMention: MentionSuggestionModel by lazy {  MentionSuggestionModel().apply {
        type = "user"
        name = ATTENDEES
    }}

    private val mockViewLessSessionMention: MentionSuggestionModel by lazy {  MentionSuggestionModel().apply {
        type = "session"
        name = SESSIONS
    }}

    private val mockViewLessMaterialMention: MentionSuggestionModel by lazy {  MentionSuggestionModel().apply {
        type = "material"
        name = MATERIALS
    }}

    private val mockViewLessAttendeeMention: MentionSuggestionModel by lazy {  MentionSuggestionModel().apply {
        type = "user"
        name = ATTENDEES
    }}

    /**
     * Both checks use full equality, so a row whose fields change is treated as one removal and
     * one insertion, never as an in-place change.
     */
    private class ListItemDiffItemCallback : DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * One row of any kind. Headers use header, color and headerIcon; item and toggle rows use
     * item; only view-more rows set moreItemsCount.
     */
    data class ListItem(
        val type: Int,
        val header: String? = null,
        val color: Int? = null,
        val headerIcon: Int? = null,
        val item: MentionSuggestionModel? = null,
        val moreItemsCount: Int? = null
    )
}
