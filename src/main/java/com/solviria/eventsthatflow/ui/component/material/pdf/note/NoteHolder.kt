/*
 * Binds one notes row: all notes attached to a single PDF page, shown under a thumbnail of that
 * page. Each item pairs a one-based page number with its notes; bind renders the page at the
 * zero-based index, rebuilds one child view per note and wires navigation, add-note and long-press
 * menu actions to the handler. Because holders are recycled, the note container is cleared before
 * children are added again.
 */
package com.solviria.eventsthatflow.ui.component.material.pdf.note

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.content.ContentNoteModel
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.common.glide.PdfPage
import com.solviria.eventsthatflow.utils.extention.dip
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.getResString
import com.solviria.eventsthatflow.utils.extention.increaseTouchArea
import com.solviria.eventsthatflow.utils.extention.let2
import com.solviria.eventsthatflow.utils.extention.setAlphaColor
import com.solviria.eventsthatflow.utils.extention.setOnSingleClickListener
import com.solviria.eventsthatflow.utils.extention.toHtml
import java.io.File

class NoteHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val page = itemView.findViewById<TextView>(R.id.pdf_note_tv_page)
    private val pdfPreview = itemView.findViewById<ImageView>(R.id.pdf_note_iv)
    private val noteContainer = itemView.findViewById<LinearLayout>(R.id.pdf_note_container)
    private val addNote = itemView.findViewById<TextView>(R.id.pdf_note_tv_add_note)

    init {
        // Runs once per holder, not per bind, so the enlarged tap area is set up only at creation.
        addNote.increaseTouchArea(itemView.dip(20))
    }

    /**
     * With page number 3 the label reads "3", the thumbnail and goToPage use index 2, and add-note
     * receives 3.
     */
    fun bind(item: Pair<Long?, List<ContentNoteModel>>, handler: PdfNotesItemHandler?, pdf: File?) {
        (item.first?.toInt()).let2(pdf) { first, pdfFile ->
            val pdfPage = makePdfPage(first - 1, pdfFile)
            page.text = getResString(R.string.page, first.toString())
            GlideApp.with(pdfPreview).load(pdfPage).into(pdfPreview)
            // Without clearing, note views from the previously bound page would remain and the new
            // ones would be appended after them.
            noteContainer.removeAllViews()
            item.second.forEach { noteContainer.addView(createNoteView(it, handler)) }
            // Passes the zero-based page index to goToPage.
            pdfPreview.setOnSingleClickListener { handler?.goToPage(first - 1) }
            // Add-note is given the one-based page number read from the item again, unlike the
            // preview click which gets the zero-based index.
            addNote.setOnSingleClickListener {
                item.first?.toInt()?.let {
                    handler?.addNote(it)
                }
            }
        }
    }

    /** Creates a PdfPage for the preview image; Glide opens the page only to draw it. */
    private fun makePdfPage(page: Int, file: File): PdfPage? =
        PdfPage(
            key = file.absolutePath,
            file = file,
            page = page,
            bgColor = getResColor(R.color.taupe_gray)
        )

    /**
     * Builds a vertical pair of views, a timestamp line above the note text, and attaches the same
     * long-press menu to both so either line opens it.
     */
    private fun createNoteView(note: ContentNoteModel, handler: PdfNotesItemHandler?): View {
        val container = LinearLayout(itemView.context).apply {
            orientation = LinearLayout.VERTICAL
        }

        val date = TextView(itemView.context).apply {
            // The regex keeps only capital letters of the long zone name, so "Pacific Standard
            // Time" becomes "PST".
            val noteDate = note.addedDateTime?.toString("zzzz")?.replace("[^A-Z]".toRegex(), "")
            // The result reads as time, zone abbreviation, then a bullet and the day/month/year
            // date.
            text = note.addedDateTime?.toString("h:mm a ").plus(noteDate).plus(note.addedDateTime?.toString(" • dd/MM/yyyy"))
            // White at 80% opacity keeps the timestamp dimmer than the note text below it.
            setTextColor(setAlphaColor(Color.WHITE, 0.8f))
            textSize = 10f
            // Returning true consumes the long press so no click is delivered afterwards.
            setOnLongClickListener(object: View.OnLongClickListener{
                override fun onLongClick(v: View?): Boolean {
                    handler?.showMenu(note)
                    return true
                }
            })
        }
        container.addView(date)

        val notes = TextView(itemView.context).apply {
           text = note.contentNoteText?.toHtml()
            setTextColor(Color.WHITE)
            textSize = 12f
            setLineSpacing(dip(4).toFloat(), 1f)
            setPadding(0, dip(4), 0, 0)
            setOnLongClickListener(object: View.OnLongClickListener{
                override fun onLongClick(v: View?): Boolean {
                    handler?.showMenu(note)
                    return true
                }
            })
        }
        container.addView(notes)

        return container
    }

}
