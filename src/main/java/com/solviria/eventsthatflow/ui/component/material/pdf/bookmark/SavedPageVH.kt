/*
 * Binds one saved-page row: a rendered thumbnail of the bookmarked PDF page, a page label and
 * click actions for opening or deleting the bookmark. The bookmark's stored page is one-based
 * while the preview and navigation use a zero-based index, so bind converts it once and reuses it.
 * All work is routed through the caller's handler, which may be null, in which case clicks do
 * nothing.
 */
package com.solviria.eventsthatflow.ui.component.material.pdf.bookmark

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.content.ContentNoteModel
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.common.glide.PdfPage
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.getResString
import com.solviria.eventsthatflow.utils.extention.let2
import com.solviria.eventsthatflow.utils.extention.setOnSingleClickListener
import java.io.File

class SavedPageVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val preview = itemView.findViewById<ImageView>(R.id.pdf_saved_iv_preview)
    private val page = itemView.findViewById<TextView>(R.id.pdf_saved_tv_page)
    private val deleteButton = itemView.findViewById<ImageButton>(R.id.btn_delete)

    /**
     * The block receives the page index and file as non-null values, so views are only set when
     * both are present; e.g. a stored page 5 becomes index 4, is rendered as index 4, labelled "5"
     * and sent to goToPage as 4.
     */
    fun bind(bookmark: ContentNoteModel, handler: PdfSavedItemHandler?, pdf: File?) {
        ((bookmark.page.let { it?.minus(1)?.toInt() }).let2(pdf) { first, pdfFile ->
            val pdfPage = makePdfPage(first, pdfFile)
            // The label shows the stored one-based value, not the converted index.
            page.text = getResString(R.string.page, bookmark.page.toString())
            GlideApp.with(preview).load(pdfPage).into(preview)
            preview.setOnSingleClickListener { handler?.goToPage(first) }
            // Deletion hands over the whole model, not just its page.
            deleteButton.setOnSingleClickListener { handler?.onDeleteClicked(bookmark) }
        })
    }

    /** Creates a PdfPage for the preview image; Glide opens the page only to draw it. */
    private fun makePdfPage(page: Int, file: File): PdfPage? =
        PdfPage(
            key = file.absolutePath,
            file = file,
            page = page,
            bgColor = getResColor(R.color.taupe_gray)
        )

}
