/*
 * Feeds rows of grouped notes to a RecyclerView, picking one of two holder kinds from each
 * ListItem's type code. getItemViewType returns that code, onCreateViewHolder inflates the
 * matching layout with the shared ActionDelegate, and onBindViewHolder hands the row's ListItem to
 * whichever holder was built.
 */
package com.solviria.eventsthatflow.ui.component.profilenotes.details.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.content.ContentNoteModel
import com.solviria.eventsthatflow.utils.extention.inflateView

class ProfileNoteDetailsAdapter(val delegate: ActionDelegate) :
    ListAdapter<ProfileNoteDetailsAdapter.ListItem, RecyclerView.ViewHolder>(ListItemDC) {

    companion object {
        const val TYPE_NOTE = 1
        const val TYPE_PRESENTATION = 2
    }

    override fun getItemViewType(position: Int): Int = getItem(position).type

    /**
     * Any code besides TYPE_NOTE or TYPE_PRESENTATION throws, so every ListItem.type must be one
     * of the two.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            TYPE_NOTE -> ProfileNoteDetailsPageViewHolder(
                parent.inflateView(R.layout.list_item_profile_note_details_page), delegate
            )
            TYPE_PRESENTATION -> ProfileNoteDetailsPresentationViewHolder(
                parent.inflateView(R.layout.list_item_profile_note_details_presentation), delegate
            )
            else -> throw IllegalArgumentException()
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProfileNoteDetailsPresentationViewHolder) {
            holder.bind(getItem(position))
        } else if (holder is ProfileNoteDetailsPageViewHolder) {
            holder.bind(getItem(position))
        }
    }

    data class ListItem(
        val type: Int,
        val list: List<ContentNoteModel>
    )

    /**
     * Both checks compare whole values, so a row whose notes change is diffed as a removal plus an
     * insertion.
     */
    object ListItemDC : DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem == newItem
    }

    /**
     * Gets a note's contentNoteId on long press, and the returned Boolean becomes the listener's
     * result.
     */
    interface ActionDelegate {
        fun onNoteClicked(noteId: Long): Boolean
    }

}
