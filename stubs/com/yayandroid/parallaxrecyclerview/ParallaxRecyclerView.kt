// Stand-in for ParallaxRecyclerView (not served): a RecyclerView that shifts the parallax image of each visible row as it scrolls.
package com.yayandroid.parallaxrecyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class ParallaxRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        RecyclerView(context, attrs, defStyle) {

    init {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                for (i in 0 until childCount) {
                    (getChildViewHolder(getChildAt(i)) as? ParallaxViewHolder)?.backgroundImage?.doTranslate()
                }
            }
        })
    }
}
