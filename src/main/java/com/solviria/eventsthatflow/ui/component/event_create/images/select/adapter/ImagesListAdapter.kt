/*
 * Backs a staggered grid of photos with a RecyclerView adapter that can add one extra loading row
 * after the photos. The private list imagesDataList and the showLoading flag decide the item count
 * and each position's view type, and the create and bind methods pick the image or loading holder
 * from that. New pages arrive through addItems, which removes the loading row and inserts the page
 * where it stood. clearData empties everything. Tapping a photo row passes its model to
 * onItemClick.
 */
package com.solviria.eventsthatflow.ui.component.event_create.images.select.adapter

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.unsplash.UnsplashPhotoItemModel
import com.solviria.eventsthatflow.utils.extention.inflateView

class ImagesListAdapter(
    initialList: List<UnsplashPhotoItemModel>,
    private val onItemClick: (UnsplashPhotoItemModel) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private companion object {
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_LOADING = 2
    }

    /**
     * Filled once from initialList. After that, only addItems and clearData change it, and each of
     * them sends the matching notification.
     */
    private val imagesDataList = mutableListOf<UnsplashPhotoItemModel>().apply {
        addAll(initialList)
    }

    /**
     * Setting this sends no notification by itself, so a caller that turns it on must tell the
     * RecyclerView about the extra row. addItems and clearData reset it themselves.
     */
    var showLoading = false

    override fun getItemCount(): Int {
        return imagesDataList.count() + (if (showLoading) 1 else 0)
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // The loading row is always the last position. With 10 photos and showLoading true,
            // itemCount is 11 and position 10 gets VIEW_TYPE_LOADING.
            showLoading && position == itemCount - 1 -> VIEW_TYPE_LOADING
            else -> VIEW_TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ITEM -> {
                val view = parent.inflateView(R.layout.list_item_create_event_image)
                ImageViewHolder(view)
            }
            VIEW_TYPE_LOADING -> {
                val view = parent.inflateView(R.layout.list_item_create_event_loading)
                LoadingViewHolder(view)
            }
            else -> throw IllegalArgumentException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ImageViewHolder) {
            holder.bind(imagesDataList[position])
            holder.itemView.setOnClickListener { onItemClick.invoke(imagesDataList[position]) }
        } else if (holder is LoadingViewHolder) {
            holder.bind()
        }
    }

    fun addItems(imagesDataList: List<UnsplashPhotoItemModel>) {
        // Clearing showLoading first drops the loading row (reported as removed), so prevPosition
        // is the data size and new items are inserted exactly where that row was.
        val wasLoading = showLoading
        showLoading = false
        val prevPosition = itemCount
        if (wasLoading) notifyItemRemoved(prevPosition)
        this.imagesDataList.addAll(imagesDataList)
        notifyItemRangeInserted(prevPosition, imagesDataList.size)
    }

    fun clearData() {
        showLoading = false
        imagesDataList.clear()
        // The photos and the loading row go away together, so the whole set is reported as changed
        // rather than as a removed range.
        notifyDataSetChanged()
    }

    fun isLoadingItem(position: Int): Boolean {
        // Uses the same test as getItemViewType, so outside code and the adapter agree on which
        // position is the loading row.
        return showLoading && position == itemCount - 1
    }

    class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        companion object {
            const val LAYOUT_RES_ID = R.layout.list_item_create_event_image
        }

        private val imageView = view.findViewById<ImageView>(
            R.id.imageView_imageList_item
        )

        private val container = view.findViewById<ConstraintLayout>(
            R.id.constraintLayout_imageList_container
        )

        private val imageText = view.findViewById<TextView>(
            R.id.textView_imageList_imageText
        )

        fun bind(item: UnsplashPhotoItemModel) {

            // Clones the current constraints so that only the image's ratio changes. A 4000 by
            // 6000 photo gives "4000:6000", a cell taller than it is wide, so the cell has the
            // photo's shape before Glide loads the image.
            ConstraintSet().apply {
                clone(container)
                setDimensionRatio(R.id.imageView_imageList_item, "${item.width}:${item.height}")
                applyTo(container)
            }

            Glide.with(itemView.context)
                .load(item.urls.small)
                .into(imageView)

            val spannableText = SpannableString(item.user.name)
            // Underlines the whole user name, from index 0 to its length.
            spannableText.setSpan(UnderlineSpan(), 0, spannableText.length, 0)

            imageText.setText(spannableText, TextView.BufferType.SPANNABLE)
        }
    }
    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        companion object {
            const val LAYOUT_RES_ID = R.layout.list_item_create_event_loading
        }

        fun bind() {
            // The loading item spans the whole row of the staggered grid
            (itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
        }
    }
}
