/*
 * Displays PDF notes grouped by page, one row per pair of page number and notes, using
 * ListAdapter's diffing. The file and handler are plain fields read at bind time and passed into
 * each holder, so they should be set before items are submitted; changing them later reaches only
 * rows bound afterwards.
 */
package com.solviria.eventsthatflow.ui.component.material.pdf.note

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.content.ContentNoteModel
import com.solviria.eventsthatflow.utils.extention.inflateView
import java.io.File
import kotlin.Pair

class PdfNotesAdapter : ListAdapter<Pair<Long?, List<ContentNoteModel>>, NoteHolder>(NoteHolderDC()) {

    var pdf: File? = null
    var handler: PdfNotesItemHandler? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteHolder =
        NoteHolder(parent.inflateView(R.layout.list_item_pdf_note))

    override fun onBindViewHolder(holder: NoteHolder, position: Int) {
        holder.bind(getItem(position), handler, pdf)
    }

    /**
     * Does not notify the adapter, so rows already on screen keep previews drawn from the earlier
     * file.
     */
    fun setPdfFile(pdf: File) {
        this.pdf = pdf
    }

    /**
     * submitList diffs against the current list and updates rows when the diff completes, not
     * immediately.
     */
    fun setNotes(items: List<Pair<Long?, List<ContentNoteModel>>>) {
        submitList(items)
    }

    private class NoteHolderDC : DiffUtil.ItemCallback<Pair<Long?, List<ContentNoteModel>>>() {
        /**
         * Identity is full equality of page and notes, so a page whose note list changes counts as
         * a removed and inserted row rather than an updated one; contents are therefore always the
         * same once items match.
         */
        override fun areItemsTheSame(oldItem: Pair<Long?, List<ContentNoteModel>>, newItem: Pair<Long?, List<ContentNoteModel>>): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(
            oldItem: Pair<Long?, List<ContentNoteModel>>,
            newItem: Pair<Long?, List<ContentNoteModel>>
        ): Boolean =
            oldItem == newItem
    }

}
