/*
 * Shows a paged list of GIFs, each loaded with Glide and sized by the aspect ratio of its small
 * rendition. A tap either toggles a single selection, stored as a position and drawn as a
 * foreground overlay, or, when select mode is off, hands the GIF to a Callback. The diff callback
 * treats GIFs with the same id as one item. It rebinds that item only when its small image URL
 * changes.
 */
package com.solviria.eventsthatflow.ui.common.gif_slect

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.GiphyGif
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.widget.AspectRatioImageFixedHeightView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.isVisible
import com.solviria.eventsthatflow.utils.extention.let2
import com.solviria.eventsthatflow.utils.extention.show

class GifyAdapter : PagedListAdapter<GiphyGif, GifyAdapter.GifViewHolder>(GifDiffUtils) {

    /**
     * When this is false, taps skip selection and report the GIF through Callback.onGifClick
     * instead.
     */
    var enableSelectMode: Boolean = true

    /**
     * Adapter position of the selected GIF, or -1 when nothing is selected, so at most one GIF is
     * selected at a time.
     */
    private var selectPosition: Int = -1
    private var callback: Callback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GifViewHolder {
        return GifViewHolder(parent.inflateView(R.layout.list_item_gif_item))
    }

    override fun onBindViewHolder(holder: GifViewHolder, position: Int) {
        // getItem can return null for a placeholder of a page that has not loaded yet, and such a
        // row is left unbound.
        val gif = getItem(position);
        if (gif != null) {
            val fixedHeightSmall = gif.images?.fixedHeightSmall
            val width = fixedHeightSmall?.width?.toFloat()
            val height = fixedHeightSmall?.height?.toFloat()
            let2(width, height) { w, h ->
                val ratio: Float = w / h
                holder.image.setAspectRatio(ratio, 1f)
            }

            GlideApp.with(holder.itemView.context)
                .load(fixedHeightSmall?.url)
                .placeholder(R.color.white)
                .listener(object : RequestListener<Drawable?> {

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        L.e(e)
                        L.e(model.toString())
                        holder.progress.gone()
                        // Returning false lets Glide go on with its own handling of the failure.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable?>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        L.d(model.toString())
                        holder.progress.gone()
                        // Returning false lets Glide still put the drawable into the image view.
                        return false
                    }
                })
                .into(holder.image)
            // Rows are recycled, so the overlay is set on every bind and shown only for the
            // selected position.
            holder.foreground.show(selectPosition == position)
        }
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun getSelectGif(): GiphyGif? {
        // The stored position can outlive a list that has since shrunk, so any position past the
        // last item counts as no selection.
        if (selectPosition == -1 || selectPosition > itemCount - 1)
            return null

        return getItem(selectPosition)
    }

    fun unselectItem() {
        val previous = selectPosition
        if (previous != -1) {
            this.selectPosition = -1
            notifyItemChanged(previous)
        }
    }

    /**
     * Tapping the selected row again clears the selection. With row 3 selected, tapping 3 redraws
     * row 3, resets to -1 and reports gifUnSelected. Tapping 5 instead redraws row 3, reports
     * gifSelected and redraws row 5.
     */
    private fun selectItem(position: Int) {
        val previous = selectPosition
        selectPosition = position
        if (previous != -1) {
            notifyItemChanged(previous)
        }
        if (previous == selectPosition) {
            this.selectPosition = -1
            this.callback?.gifUnSelected()
        } else {
            this.callback?.gifSelected()
        }
        if (selectPosition != -1) notifyItemChanged(selectPosition)
    }

    inner class GifViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: AspectRatioImageFixedHeightView =
            itemView.findViewById(R.id.imageView_chat_gif_item)
        val progress: ProgressBar = itemView.findViewById(R.id.progressBar_chat_gif_progress)
        val foreground: View = itemView.findViewById(R.id.view_chat_gif_foreground)

        init {
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Taps are ignored while the progress bar is visible, so a GIF cannot be
                    // chosen before its image has loaded or failed.
                    if (progress.isVisible())
                        return
                    if (enableSelectMode)
                        selectItem(layoutPosition)
                    else {
                        val gif = getItem(layoutPosition)
                        if (gif != null)
                            callback?.onGifClick(gif)
                    }
                }
            })
        }

        fun applyDimensionRatio(aspectRatio: Float) {
        }
    }

    interface Callback {
        fun onGifClick(gif: GiphyGif)
        fun gifSelected()
        fun gifUnSelected()
    }

    private object GifDiffUtils : DiffUtil.ItemCallback<GiphyGif>() {
        override fun areItemsTheSame(oldItem: GiphyGif, newItem: GiphyGif): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Only the small rendition's URL is compared, so a change to its width or height alone
         * does not trigger a rebind.
         */
        override fun areContentsTheSame(oldItem: GiphyGif, newItem: GiphyGif): Boolean {
            val oldUrl = oldItem.images?.fixedHeightSmall?.url
            val newUrl = newItem.images?.fixedHeightSmall?.url
            return oldUrl == newUrl
        }
    }
}
