/*
 * Renders the session image row. With no image it shows a tappable placeholder; otherwise it shows
 * the loaded picture with remove and replace buttons. All click listeners are set once at
 * construction and forward to the optional delegate, so they hold across rebinds, and bind only
 * swaps the two constraint-layout groups and loads the URL with Glide.
 */
package com.solviria.eventsthatflow.ui.component.session_create.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.session_create.adapter.FieldActionsDelegate
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.show

class FieldImageViewHolder(
        parent: ViewGroup,
        private val actionListener: FieldActionsDelegate?,
        appearanceColor: Int
) : RecyclerView.ViewHolder(parent.inflateView(FIELD_LAYOUT_RES)) {

    private val emptyGroup: Group = itemView.findViewById(R.id.group_newSessionImage_empty)
    private val emptyBg: View = itemView.findViewById(R.id.view_newSessionImage_emptyBg)
    private val emptyText: TextView = itemView.findViewById(R.id.textView_newSessionImage_empty)
    private val dataGroup: Group = itemView.findViewById(R.id.group_newSessionImage_data)
    private val dataImage: ImageView = itemView.findViewById(R.id.imageView_newSessionImage_image)
    private val dataRemoveBtn: TextView = itemView.findViewById(R.id.textView_newSessionImage_removeBtn)
    private val dataReplaceBtn: TextView = itemView.findViewById(R.id.textView_newSessionImage_replaceBtn)

    init {
        // The background and the text both start selection, so the whole empty area responds; with
        // a null delegate the taps do nothing.
        emptyBg.setOnClickListener {
            actionListener?.onImageSelectClicked()
        }
        emptyText.setOnClickListener {
            actionListener?.onImageSelectClicked()
        }
        dataRemoveBtn.setOnClickListener {
            actionListener?.onImageRemoveClicked()
        }
        dataReplaceBtn.setOnClickListener {
            actionListener?.onImageReplaceClicked()
        }

    }

    fun bind(imageUrl: String?) {
        // A null URL and an empty URL are both treated as having no image.
        if (imageUrl.isNullOrEmpty()) {
            emptyGroup.show()
            dataGroup.gone()
            // Drops the previous picture from the hidden view, so a recycled row does not keep it.
            dataImage.setImageDrawable(null)
        } else {
            dataGroup.show()
            emptyGroup.gone()
            // With both the memory and the disk cache off, every bind loads the URL again, so new
            // content behind an unchanged URL is not hidden by a cached copy.
            val options = RequestOptions()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
            // Glide.with(itemView) ties the request to the lifecycle of whatever hosts this view.
            Glide.with(itemView)
                    .load(imageUrl)
                    .apply(options)
                    .into(dataImage)
        }
    }

    companion object {
        private val FIELD_LAYOUT_RES = R.layout.layout_new_session_image_row
    }

}
