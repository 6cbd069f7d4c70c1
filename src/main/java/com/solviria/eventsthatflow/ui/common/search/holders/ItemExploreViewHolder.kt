/*
 * Binds a search-result row for an ExploreVenue and gives the parallax image the screen positions
 * it needs. bind ignores any other item type and sends row clicks to the shared handler. It bolds
 * search matches in the name, category, rating and distance, then starts a Glide load of the venue
 * photo into the parallax view. The Glide listener shows a separate error image when the load
 * fails and hides it when the load succeeds.
 */
package com.solviria.eventsthatflow.ui.common.search.holders

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.ExploreVenue
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.common.search.BaseSearchAdapter
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.getResString
import com.solviria.eventsthatflow.utils.extention.setTextWithSpan
import com.solviria.eventsthatflow.utils.extention.show
import com.yayandroid.parallaxrecyclerview.ParallaxImageView

class ItemExploreViewHolder(itemView: View,
                            val appearanceColor: Int?,
                            val handler: BaseSearchAdapter.ListItemClickHandler)
    : RecyclerView.ViewHolder(itemView), ParallaxImageView.ParallaxImageListener {

    /**
     * Each view is looked up on first access and cached for the life of the holder.
     */
    private val title by lazy { itemView.findViewById<TextView>(R.id.tv_name) }
    private val subtitle by lazy { itemView.findViewById<TextView>(R.id.tv_type) }
    private val rating by lazy { itemView.findViewById<TextView>(R.id.tv_rating) }
    private val distance by lazy { itemView.findViewById<TextView>(R.id.tv_distance) }
    private val image by lazy { itemView.findViewById<ParallaxImageView>(R.id.piv_image_location) }
    private val errorImage by lazy { itemView.findViewById<ImageView>(R.id.iv_error_image) }

    /**
     * Returns, in order, the row height, the row top on screen, the parent height and the parent
     * top on screen, which the parallax image uses to work out its offset. It returns null while
     * the row has no parent.
     */
    override fun requireValuesForTranslate(): IntArray? {
        if (itemView.parent == null) return null
        val itemLocation = IntArray(2)
        itemView.getLocationOnScreen(itemLocation)
        val parentLocation = IntArray(2)
        (itemView.parent as RecyclerView).getLocationOnScreen(parentLocation)

        return intArrayOf(
                itemView.measuredHeight,
                itemLocation[1],
                (itemView.parent as RecyclerView).measuredHeight,
                parentLocation[1])
    }

    fun bind(item: BaseSearchAdapter.ListItem) {
        val venue = item.item as? ExploreVenue ?: return
        with(itemView) {
            setOnClickListener { this@ItemExploreViewHolder.handler.itemViewClicked(item.item) }
        }
        title.setTextWithSpan(venue.name ?: "", item.searchString ?: "", StyleSpan(Typeface.BOLD), true)
        subtitle.setTextWithSpan(venue.pluralName ?: "", item.searchString ?: "", StyleSpan(Typeface.BOLD), true)
        // INVISIBLE rather than GONE keeps the row layout fixed; visibility is set back to
        // VISIBLE when a value is present, so a reused row shows it again.
        if (venue.rating == null) {
            rating.visibility = View.INVISIBLE
        } else {
            rating.visibility = View.VISIBLE
            rating.setTextWithSpan(venue.rating.toString(),
                item.searchString ?: "",
                StyleSpan(Typeface.BOLD), true)
        }
        if (venue.distance == null) {
            distance.visibility = View.INVISIBLE
        } else {
            distance.visibility = View.VISIBLE
            // The distance goes through convertMetersToMiles and is formatted to two decimals. For
            // example, 1609 gives 1.609 / 1.6 = 1.0056, shown as "1.01".
            distance.setTextWithSpan(getResString(R.string.explore_n_miles,
                    String.format("%.2f", convertMetersToMiles(venue.distance))),
                    item.searchString ?: "", StyleSpan(Typeface.BOLD), true)
        }
        GlideApp.with(itemView.context)
                .load(venue.photoUrl)
                .listener(object : RequestListener<Drawable> {
                    // Returning false lets Glide carry on with its normal failure handling on the
                    // target; the listener only adds the error image.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        errorImage.show()
                        return false
                    }

                    // Returning false lets Glide set the drawable on the image as usual. An error
                    // image left from an earlier failed load on this reused row is hidden.
                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        errorImage.gone()
                        return false
                    }
                })
                .into(image)
        image.reuse()
    }

    private fun convertMetersToMiles(meters: Float?): Double? {
        if (meters == null) return null
        // Divides by 1000 for kilometers and then by 1.6 per mile, so 5000 gives 5 / 1.6 = 3.125.
        return meters / 1000 / 1.6
    }

}
