/*
 * Binds explore category items into parallax rows, each with a title, an image loaded through
 * Glide and a loading text that is hidden once the item stops loading. setCategoryItemList
 * replaces the whole list and redraws every row. A bind that carries a payload only refreshes the
 * loading text. A tap hands the bound item to the listener and does nothing if no listener is set.
 */
package com.solviria.eventsthatflow.ui.component.explore.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.ExploreCategoryView
import com.solviria.eventsthatflow.utils.extention.getResString
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.yayandroid.parallaxrecyclerview.ParallaxViewHolder

class ExplorersListAdapter : RecyclerView.Adapter<ExplorersListAdapter.ViewHolder>() {


    // region Variables:
    var categoryViewList: List<ExploreCategoryView> = mutableListOf()
    var itemClickListener: ExploreItemClickListener? = null
    // endregion


    //region Adapter Overridden Methods:
    override fun getItemCount(): Int = categoryViewList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflateView(R.layout.list_item_explore_category))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(categoryViewList[position])
    }

    /**
     * A non-empty payload list takes the short path, which updates only the loading text and
     * leaves the image load and click listener from the earlier full bind in place. An empty
     * payload list falls back to a full bind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) onBindViewHolder(holder, position)
        else holder.reBind(categoryViewList[position])
    }

    /**
     * Inner class so the row's click lambda can read the adapter's itemClickListener.
     */
    inner class ViewHolder(val view: View) : ParallaxViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.image_category)
        val title: TextView = view.findViewById(R.id.txt_category_title)
        val description: TextView = view.findViewById(R.id.txt_category_inner_count)

        fun bind(categoryViewItem: ExploreCategoryView) {
            with(categoryViewItem) {
                title.text = getResString(exploreCategory.title)
                Glide.with(view.context).load(exploreCategory.imageIdRes).into(image)
                when (isLoading) {
                    true -> description.text = getResString(R.string.loading)
                    else -> description.gone()
                }
                // The listener is read when the row is tapped, so a listener set after binding
                // still gets clicks.
                view.setOnClickListener { itemClickListener?.onExploreCategoryClick(categoryViewItem) }
                backgroundImage.reuse()
            }
        }

        fun reBind(categoryViewItem: ExploreCategoryView) {
            with(categoryViewItem) {
                when (isLoading) {
                    true -> description.text = getResString(R.string.loading)
                    else -> description.gone()
                }
            }
        }

        /**
         * Points the parallax base class at the same image view that Glide loads into.
         */
        override fun getParallaxImageId(): Int = R.id.image_category
    }
    // endregion


    // region Adapter Public Methods:
    fun setCategoryItemList(itemList: List<ExploreCategoryView>) {
        categoryViewList = itemList
        // Every visible row is rebound through the full bind path.
        notifyDataSetChanged()
    }

    fun setCategoryClickListener(categoryClickListener: ExploreItemClickListener) {
        itemClickListener = categoryClickListener
    }
    // endregion

}
