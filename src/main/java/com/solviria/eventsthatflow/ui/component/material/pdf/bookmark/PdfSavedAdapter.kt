/*
 * Shows saved pages as a list of ContentNoteModel items, diffed by DiffUtil through ListAdapter.
 * The owning fragment sets the click handler and the PDF file on the adapter, and every holder
 * receives both when it is bound.
 */
package com.solviria.eventsthatflow.ui.component.material.pdf.bookmark

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.content.ContentNoteModel
import com.solviria.eventsthatflow.utils.extention.inflateView
import java.io.File

class PdfSavedAdapter() :
    ListAdapter<ContentNoteModel, SavedPageVH>(ContentNoteModelDC()) {
    /**
     * Decides how DiffUtil matches old and new rows when a new list is submitted.
     */
    private class ContentNoteModelDC : DiffUtil.ItemCallback<ContentNoteModel>() {
        override fun areItemsTheSame(oldItem: ContentNoteModel, newItem: ContentNoteModel): Boolean {
            // Items without an id are never treated as the same item
            return oldItem.contentNoteId != null &&
                    newItem.contentNoteId != null &&
                    oldItem.contentNoteId == newItem.contentNoteId
        }

        /**
         * Only id, page, slidePageId and text are compared, so a change in any other field does
         * not rebind the row.
         */
        override fun areContentsTheSame(oldItem: ContentNoteModel, newItem: ContentNoteModel): Boolean {
            return (oldItem.contentNoteId == newItem.contentNoteId
                    && oldItem.page == newItem.page
                    && oldItem.slidePageId == newItem.slidePageId
                    && oldItem.contentNoteText == newItem.contentNoteText
                    )
        }
    }

    /**
     * Read at bind time; rows bound before it is set get null.
     */
    var handler: PdfSavedItemHandler? = null
    /**
     * Same as handler: rows already bound keep the old value until they are bound again.
     */
    var pdf: File? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedPageVH {
        return SavedPageVH(parent.inflateView(R.layout.list_item_pdf_saved))
    }

    override fun onBindViewHolder(holder: SavedPageVH, position: Int) {
        val item: ContentNoteModel = getItem(position)
        holder.bind(item, handler, pdf)

    }


    fun setPdfFile(pdf: File) {
        this.pdf = pdf
    }

    fun setBookmarks(items: List<ContentNoteModel>) {
        // submitList diffs in the background, so rows update after this returns.
        submitList(items)
    }
}
