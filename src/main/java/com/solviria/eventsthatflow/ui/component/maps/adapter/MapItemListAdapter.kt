/*
 * Adapts a fixed list of map entries to RecyclerView rows. Each row holder shows the entry's name
 * and sub-header, loads its image into a parallax image view through Glide, and passes taps to an
 * optional listener. The adapter never changes its list, so new data needs a new adapter.
 */
package com.solviria.eventsthatflow.ui.component.maps.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.MapItemWithoutLocation
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.yayandroid.parallaxrecyclerview.ParallaxImageView
import com.yayandroid.parallaxrecyclerview.ParallaxViewHolder

class MapItemListAdapter(
        private val list: List<MapItemWithoutLocation>,
        internal val mOnMapItemClickListener: OnMapItemClickListener?)
    : RecyclerView.Adapter<MapItemListAdapter.MapItemViewHolder>() {

    interface OnMapItemClickListener {
        fun onMapItemClick(view: View, item: MapItemWithoutLocation)
    }

    inner class MapItemViewHolder(itemView: View) : ParallaxViewHolder(itemView) {
        private val text: TextView = itemView.findViewById(R.id.name)
        private val subHeader: TextView = itemView.findViewById(R.id.sub_header)
        private val icon: ParallaxImageView = itemView.findViewById(R.id.icon)

        fun bind(item: MapItemWithoutLocation) {
            // The listener is set again on every bind, so a recycled row reports the item it
            // currently shows.
            itemView.setOnClickListener {
                // When no listener was given, taps are ignored.
                mOnMapItemClickListener?.onMapItemClick(itemView, item)
            }
            text.text = item.name
            subHeader.text = item.subHeader
            // Glide loads the image path asynchronously into the row's parallax icon.
            GlideApp.with(itemView.context)
                    .load(item.imagePath)
                    .into(icon)
        }

        /**
         * Tells the parallax base class which child view to shift while scrolling.
         */
        override fun getParallaxImageId(): Int {
            return R.id.icon
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MapItemViewHolder {
        return MapItemViewHolder(parent
                .inflateView(R.layout.list_item_map_without_location))
    }

    override fun onBindViewHolder(holder: MapItemViewHolder, position: Int) {
        // Adapter positions map one-to-one onto list indices.
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
