/*
 * Shows a list of note groups in a RecyclerView and diffs submitted lists by full equality of
 * ListItem values. Every row is a ProfileNotesViewHolder inflated from one layout. Each holder is
 * given the shared tint colour, the isCompany flag and the delegate, and bind then fills it from
 * the item at its position.
 */
package com.solviria.eventsthatflow.ui.component.profilenotes

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.content.ContentNoteModel
import com.solviria.eventsthatflow.domain.model.home.ContentLink
import com.solviria.eventsthatflow.utils.extention.inflateView
import java.io.Serializable

class ProfileNotesAdapter(
    val appearanceColor: Int,
    val isCompany: Boolean,
    val delegate: AdapterActionDelegate
) : ListAdapter<ProfileNotesAdapter.ListItem, RecyclerView.ViewHolder>(ListItemDC) {
    object ListItemDC : DiffUtil.ItemCallback<ListItem>() {
        /**
         * Identity is full data-class equality, so any changed field makes DiffUtil treat the row
         * as removed and inserted rather than updated in place.
         */
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ProfileNotesViewHolder(parent.inflateView(R.layout.list_item_profile_note), appearanceColor, isCompany, delegate)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only ProfileNotesViewHolder is bound, which matches the single type created in
        // onCreateViewHolder.
        when(holder){
            is ProfileNotesViewHolder -> holder.bind(getItem(position))
        }
    }

    data class ListItem (
        val title: String,
        val dateString: String?,
        val sourceNameAndCountString: String?,
        val eventNameString: String?,
        val noteIdsList: List<Long>,
        val modalityId: Long?,
        val contentLink: ContentLink?,
        val contentNotes: List<ContentNoteModel>,
        val dateMillis: Long?
    ): Serializable

    interface AdapterActionDelegate{
        fun onItemClick(item: ListItem)
        /**
         * The view holder calls this when a row's menu button is tapped, passing the row title,
         * the source-name-and-count text and the note ids.
         */
        fun onMenuClick(originTitle: String, originMaterialName:String?, idsList: List<Long>)
    }
}
