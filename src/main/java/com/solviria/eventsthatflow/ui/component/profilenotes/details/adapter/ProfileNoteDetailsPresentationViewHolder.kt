/*
 * Binds a presentation-type row: a page label plus one vertical block per note, each a small
 * timestamp over the note text converted by toHtml. bind repopulates the container from the
 * ListItem every time, and long-pressing either line of a block passes the note's id to the
 * delegate.
 */
package com.solviria.eventsthatflow.ui.component.profilenotes.details.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.content.ContentNoteModel
import com.solviria.eventsthatflow.utils.extention.getDip
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.getResString
import com.solviria.eventsthatflow.utils.extention.toHtml

class ProfileNoteDetailsPresentationViewHolder(itemView: View, val delegate: ProfileNoteDetailsAdapter.ActionDelegate) :
    RecyclerView.ViewHolder(itemView) {

    private val page: TextView = itemView.findViewById(R.id.pdf_note_tv_page)
    private val noteContainer: LinearLayout = itemView.findViewById(R.id.pdf_note_container)

    fun bind(item: ProfileNoteDetailsAdapter.ListItem) {
        // Only the first note that has a page sets the label.
        page.text = getResString(R.string.page, item.list.firstOrNull { it.page != null }?.page.toString())

        // This view may still hold another row's blocks after recycling, so it is emptied before
        // repopulating.
        noteContainer.removeAllViews()
        item.list.forEach {
            noteContainer.addView(createNoteView(it))
        }
    }

    private fun createNoteView(note: ContentNoteModel) = LinearLayout(itemView.context).apply {
        orientation = LinearLayout.VERTICAL

        // The zone part keeps only the capitals of the "zzzz" full name, so "Pacific Standard
        // Time" becomes "PST". It sits between the "h:mm a " time and the " • dd/MM/yyyy" date.
        addView(TextView(itemView.context).apply {
            // time, time zone abbreviated from its full name, date
            text = "${note.addedDateTime?.toString("h:mm a ")}${note.addedDateTime?.toString("zzzz")?.replace(Regex("""[^A-Z]"""), "")}${note.addedDateTime?.toString(" • dd/MM/yyyy")}"
            setTextColor(getResColor(R.color.medium_jungle_green_a60))
            textSize = 10f

            // With no contentNoteId the listener returns false, so the long press is not consumed.
            setOnLongClickListener { note.contentNoteId?.let(delegate::onNoteClicked) ?: false }
        })

        addView(TextView(itemView.context).apply {
            text = note.contentNoteText?.toHtml()
            setTextColor(getResColor(R.color.medium_jungle_green_a60))
            textSize = 12f
            // getDip(4) serves both as added line spacing and as the top padding below the
            // timestamp.
            setLineSpacing(getDip(4).toFloat(), 1f)
            setPadding(0, getDip(4), 0, 0)

            setOnLongClickListener { note.contentNoteId?.let(delegate::onNoteClicked) ?: false }
        })
    }

}
