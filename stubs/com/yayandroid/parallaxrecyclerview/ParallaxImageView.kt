// Stand-in for ParallaxRecyclerView (not served): an image that covers its view with some room to spare and shifts inside it as its row moves through the list.
package com.yayandroid.parallaxrecyclerview

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.ImageView

open class ParallaxImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        ImageView(context, attrs, defStyle) {

    /** Gives item height, item top, list height and list top, in that order; null while detached. */
    interface ParallaxImageListener {
        fun requireValuesForTranslate(): IntArray?
    }

    var listener: ParallaxImageListener? = null
    private var shift = 0f

    init {
        scaleType = ScaleType.MATRIX
    }

    /** Called for a recycled row: recomputes the shift for its new place. */
    fun reuse() {
        shift = 0f
        doTranslate()
    }

    /** Moves the image by how far the row's centre is from the list's centre. */
    fun doTranslate() {
        val values = listener?.requireValuesForTranslate() ?: return
        val (itemHeight, itemTop, listHeight, listTop) = values.toList()
        val half = (listHeight + itemHeight) / 2f
        if (half <= 0f) return
        shift = ((itemTop + itemHeight / 2f) - (listTop + listHeight / 2f)) / half
        updateMatrix()
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean = super.setFrame(l, t, r, b).also { updateMatrix() }

    private fun updateMatrix() {
        val image = drawable ?: return
        if (width == 0 || height == 0 || image.intrinsicWidth <= 0 || image.intrinsicHeight <= 0) return
        val scale = maxOf(width / image.intrinsicWidth.toFloat(), height * (1 + PARALLAX_ROOM) / image.intrinsicHeight)
        val spareY = image.intrinsicHeight * scale - height
        imageMatrix = Matrix().apply {
            setScale(scale, scale)
            postTranslate((width - image.intrinsicWidth * scale) / 2f, -spareY / 2f - shift.coerceIn(-1f, 1f) * spareY / 2f)
        }
    }

    private companion object {
        const val PARALLAX_ROOM = 0.2f
    }
}
