// Stand-in for ParallaxRecyclerView (not served): a row holding a ParallaxImageView, which it tells where the row is.
package com.yayandroid.parallaxrecyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ParallaxViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ParallaxImageView.ParallaxImageListener {

    abstract fun getParallaxImageId(): Int

    val backgroundImage: ParallaxImageView by lazy {
        itemView.findViewById<ParallaxImageView>(getParallaxImageId()).also { it.listener = this }
    }

    override fun requireValuesForTranslate(): IntArray? {
        val list = itemView.parent as? View ?: return null
        val item = IntArray(2).also { itemView.getLocationOnScreen(it) }
        val parent = IntArray(2).also { list.getLocationOnScreen(it) }
        return intArrayOf(itemView.measuredHeight, item[1], list.measuredHeight, parent[1])
    }
}
