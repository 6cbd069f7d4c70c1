/*
 * Shows one slide in the portrait list with its preview image, position label, title, notes count,
 * bookmark indicators and a faint overlay when selected. Clicks report the adapter position
 * through the AdapterItemListener interface, so any adapter implementing it can host this holder.
 */
package com.solviria.eventsthatflow.ui.component.live_presentation.lists.slides.portrait

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.live_presentation.lists.common.AdapterItemListener
import com.solviria.eventsthatflow.ui.component.live_presentation.model.PresentationSlideModel
import com.solviria.eventsthatflow.utils.extention.getResString
import com.solviria.eventsthatflow.utils.extention.hide
import com.solviria.eventsthatflow.utils.extention.show

import java.util.Locale

class PresentationSlideViewHolder(
    view: View,
    private val listener: AdapterItemListener
) : RecyclerView.ViewHolder(view), View.OnClickListener {

    private val slideImage: ImageView = view.findViewById(R.id.image_slide)
    private val slideIndex: TextView = view.findViewById(R.id.text_slide_index)
    private val slideText: TextView = view.findViewById(R.id.text_slide_text)
    private val slideNotesCount: TextView = view.findViewById(R.id.text_slide_notes_count)
    private val slideSaveState: TextView = view.findViewById(R.id.text_slide_saved_state)
    private val slideSaveStateDot: View = view.findViewById(R.id.view_slide_data_dot)
    private val slideSelectedState: View = view.findViewById(R.id.view_slide_selected_state)

    init { view.setOnClickListener(this) }

    override fun onClick(v: View) { listener.onAdapterItemSelected(adapterPosition) }

    fun bind(item: PresentationSlideModel, isSlideSelected: Boolean) {
        Glide.with(itemView).load(item.previewPath).into(slideImage)
        slideIndex.text = getResString(R.string.presentation_slide_index, item.viewPosition)
        slideText.text = item.title ?: "NULL SLIDE TEXT"
        // When the formatted position label and the title read the same ignoring case, the label
        // is hidden and the title is uppercased so the text is not shown twice; if both read
        // 'Intro', only 'INTRO' appears. The else branch shows the label again for a recycled
        // holder.
        if (slideIndex.text.toString().lowercase(Locale.getDefault()) ==
            slideText.text.toString().lowercase(Locale.getDefault())
        ) {
            slideIndex.hide()
            slideText.text = slideText.text.toString().uppercase(Locale.getDefault())
        } else { slideIndex.show() }
        slideNotesCount.text = getResString(R.string.presentation_slide_notes_count, item.notes.size)
        // Slides with at least one note get the medium weight of the font family, and slides with
        // none get the book weight, so slides with notes stand out in the list.
        if (item.notes.isNotEmpty()) slideNotesCount.typeface =
            Typeface.create(
                "gotham_rounded_medium",
                Typeface.NORMAL
            )
        else slideNotesCount.typeface =
            Typeface.create(
                "gotham_rounded_book",
                Typeface.NORMAL
            )
        // The dot and its label both follow whether the slide has any bookmarks.
        slideSaveStateDot.show(item.bookmarks.isNotEmpty())
        slideSaveState.show(item.bookmarks.isNotEmpty())
        // The selected overlay is fainter here than in the landscape holder: 5% against 15%.
        slideSelectedState.alpha = if (isSlideSelected) 0.05f else 0f
    }

    companion object {
        const val LAYOUT_RES_ID: Int = R.layout.list_item_live_presentation_slide
    }
}
