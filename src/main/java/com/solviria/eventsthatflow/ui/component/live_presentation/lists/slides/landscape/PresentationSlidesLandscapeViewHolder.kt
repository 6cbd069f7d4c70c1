/*
 * Shows one slide in the landscape list: its preview image loaded with Glide, its position label,
 * its title and a tinted overlay when it is the selected slide. Clicks pass the holder's adapter
 * position back to the owning adapter, which resolves it to a slide.
 */
package com.solviria.eventsthatflow.ui.component.live_presentation.lists.slides.landscape

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.live_presentation.model.PresentationSlideModel
import com.solviria.eventsthatflow.utils.extention.getResString

class PresentationSlidesLandscapeViewHolder(
    view: View, private val listener: PresentationSlidesLandscapeAdapter
) : RecyclerView.ViewHolder(view), View.OnClickListener {

    private val slideImage: ImageView = view.findViewById(R.id.image_slide)
    private val slideIndex: TextView = view.findViewById(R.id.text_slide_index)
    private val slideText: TextView = view.findViewById(R.id.text_slide_text)
    private val slideSelectedState: View = view.findViewById(R.id.view_slide_selected_state)

    init { view.setOnClickListener(this) }

    override fun onClick(v: View) { listener.onAdapterItemSelected(adapterPosition) }

    fun bind(item: PresentationSlideModel, isSlideSelected: Boolean) {
        Glide.with(itemView).load(item.previewPath).into(slideImage)
        slideIndex.text = getResString(R.string.presentation_slide_index, item.viewPosition)
        // A null title shows a fixed fallback string instead.
        slideText.text = item.title ?: "NULL SLIDE TEXT"
        // Both branches set the alpha because holders are recycled, so a row that was selected
        // before must be cleared explicitly; selected rows get a 15% overlay.
        slideSelectedState.alpha = if (isSlideSelected) 0.15f else 0f
    }

    companion object {
        const val LAYOUT_RES_ID: Int = R.layout.list_item_live_presentation_slide_landscape
    }
}
