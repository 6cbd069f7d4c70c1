/*
 * Shows a fixed list of four rows (hint, details, images, menu), each position matching exactly
 * one view type and one holder class. The adapter keeps the latest details, images and selected
 * menu items in fields. Each update method replaces one field and calls notifyItemChanged for that
 * row alone, and onBindViewHolder then passes the stored value to the matching holder. Click
 * handling is passed on by giving ActionDelegate to the details, images and menu holders; the hint
 * holder gets only the appearance.
 */
package com.solviria.eventsthatflow.ui.component.event_create.overview.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.event.MenuWheelModel
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.component.event_create.details.DetailsActivityData
import com.solviria.eventsthatflow.ui.component.event_create.images.ImagesActivityData
import com.solviria.eventsthatflow.ui.component.event_create.overview.adapter.holders.ViewHolderDetails
import com.solviria.eventsthatflow.ui.component.event_create.overview.adapter.holders.ViewHolderHint
import com.solviria.eventsthatflow.ui.component.event_create.overview.adapter.holders.ViewHolderImages
import com.solviria.eventsthatflow.ui.component.event_create.overview.adapter.holders.ViewHolderMenu
import com.solviria.eventsthatflow.utils.extention.inflateView

/**
 * With the defaults, the menu row binds an empty list and the images and details rows bind null
 * until their update methods are called.
 */
class CreateEventOverviewFieldsAdapter(
    private val actionDelegate: ActionDelegate,
    private var selectedMenuItems: List<MenuWheelModel> = emptyList(),
    private var selectedImages: ImagesActivityData? = null,
    private var details: DetailsActivityData? = null,
    private val appearance: Appearance
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Must equal the number of POSITION_ constants; adding a row also means adding a view
         * type, a position and a branch in each when.
         */
        private const val FIELDS_COUNT = 4

        private const val VIEW_TYPE_HINT = 0
        private const val VIEW_TYPE_DETAILS = 1
        private const val VIEW_TYPE_IMAGES = 2
        private const val VIEW_TYPE_MENU = 3

        /**
         * Positions happen to share values with the view types but are kept separate, so rows can
         * be reordered by changing only these constants.
         */
        private const val POSITION_HINT = 0
        private const val POSITION_DETAILS = 1
        private const val POSITION_IMAGES = 2
        private const val POSITION_MENU = 3
    }

    override fun getItemCount(): Int = FIELDS_COUNT

    /**
     * Any position outside 0 to 3 throws, which cannot happen while getItemCount returns 4.
     */
    override fun getItemViewType(position: Int): Int = when (position) {
        POSITION_HINT -> VIEW_TYPE_HINT
        POSITION_DETAILS -> VIEW_TYPE_DETAILS
        POSITION_IMAGES -> VIEW_TYPE_IMAGES
        POSITION_MENU -> VIEW_TYPE_MENU
        else -> throw IllegalArgumentException("No view type for position: $position!")
    }

    /**
     * Every editable row gets the same actionDelegate, so one implementation receives the clicks
     * for all of them.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        VIEW_TYPE_HINT -> ViewHolderHint(
            parent.inflateView(R.layout.layout_create_event_overview_hint),
            appearance
        )
        VIEW_TYPE_DETAILS -> ViewHolderDetails(
            parent.inflateView(R.layout.layout_create_event_overview_details),
            actionDelegate,
            appearance
        )
        VIEW_TYPE_IMAGES -> ViewHolderImages(
            parent.inflateView(R.layout.layout_create_event_overview_images),
            actionDelegate,
            appearance
        )
        VIEW_TYPE_MENU -> ViewHolderMenu(
            parent.inflateView(R.layout.layout_create_event_overview_menu),
            actionDelegate,
            appearance
        )
        else -> throw IllegalArgumentException("No view holder for view type: $viewType!")
    }

    /**
     * Chooses the bind call by holder class instead of position; the hint row has no data, so its
     * branch does nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolderHint -> {
                // Do nothing.
            }
            is ViewHolderDetails -> holder.bind(details)
            is ViewHolderImages -> holder.bind(selectedImages)
            is ViewHolderMenu -> holder.bind(selectedMenuItems)
        }
    }

    /**
     * notifyItemChanged makes RecyclerView rebind the menu row, which then reads the new field in
     * onBindViewHolder.
     */
    fun updateMenuRow(selectedMenuItems: List<MenuWheelModel>) {
        this.selectedMenuItems = selectedMenuItems

        notifyItemChanged(POSITION_MENU)
    }

    fun updateImagesRow(selectedImages: ImagesActivityData?) {
        this.selectedImages = selectedImages

        notifyItemChanged(POSITION_IMAGES)
    }

    fun updateDetailsRow(details: DetailsActivityData?) {
        this.details = details

        notifyItemChanged(POSITION_DETAILS)
    }

    /**
     * Each editable row has a plain click callback and a separate edit click callback.
     */
    interface ActionDelegate {

        fun onMenuRowClicked()

        fun onImagesRowClicked()

        fun onDetailsRowClicked()

        fun onEditMenuRowClicked()

        fun onEditImageRowClicked()

        fun onEditDetailsRowClicked()

    }

}
