/*
 * Feeds a RecyclerView with SeminarUser rows grouped under one-character headers, and tracks a
 * single selected user by userId. setNewData flattens the users into header and item ListItems for
 * submitList, and getItemViewType routes each entry to a header or attendee holder. The selected
 * id is read when binding, changed by setSelectedItemId and looked up by getSelectedItem, and only
 * the affected rows are redrawn.
 */
package com.solviria.eventsthatflow.ui.component.selectors.instence_selector.attendee

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.utils.extention.inflateView
import java.lang.ref.WeakReference

class AttendeeInstancesAdapter(
    adapterActionsListener: ActionListener,
    private val appearanceColor: Int,
    private var selectedItemId: Long?
) : ListAdapter<AttendeeInstancesAdapter.ListItem, RecyclerView.ViewHolder>(ListItemDC()) {

    /**
     * Held weakly so the rows do not keep the listener alive; once it is collected, clicks are
     * ignored.
     */
    private val actionListenerWeek = WeakReference(adapterActionsListener)

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> AttendeeItemHeaderViewHolder(
                appearanceColor,
                parent.inflateView(AttendeeItemHeaderViewHolder.LAYOUT_RES_ID)
            )

            else -> AttendeeItemViewHolder(
                appearanceColor,
                parent.inflateView(R.layout.list_item_instance_selector_attendee)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listItem = getItem(position)
        // The casts rely on onCreateViewHolder having built the holder for the same type; an entry
        // lacking its payload is left unbound.
        when (listItem.type) {
            TYPE_ITEM -> listItem.item?.let {
                (holder as AttendeeItemViewHolder).bind(
                    it,
                    actionListenerWeek,
                    it.userId == selectedItemId
                )
            }

            TYPE_HEADER -> listItem.headerChar?.let { char ->
                (holder as AttendeeItemHeaderViewHolder).bind(char)
            }
        }
    }

    // Groups users by the first letter of their first name, each group preceded by a header item
    fun setNewData(newItems: List<SeminarUser>) {
        val listItems = ArrayList<ListItem>()
        // Groups keep the order in which their first user appears, not alphabetical order, and
        // users keep input order within a group: Bob, anna, Ben become header B, Bob, Ben, header
        // a, anna.
        val headerCharsMap = LinkedHashMap<Char, ArrayList<SeminarUser>>()
        // Case is kept, so 'a' and 'A' form separate groups; a null or empty first name goes under
        // '*'.
        newItems.forEach { item ->
            val headerChar = item.firstName?.firstOrNull() ?: '*'
            val itemList = headerCharsMap.getOrPut(headerChar) { arrayListOf() }
            itemList.add(item)
        }
        headerCharsMap.keys.forEach { key ->
            listItems.add(ListItem(type = TYPE_HEADER, null, key))
            val charItems = headerCharsMap[key] ?: error("")
            listItems.addAll(charItems.map { ListItem(type = TYPE_ITEM, it, null) })
        }
        submitList(listItems)
    }

    fun setSelectedItemId(newSelectedItemId: Long?) {
        var oldSelectedItemPosition = -1
        var newSelectedItemPosition = -1
        (0 until itemCount).forEach { position ->
            getItem(position).item?.let {
                if (it.userId == selectedItemId) {
                    oldSelectedItemPosition = position
                } else if (it.userId == newSelectedItemId) {
                    newSelectedItemPosition = position
                }
            }
        }
        // Passing the id that is already selected toggles it off: with 5 selected, passing 5
        // clears the selection and redraws its row, while passing 7 selects 7 and redraws both
        // rows.
        if (newSelectedItemId == selectedItemId) {
            selectedItemId = null
            notifyItemChanged(oldSelectedItemPosition)
        } else {
            selectedItemId = newSelectedItemId
            notifyItemChanged(oldSelectedItemPosition)
            notifyItemChanged(newSelectedItemPosition)
        }
    }

    fun getSelectedItem(): SeminarUser? {
        // Returns the first item whose userId matches the selection, or null if none does; header
        // rows never match.
        return (0 until itemCount).firstOrNull { getItem(it).item?.let { item -> item.userId == selectedItemId } == true }
            ?.let { return getItem(it).item }
    }

    fun getItemPosition(itemId: Long): Int {
        return (0 until itemCount).firstOrNull { getItem(it).item?.userId == itemId } ?: -1
    }

    private class ListItemDC : DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            // Only type, header character, email and fullName are compared, so a change to another
            // SeminarUser field does not by itself rebind a row.
            return oldItem.type == newItem.type && oldItem.headerChar == newItem.headerChar && oldItem.item?.email == newItem.item?.email && oldItem.item?.fullName == newItem.item?.fullName
        }
    }

    interface ActionListener {
        fun onAttendeeItemSelected(item: SeminarUser)
    }

    inner class ListItem(val type: Int, val item: SeminarUser?, val headerChar: Char?)

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
    }
}
