/*
 * Shows one slide row of the live-presentation notes list: a preview image loaded with Glide, a
 * one-based slide label, and a vertical stack of note views built in code. Each note is followed
 * by a fixed spacer. Taps are passed to the handler given to the constructor, always with the
 * bound slide: a long press on a note, a single click on the add-note label, or a click on the
 * preview image. Views are looked up once and reused, because RecyclerView recycles holders, so
 * bind must reset everything it changes.
 */
package com.solviria.eventsthatflow.ui.component.live_presentation.lists.notes

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.content.ContentNoteModel
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.component.live_presentation.lists.common.ContentNotesInteractionsHandler
import com.solviria.eventsthatflow.ui.component.live_presentation.model.PresentationSlideModel
import com.solviria.eventsthatflow.utils.extention.setAlphaColor
import com.solviria.eventsthatflow.utils.extention.toHtml
import com.solviria.eventsthatflow.utils.extention.dip
import com.solviria.eventsthatflow.utils.extention.context
import com.solviria.eventsthatflow.utils.extention.increaseTouchArea
import com.solviria.eventsthatflow.utils.extention.setOnSingleClickListener

class PresentationNoteViewHolder(_view: View, val handler: ContentNotesInteractionsHandler) : RecyclerView.ViewHolder(_view) {

    private val slideImage = _view.findViewById<ImageView>(R.id.image_slide)
    private val slideIndex = _view.findViewById<TextView>(R.id.text_slide_index)
    private val noteAdd = _view.findViewById<TextView>(R.id.text_add_note)
    private val noteContainer = _view.findViewById<LinearLayout>(R.id.liner_notes_container)

    init {
        // Runs once per holder rather than in bind, so the add-note label's touch area is enlarged
        // by 20 dp, converted to pixels, only one time however often the holder is rebound.
        noteAdd.increaseTouchArea(itemView.dip(20))
    }

    fun bind(item: PresentationSlideModel) {
        // The model index is zero-based, so an index of 0 is shown as "SLIDE 1".
        slideIndex.text = "SLIDE ${item.index + 1}"
        GlideApp.with(itemView)
                .load(item.previewPath)
                .into(slideImage)

        // A recycled holder still holds the note views of the slide it showed before. Clearing
        // them first stops notes from piling up across binds.
        noteContainer.removeAllViews()
        // Each note adds two children, its view and a 16 dp spacer, so 3 notes give 6 children
        // with a spacer after the last one. An empty notes list leaves the container empty.
        item.notes.forEach { note ->
            noteContainer.addView(createNoteView(note).apply {
                setOnLongClickListener {
                    this@PresentationNoteViewHolder.handler.onSelectSlideNote(item, note)
                    // Returning true consumes the long press, so no click is also handled for it.
                    true
                }
            })
            noteContainer.addView(Space(itemView.context).apply {
                layoutParams = LinearLayout.LayoutParams(0, dip(16))
            })
        }

        // Listeners are set again on every bind so that they capture the slide now bound, not one
        // from an earlier use of this holder.
        noteAdd.setOnSingleClickListener {
            handler.onAddSlideNote(item)
        }

        slideImage.setOnClickListener { handler.onSlideItemSelected(item) }
    }

    private fun createNoteView(note: ContentNoteModel): View {
        val outValue = TypedValue()
        // Resolves the theme's selectable-background attribute to a drawable resource id, so each
        // note row gives standard touch feedback for its long press.
        context.theme.resolveAttribute(R.attr.selectableItemBackground, outValue, true)

        return LinearLayout(itemView.context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundResource(outValue.resourceId)

            TextView(itemView.context).apply {
                // Keep only the capital letters of the full zone name as an abbreviation
                val zone = note.addedDateTime?.toString("zzzz")?.replace("[^A-Z]".toRegex(), "")
                // The text reads as time, zone, then date. For example, a full zone name of
                // "Eastern Standard Time" is reduced to "EST", giving text like "9:30 AM EST •
                // dd/MM/yyyy" with the date filled in.
                text = "" + note.addedDateTime?.toString("h:mm a ") + zone + note.addedDateTime?.toString(" • dd/MM/yyyy")
                setTextColor(Color.WHITE.setAlphaColor(0.8f))
                textSize = 10f
            }.also { addView(it) }

            TextView(itemView.context).apply {
                // The note body is converted from HTML, so any markup in the note is shown as
                // formatting.
                text = note.contentNoteText?.toHtml()
                setTextColor(Color.WHITE)
                textSize = 12f
                // The same 4 dp value sets both the extra line spacing and the top padding that
                // separates the body from the timestamp line.
                val spacing = dip(4)
                setLineSpacing(spacing.toFloat(), 1f)
                setPadding(0, spacing, 0, 0)
            }.also { addView(it) }
        }
    }

    companion object {
        @JvmField
        val LAYOUT_RES_ID = R.layout.list_item_live_presentation_note
    }
}
