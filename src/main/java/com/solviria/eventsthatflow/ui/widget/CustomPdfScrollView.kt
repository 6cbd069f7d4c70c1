/*
 * Displays a horizontal strip of PDF page thumbnails with a separate marker thumbnail whose
 * horizontal position follows the current page. Callers fill the strip with setPdfThumbnails, then
 * move the marker with setThumbImage as the page changes. Touches on the strip are not turned into
 * pages here; their x position and the strip width go to the registered listener, which decides
 * the target page.
 */
package com.solviria.eventsthatflow.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.github.barteksc.pdfviewer.util.Util
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.common.glide.PdfPage

class CustomPdfScrollView @JvmOverloads constructor(context: Context,
    attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {
    init {
        LayoutInflater.from(context).inflate(R.layout.custom_pdf_scroll_view, this)
    }

    private var listener: CustomPdfScrollViewListener? = null

    private val rootLayout: ConstraintLayout = findViewById(R.id.root)
    private val parentLayout: LinearLayout = findViewById(R.id.parent)
    private val thumbView: ImageView = findViewById(R.id.iv_custom_pdf_thumbnail)

    init {
        val styledAttr = context.theme.obtainStyledAttributes(attrs, R.styleable.CustomPdfScrollView, 0, 0)
        // Both backgrounds read styleable index 0, falling back to the black_two color when the
        // attribute is absent.
        rootLayout.setBackgroundColor(styledAttr.getColor(0, ResourcesCompat.getColor(resources, R.color.black_two, null)))
        parentLayout.setBackgroundColor(styledAttr.getColor(0, ResourcesCompat.getColor(resources, R.color.black_two, null)))
        parentLayout.setOnTouchListener(object : OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                // Reports every touch event, not only taps, and returning true claims the whole
                // gesture for the strip.
                listener?.navigateToPageOnClick(event.x, parentLayout.width.toFloat())
                return true
            }
        })
    }

    fun setPdfThumbnails(list: List<PdfPage>, isPresentation: Boolean) {
        var layout = R.layout.custom_pdf_page_thumbnail
        if (isPresentation)
            layout = R.layout.custom_pdf_page_thumbnail_landscape

        if (isPresentation) {
            // Landscape pages get a smaller, wider marker, sized 36 by 26 through Util.getDP.
            thumbView.layoutParams.width = Util.getDP(context, 36)
            thumbView.layoutParams.height = Util.getDP(context, 26)
        }

        for (page in list) {
            // Inflated without attaching so it gets the strip's layout params; a layout whose root
            // is not an ImageView is skipped for that page. Each call appends after thumbnails
            // already present.
            val pageThumbView = LayoutInflater.from(context).inflate(layout, parentLayout, false) as? ImageView
            if (pageThumbView != null) {
                parentLayout.addView(pageThumbView)
                GlideApp.with(pageThumbView).load(page).into(pageThumbView)
            }
        }
    }

    fun setThumbImage(pageNumber: Int, pageCount: Int, page: PdfPage) {
        GlideApp.with(thumbView).load(page).into(thumbView)
        val thumbViewParams = thumbView.layoutParams as LayoutParams
        // Bias runs from 0 to 1 across the strip: page index 2 of 5 gives 2 / 4 = 0.5, the centre.
        // With one page the divisor would be zero, so the marker sits at the start.
        thumbViewParams.horizontalBias = if (pageCount > 1) pageNumber.toFloat() / (pageCount - 1) else 0f
        thumbView.layoutParams = thumbViewParams
    }

    fun setListener(listener: CustomPdfScrollViewListener) {
        this.listener = listener
    }

    interface CustomPdfScrollViewListener {
        fun navigateToPageOnClick(amountScrolled: Float, layoutWidth: Float)
    }
}
