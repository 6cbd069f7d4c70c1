/*
 * Shows a fixed four-row list for choosing event background images: a header row, then one row
 * each for the phone, tablet and web images. Each position maps to its own view type, and the view
 * type picks the holder class. The three image holders share one layout and one bind routine,
 * which shows either an empty prompt or the chosen file loaded through Glide. The adapter keeps
 * the chosen files in mutable properties; a caller assigns a file and then calls updateImageFields
 * so the image rows rebind. Every click goes to the single FieldActionsListener that the adapter
 * hands to each holder it creates.
 */
package com.solviria.eventsthatflow.ui.component.event_create.images.main.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.event.ImageSettingsModel
import com.solviria.eventsthatflow.domain.model.event.ImagesMetadataModel
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.show

import java.io.File

/**
 * imagesMetadataModel supplies the per-platform ImageSettingsModel passed to each bind. The three
 * File properties start as null and are read at bind time, so a null or missing file shows that
 * row's empty state.
 */
class CreateEventImagesFieldsAdapter(

    private val imagesMetadataModel: ImagesMetadataModel,

    private val actionListener: FieldActionsListener,

    var imagePhoneFile: File? = null,

    var imageTabletFile: File? = null,

    var imageWebFile: File? = null


) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Positions 0 to 3 map to view types with the same numbers, so each row has its own type and
     * RecyclerView does not reuse a phone holder in the tablet or web slot. Any other position
     * throws, which can only happen if getItemCount grows without a new case here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            POSITION_HEADER -> VIEW_TYPE_HEADER
            POSITION_IMAGE_MOBILE -> VIEW_TYPE_IMAGE_MOBILE
            POSITION_IMAGE_TABLET -> VIEW_TYPE_IMAGE_TABLET
            POSITION_IMAGE_WEB -> VIEW_TYPE_IMAGE_WEB
            else ->
                throw IllegalArgumentException("No view type for item position: $position!")
        }
    }

    /**
     * All three image types inflate the same layout, and only the holder subclass differs. Each
     * subclass's init block sets its texts and click targets once at creation, so bind never has
     * to redo them.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER ->
                ViewHolderHeader(
                    parent.inflateView(ViewHolderHeader.LAYOUT_RES_ID),
                    actionListener
                )
            VIEW_TYPE_IMAGE_MOBILE ->
                ViewHolderImageMobile(
                    parent.inflateView(ViewHolderImage.LAYOUT_RES_ID),
                    actionListener
                )
            VIEW_TYPE_IMAGE_TABLET ->
                ViewHolderImageTablet(
                    parent.inflateView(ViewHolderImage.LAYOUT_RES_ID),
                    actionListener
                )
            VIEW_TYPE_IMAGE_WEB ->
                ViewHolderImageWeb(
                    parent.inflateView(ViewHolderImage.LAYOUT_RES_ID),
                    actionListener
                )
            else ->
                throw IllegalArgumentException("No view holder for view type: $viewType!")
        }
    }

    /**
     * The header holder matches no branch and is not bound, because its listener is set in init.
     * Each image holder gets its platform's settings and the matching file property as read now,
     * so a reassigned file shows up on the next bind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is ViewHolderImageMobile -> {
                holder.bind(imagesMetadataModel.promoSiteIphoneBackgroundImage, imagePhoneFile)
            }
            is ViewHolderImageTablet -> {
                holder.bind(imagesMetadataModel.promoSiteIpadBackgroundImage, imageTabletFile)
            }
            is ViewHolderImageWeb -> {
                holder.bind(imagesMetadataModel.promoSiteBackgroundImage, imageWebFile)
            }
        }
    }

    override fun getItemCount() =
        FIELDS_COUNT

    /**
     * Rebinds positions 1 to 3 (start 1, count 3) and leaves the header alone. Setting
     * imagePhoneFile, imageTabletFile or imageWebFile does not refresh the list by itself, so this
     * call must follow the assignment.
     */
    fun updateImageFields() {
        notifyItemRangeChanged(POSITION_IMAGE_MOBILE, IMAGE_FIELDS_COUNT)
    }

    /**
     * The header's clickable foreground view forwards to onSelectDiffImageClick, wired once per
     * holder in init.
     */
    class ViewHolderHeader(

        _view: View,

        private val actionListener: FieldActionsListener

    ) : ViewHolder(_view) {

        private val selectDiffImageView: View =
            _view.findViewById(R.id.view_imageHeader_clickableForeground)

        init {
            selectDiffImageView.setOnClickListener {
                actionListener.onSelectDiffImageClick()
            }
        }

        companion object {
            const val LAYOUT_RES_ID =
                R.layout.layout_create_event_images_list_field_header
        }

    }

    /**
     * Wires its crop view to onAutoCropImageClick in init and declares its own layout resource.
     */
    class ViewHolderFooter(

        _view: View,

        private val actionListener: FieldActionsListener

    ) : ViewHolder(_view) {

        private val autoCropBtn: View =
            _view.findViewById(R.id.textView_footer_cropBtn)

        init {
            autoCropBtn.setOnClickListener {
                actionListener.onAutoCropImageClick()
            }
        }

        companion object {
            const val LAYOUT_RES_ID =
                R.layout.layout_create_event_images_list_field_footer
        }

    }

    /**
     * Base holder for the three image rows. Subclasses supply texts and listeners, while this
     * class switches between the empty group and the data group.
     */
    abstract class ViewHolderImage(_view: View) : ViewHolder(_view) {

        /** Inner views **/
        protected val emptyGroupViewGroup: ViewGroup =
            _view.findViewById(R.id.constraintLayout_imageItem_emptyGroup)

        protected val emptyTitleView: TextView =
            _view.findViewById(R.id.textView_imageItem_emptyTitle)

        protected val emptySubtitleView: TextView =
            _view.findViewById(R.id.textView_imageItem_emptySubtitle)

        protected val dataGroupViewGroup: ViewGroup =
            _view.findViewById(R.id.constraintLayout_imageItem_dataGroup)

        protected val dataTitleView: TextView =
            _view.findViewById(R.id.textView_imageItem_dataTitle)

        protected val dataEditView: TextView =
            _view.findViewById(R.id.textView_imageItem_dataEdit)

        protected val imageDescriptionView: TextView =
            _view.findViewById(R.id.textView_imageItem_imageDescription)

        protected val dataImageView: ImageView =
            _view.findViewById(R.id.imageView_imageItem_dataImage)

        /** /Inner views **/

        open fun bind(imageSettings: ImageSettingsModel, imageFile: File?) {
            // The file must be non-null and still exist on disk. A file that was assigned and
            // later deleted falls back to the empty state, the same as null.
            if (imageFile != null && imageFile.exists()) {
                emptyGroupViewGroup.gone()
                dataGroupViewGroup.show()
                // Both the memory cache and the disk cache are skipped, so a new image written to
                // the same file path is read again rather than served from a cache keyed by that
                // path.
                Glide.with(itemView)
                    .load(imageFile)
                    .apply(
                        RequestOptions()
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                    )
                    .into(dataImageView)
            } else {
                // dataImageView keeps whatever it last showed, but it stays hidden inside the data
                // group until another file loads.
                emptyGroupViewGroup.show()
                dataGroupViewGroup.gone()
            }
        }

        companion object {
            const val LAYOUT_RES_ID =
                R.layout.layout_create_event_images_list_field_image
        }

    }

    /**
     * The phone row uses the same title string for its empty and data states. A click on the empty
     * group calls onFieldMobileEmptyClick; a click on the data group or its edit text calls
     * onFieldMobileEditClick.
     */
    class ViewHolderImageMobile(

        _view: View,

        private val actionListener: FieldActionsListener

    ) : ViewHolderImage(_view) {

        init {
            emptyTitleView.text = itemView.context.getString(
                R.string.create_event_images_phone_fiels_title
            )
            emptySubtitleView.text = itemView.context.getString(
                R.string.create_event_images_phone_fiels_subtitle
            )
            dataTitleView.text = itemView.context.getString(
                R.string.create_event_images_phone_fiels_title
            )
            dataEditView.setOnClickListener {
                actionListener.onFieldMobileEditClick()
            }

            imageDescriptionView.setText(R.string.create_event_images_image_description_mobile)

            emptyGroupViewGroup.setOnClickListener {
                actionListener.onFieldMobileEmptyClick()
            }
            dataGroupViewGroup.setOnClickListener {
                actionListener.onFieldMobileEditClick()
            }
        }

    }

    /**
     * Same wiring as the phone row, with tablet strings and the tablet callbacks.
     */
    class ViewHolderImageTablet(

        _view: View,

        private val actionListener: FieldActionsListener

    ) : ViewHolderImage(_view) {

        init {
            emptyTitleView.text = itemView.context.getString(
                R.string.create_event_images_tablet_fiels_title
            )
            emptySubtitleView.text = itemView.context.getString(
                R.string.create_event_images_tablet_fiels_subtitle
            )
            dataTitleView.text = itemView.context.getString(
                R.string.create_event_images_tablet_fiels_title
            )
            dataEditView.setOnClickListener {
                actionListener.onFieldTabletEditClick()
            }

            imageDescriptionView.setText(R.string.create_event_images_image_description_tablet)

            emptyGroupViewGroup.setOnClickListener {
                actionListener.onFieldTabletEmptyClick()
            }
            dataGroupViewGroup.setOnClickListener {
                actionListener.onFieldTabletEditClick()
            }
        }

    }

    /**
     * Same wiring as the phone row, with web strings and the web callbacks.
     */
    class ViewHolderImageWeb(

        _view: View,

        private val actionListener: FieldActionsListener

    ) : ViewHolderImage(_view) {

        init {
            emptyTitleView.text = itemView.context.getString(
                R.string.create_event_images_web_fiels_title
            )
            emptySubtitleView.text = itemView.context.getString(
                R.string.create_event_images_web_fiels_subtitle
            )
            dataTitleView.text = itemView.context.getString(
                R.string.create_event_images_web_fiels_title
            )
            dataEditView.setOnClickListener {
                actionListener.onFieldWebEditClick()
            }

            imageDescriptionView.setText(R.string.create_event_images_image_description_web)

            emptyGroupViewGroup.setOnClickListener {
                actionListener.onFieldWebEmptyClick()
            }
            dataGroupViewGroup.setOnClickListener {
                actionListener.onFieldWebEditClick()
            }
        }

    }

    /**
     * Each image row reports an Empty click while it has no image and an Edit click while it shows
     * one. The implementer decides what picking or editing does, and it usually then sets a file
     * and calls updateImageFields.
     */
    interface FieldActionsListener {
        fun onAutoCropImageClick()
        fun onFieldMobileEmptyClick()
        fun onFieldTabletEmptyClick()
        fun onFieldWebEmptyClick()
        fun onFieldMobileEditClick()
        fun onFieldTabletEditClick()
        fun onFieldWebEditClick()
        fun onSelectDiffImageClick()
    }

    /**
     * Positions and view types hold equal values, which keeps getItemViewType and
     * onCreateViewHolder in step. Adding a row needs a new position, a new view type, a holder
     * case and a larger FIELDS_COUNT.
     */
    companion object {
        // Fields positions
        private const val POSITION_HEADER = 0
        private const val POSITION_IMAGE_MOBILE = 1
        private const val POSITION_IMAGE_TABLET = 2
        private const val POSITION_IMAGE_WEB = 3

        // View types
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_IMAGE_MOBILE = 1
        private const val VIEW_TYPE_IMAGE_TABLET = 2
        private const val VIEW_TYPE_IMAGE_WEB = 3

        // Fields count
        private const val FIELDS_COUNT = 4
        /**
         * 4 - 1 = 3, the rows after the header. updateImageFields refreshes them from position 1,
         * which assumes the image rows form one unbroken run after a single header.
         */
        private const val IMAGE_FIELDS_COUNT = FIELDS_COUNT - 1
    }
}
