/*
 * Shows a horizontal-agnostic list of image URLs in which every row uses the one width and height
 * passed to setData. Each holder loads its URL with Glide into an aspect-ratio view, using a
 * colour placeholder and a spinner. The spinner is hidden when the load finishes, whether it
 * succeeds or fails. Taps on an image use two callbacks. The first calls the adapter's listener.
 * The second opens ImageViewActivity with the holder's current URL and the image view.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.adapter.view_type

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.common.ImageViewActivity
import com.solviria.eventsthatflow.ui.widget.AspectRatioImageView
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.let2
import com.solviria.eventsthatflow.utils.extention.setOnDoubleAndSingleClickListener
import com.solviria.eventsthatflow.utils.extention.show

class ImageAdapter(val listener: () -> Unit) : RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {

    private var list: List<String> = emptyList()
    /**
     * Stays null until setData runs; after that, width and height are always replaced together.
     */
    private var width: Int? = null
    private var height: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(parent.inflateView(R.layout.list_item_feed_image))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bind(list[position])
    }

    /**
     * Replaces the whole list and the shared size, then redraws every row. There is no item-level
     * diffing.
     */
    fun setData(list: List<String>, imageWidth: Int, imageHeight: Int) {
        width = imageWidth
        height = imageHeight
        this.list = list
        notifyDataSetChanged()
    }

    inner class ImageViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val image = view.findViewById<View>(R.id.iv_list_image_attachment_image) as AspectRatioImageView
        val progress = view.findViewById<View>(R.id.pb_list_image_attachment_progress) as ProgressBar

        /**
         * Updated on each bind, so the open-image tap uses the URL currently shown. Before the
         * first bind it is null, and that tap does nothing.
         */
        var path: String? = null

        init {
            image.setOnDoubleAndSingleClickListener({
                listener()
            }, {
                path?.let {
                    // The holder's context must be an Activity for this cast to succeed.
                    ImageViewActivity.start(itemView.context as Activity, it, image)
                }
            })
        }

        fun bind(url: String) {
            path = url
            progress.show()

            // With the size known, every row reserves the same ratio, for example 1080 by 720
            // gives 1.5 to 1. Otherwise the ratio from a previous bind is reset.
            let2(width, height) { w, h ->
                image.setAspectRatio(w.toFloat(), h.toFloat())
            } ?: run {
                image.setAspectRatio(0f, 0f)
            }

            GlideApp.with(itemView.context)
                    .load(url)
                    .placeholder(ColorDrawable(getResColor(R.color.greyish_brown)))
                    .listener(object : RequestListener<Drawable> {
                        // Returning false lets Glide carry on with its normal failure handling on
                        // the target; the listener only hides the spinner.
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                            progress.gone()
                            return false
                        }

                        // Returning false lets Glide set the loaded drawable into the image view
                        // itself.
                        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                            progress.gone()
                            return false
                        }

                    })
                    .into(image)
        }
    }
}
