/*
 * Shows one saved slide: a 1-based index label, a preview image loaded with Glide, and a delete
 * button. Both taps go to the handler: delete passes the slide with its first bookmark, and
 * tapping the image selects the slide. Listeners are set again on every bind so they refer to the
 * slide currently bound.
 */
package com.solviria.eventsthatflow.ui.component.live_presentation.lists.saved

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.component.live_presentation.lists.common.ContentNotesInteractionsHandler
import com.solviria.eventsthatflow.ui.component.live_presentation.model.PresentationSlideModel
import com.solviria.eventsthatflow.utils.extention.getResString
import com.solviria.eventsthatflow.utils.extention.setOnSingleClickListener

class PresentationSavedViewHolder(
    view: View,
    private val handler: ContentNotesInteractionsHandler
) : RecyclerView.ViewHolder(view) {

    companion object {
        const val LAYOUT_RES_ID = R.layout.list_item_live_presentation_saved
    }

    private val slideImage: ImageView = view.findViewById(R.id.image_slide)
    private val slideIndex: TextView = view.findViewById(R.id.text_slide_index)
    private val btnDelete: ImageButton = view.findViewById(R.id.btn_delete)

    fun bind(item: PresentationSlideModel) {
        // The model's index is zero-based, so index 0 is shown as slide 1 through the format
        // string.
        slideIndex.text = getResString(R.string.presentation_slide_index, item.index + 1)
        // Glide replaces any earlier load for this ImageView, so a reused row does not end up
        // showing the previous slide's preview.
        GlideApp.with(itemView).load(item.previewPath).into(slideImage)

        // This assumes the slide has at least one bookmark; first() throws NoSuchElementException
        // on an empty list when the button is clicked.
        btnDelete.setOnSingleClickListener {
            handler.onDeleteSlideBookmark(
                item,
                item.bookmarks.first()
            )
        }

        slideImage.setOnClickListener {
            handler.onSlideItemSelected(item)
        }
    }
}
