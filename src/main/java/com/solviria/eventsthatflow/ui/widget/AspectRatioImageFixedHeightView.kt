/*
 * ImageView that keeps its height from the measure spec and derives its width from an aspect ratio
 * taken from the AspectRatioImageView attributes. When either ratio part is zero, it measures like
 * a plain ImageView. setAspectRatio changes the ratio at runtime and triggers a new layout.
 */
package com.solviria.eventsthatflow.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.solviria.eventsthatflow.R

class AspectRatioImageFixedHeightView
@JvmOverloads
constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle){
    // Zero means unset, and either part being zero switches off the ratio sizing.
    private var aspectWidth: Float = 0f
    private var aspectHeight: Float = 0f

    init {
        val typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.AspectRatioImageView, 0, defStyle
        )

        aspectWidth = typedArray.getFloat(R.styleable.AspectRatioImageView_aspectRatioWidth, 0f)
        aspectHeight = typedArray.getFloat(R.styleable.AspectRatioImageView_aspectRatioHeight, 0f)

        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        if (aspectHeight == 0f || aspectWidth == 0f)
        {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        // The spec size is used whatever the spec mode, so an unspecified height measures at
        // whatever size the spec carries.
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // Width is height times width over height, truncated; for example, height 300 at 16:9
        // gives 533.33, which becomes 533.
        setMeasuredDimension((heightSize * aspectWidth / aspectHeight).toInt(), heightSize)
    }

    fun setAspectRatio(width: Float, height: Float) {
        aspectWidth = width
        aspectHeight = height
        // Forces a new measure pass so the ratio takes effect, and passing zero for either part
        // restores default measuring.
        requestLayout()
    }
}
