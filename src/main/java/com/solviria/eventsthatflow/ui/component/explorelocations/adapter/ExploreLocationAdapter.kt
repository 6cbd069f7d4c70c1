/*
 * Feeds a RecyclerView with explore venues and binds each one into a parallax list row. A row
 * shows the venue's name and type, an optional rating, an optional distance in miles and a photo.
 * The adapter holds the venue list and the click listener. Each inner LocationViewHolder reads the
 * listener only when its row is clicked, so setting it after rows are shown still takes effect.
 * Every list change refreshes the whole list, and Glide loads each photo while switching that
 * row's error image on or off.
 */
package com.solviria.eventsthatflow.ui.component.explorelocations.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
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
import com.solviria.eventsthatflow.utils.extention.getResString
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.show
import com.yayandroid.parallaxrecyclerview.ParallaxViewHolder

class ExploreLocationAdapter() :
    RecyclerView.Adapter<ExploreLocationAdapter.LocationViewHolder>() {

    /**
     * Backs getItemCount and onBindViewHolder; the constructor and setItemsList store the caller's
     * list itself rather than a copy.
     */
    private var venuesList: ArrayList<ExploreVenue> = ArrayList()
    private var locationClickListener: LocationItemClickListener? = null

    constructor(venuesList: ArrayList<ExploreVenue>) : this() {
        this.venuesList = venuesList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder {
        return LocationViewHolder(parent.inflateView(R.layout.list_item_explore_location))
    }

    override fun onBindViewHolder(holder: ExploreLocationAdapter.LocationViewHolder, position: Int) {
        holder.bind(venuesList[position])
    }

    override fun getItemCount() = venuesList.size

    /**
     * Clears the list held so far, then holds the given list in its place.
     */
    fun setItemsList(venuesList: ArrayList<ExploreVenue>) {
        this.venuesList.clear()
        this.venuesList = venuesList
        notifyDataSetChanged()
    }

    /**
     * Appends to whichever list is currently held, then redraws every row.
     */
    fun addMoreItems(listItems: ArrayList<ExploreVenue>) {
        venuesList.addAll(listItems)
        notifyDataSetChanged()
    }

    fun setLocationItemClickListener(listener: LocationItemClickListener){
        locationClickListener = listener
    }

    inner class LocationViewHolder(val view: View) : ParallaxViewHolder(view) {
        val title: TextView = view.findViewById(R.id.txt_name)
        val subtitle: TextView = view.findViewById(R.id.txt_type)
        val rating: TextView = view.findViewById(R.id.txt_rating)
        val distance: TextView = view.findViewById(R.id.txt_distance)
        val image: ImageView = view.findViewById(R.id.image_location)
        val errorImage: ImageView = view.findViewById(R.id.error_image)

        fun bind(item: ExploreVenue) {
            title.text = item.name
            subtitle.text = item.pluralName

            // INVISIBLE rather than GONE keeps the rating's space in the layout, so rows line up
            // whether or not a venue has a rating.
            if (item.rating == null) {
                rating.visibility = View.INVISIBLE
            } else {
                rating.visibility = View.VISIBLE
                // A rating of 8 shows as "8.0".
                rating.text = item.rating.toFloat().toString()
            }

            if (item.distance == null) {
                distance.visibility = View.INVISIBLE
            } else {
                distance.visibility = View.VISIBLE
                // For 3200 metres the helper gives 3200 / 1000 / 1.6 = 2.0, formatted as "2.00".
                val miles: String = "%.2f".format(convertMetersToMiles(item.distance))
                distance.text = getResString(R.string.explore_n_miles, miles)
            }

            // Rows are recycled, so the error image is explicitly shown on failure and hidden on
            // success to drop the state from a previous venue.
            GlideApp.with(view.context)
                .load(item.photoUrl)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        errorImage.show()
                        // Returning false leaves Glide to finish handling the failure on the
                        // target as usual.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        errorImage.gone()
                        // Returning false lets Glide set the drawable into the image view as
                        // usual.
                        return false
                    }
                }).into(image)

            backgroundImage.reuse()
            // The listener is read when the row is clicked, not when it is bound.
            view.setOnClickListener {
                locationClickListener?.onLocationClick(item)
            }
        }

        // Approximates miles as kilometres divided by 1.6
        private fun convertMetersToMiles(meters: Float?): Double? {
            if (meters == null) {
                return null
            }
            // 1609 metres gives 1.609 / 1.6, about 1.006 miles.
            return meters / 1000 / 1.6
        }

        /**
         * Points the parallax effect at the same view that Glide loads the photo into.
         */
        override fun getParallaxImageId(): Int {
            return R.id.image_location
        }
    }
}
