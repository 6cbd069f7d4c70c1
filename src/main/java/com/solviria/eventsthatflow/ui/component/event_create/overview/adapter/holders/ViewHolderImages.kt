/*
 * Renders the images row of the event-creation overview list, switching between an empty prompt
 * and previews of the phone, tablet and web images. The constructor binds the views and tints the
 * arrow, the description and the three titles with the appearance main color. It sends taps on the
 * empty group to onImagesRowClicked and taps on the edit button to onEditImageRowClicked. bind
 * picks the state from whether the model is null and loads each of the three paths with Glide into
 * its own image view.
 */
package com.solviria.eventsthatflow.ui.component.event_create.overview.adapter.holders

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.component.event_create.images.ImagesActivityData
import com.solviria.eventsthatflow.ui.component.event_create.overview.adapter.CreateEventOverviewFieldsAdapter
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.setDrawableColor
import com.solviria.eventsthatflow.utils.extention.show

class ViewHolderImages(
    _view: View,
    private val actionDelegate: CreateEventOverviewFieldsAdapter.ActionDelegate,
    appearance: Appearance
) : RecyclerView.ViewHolder(_view) {

    companion object {
        const val LAYOUT_RES_ID = R.layout.layout_create_event_overview_images
    }

    private val emptyViewGroup: ViewGroup = _view.findViewById(R.id.group_images_empty)
    private val dataViewGroup: ViewGroup = _view.findViewById(R.id.group_images_data)
    private val editButton: View = _view.findViewById(R.id.textView_images_stateFill_edit)

    //data group
    private val mobileImageView: ImageView = _view.findViewById(R.id.image_images_mobileImage)
    private val tabletImageView: ImageView = _view.findViewById(R.id.image_images_tabletImage)
    private val webImageView: ImageView = _view.findViewById(R.id.image_images_webImage)

    //empty group
    private val arrowImageView: ImageView = _view.findViewById(R.id.imageView_images_stateEmpty_arrow)
    private val descriptionTextView: TextView = _view.findViewById(R.id.textView_images_stateEmpty_description)

    //labels
    private val mobileTitleTextView: TextView = _view.findViewById(R.id.textView_images_mobileTitle)
    private val tabletTitleTextView: TextView = _view.findViewById(R.id.textView_images_tabletTitle)
    private val webTitleTextView: TextView = _view.findViewById(R.id.textView_images_webTitle)

    init {
        emptyViewGroup.setOnClickListener {
            actionDelegate.onImagesRowClicked()
        }
        // The edit button reports a different delegate call than the empty group, so the receiver
        // can tell a first pick apart from an edit.
        editButton.setOnClickListener { actionDelegate.onEditImageRowClicked() }

        arrowImageView.setDrawableColor(appearance.mainColor)
        descriptionTextView.setTextColor(appearance.mainColor)

        mobileTitleTextView.setTextColor(appearance.mainColor)
        tabletTitleTextView.setTextColor(appearance.mainColor)
        webTitleTextView.setTextColor(appearance.mainColor)
    }

    fun bind(imagesModel: ImagesActivityData?) {
        // Null means no images have been chosen yet. Each branch sets both groups, so a reused
        // holder shows exactly one state.
        if (imagesModel == null) {
            emptyViewGroup.show()
            dataViewGroup.gone()
        } else {
            emptyViewGroup.gone()
            dataViewGroup.show()

            // Glide.with(itemView) ties each request to the item view. Skipping both the memory
            // and the disk cache makes every bind decode the file again, so a new picture saved
            // under an unchanged path is not shown stale. The tablet and web loads below repeat
            // this for their paths.
            Glide.with(itemView)
                .load(imagesModel.phoneImagePath)
                .apply(RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(mobileImageView)


            Glide.with(itemView)
                .load(imagesModel.tabletImagePath)
                .apply(RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(tabletImageView)

            Glide.with(itemView)
                .load(imagesModel.webImagePath)
                .apply(RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(webImageView)
        }
    }
}
