// Stand-in for AndroidPdfViewer (not served): shows a PDF file's pages, rendered with the platform's android.graphics.pdf.PdfRenderer, in a vertical list or a horizontal one that snaps to pages, and reports the page shown and the page count.
package com.github.barteksc.pdfviewer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.github.barteksc.pdfviewer.link.LinkHandler
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.util.Util
import java.io.File

/**
 * Each page is drawn once at the view's width and cannot be zoomed, unlike the library, which
 * supports pinch and double-tap zoom.
 */
class PDFView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    private val pages = RecyclerView(context)
    private var renderer: PdfRenderer? = null
    private var onPageChange: OnPageChangeListener? = null

    /** The page shown, from 0. */
    var currentPage = 0
        private set

    init {
        addView(pages, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        pages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = updateCurrentPage()
        })
    }

    fun fromFile(file: File): Configurator = Configurator(file)

    fun jumpTo(page: Int, withAnimation: Boolean) {
        val count = renderer?.pageCount ?: return
        val target = page.coerceIn(0, count - 1)
        if (withAnimation) pages.smoothScrollToPosition(target) else pages.scrollToPosition(target)
    }

    /** Moves to the place at progress (0 to 1) through the document. */
    fun setPositionOffset(progress: Float) {
        val count = renderer?.pageCount ?: return
        // Rounds to a whole page: 0.5 of an 11-page document gives round(0.5 × 10) = page 5. The
        // library scrolls to the exact offset instead.
        jumpTo(Math.round(progress.coerceIn(0f, 1f) * (count - 1)), false)
    }

    private fun updateCurrentPage() {
        val manager = pages.layoutManager as? LinearLayoutManager ?: return
        val page = manager.findFirstCompletelyVisibleItemPosition().takeIf { it != RecyclerView.NO_POSITION }
                ?: manager.findFirstVisibleItemPosition().takeIf { it != RecyclerView.NO_POSITION } ?: return
        if (page == currentPage) return
        currentPage = page
        onPageChange?.onPageChanged(page, renderer?.pageCount ?: 0)
    }

    /** A document asked to load before the view had its size; as in the library, it loads once the view has one. */
    private var waiting: Configurator? = null

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0) waiting?.let { waiting = null; post { it.load() } }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        renderer?.close()
        renderer = null
    }

    inner class Configurator internal constructor(private val file: File) {
        private var enableSwipe = true
        private var swipeHorizontal = false
        private var pageSnap = false
        private var defaultPage = 0
        private var spacingDp = 0
        private var onError: OnErrorListener? = null
        private var onPageChange: OnPageChangeListener? = null
        private var onLoad: OnLoadCompleteListener? = null

        fun enableSwipe(enable: Boolean) = apply { enableSwipe = enable }
        fun swipeHorizontal(horizontal: Boolean) = apply { swipeHorizontal = horizontal }
        fun pageSnap(snap: Boolean) = apply { pageSnap = snap }

        /** Pages keep the spacing given; they are not spaced to fit the screen. */
        fun autoSpacing(autoSpacing: Boolean) = this

        /** A fling scrolls as far as its speed takes it, with or without page snap. */
        fun pageFling(pageFling: Boolean) = this
        fun defaultPage(page: Int) = apply { defaultPage = page }
        fun onError(listener: OnErrorListener) = apply { onError = listener }
        fun spacing(dp: Int) = apply { spacingDp = dp }
        fun onPageChange(listener: OnPageChangeListener) = apply { onPageChange = listener }
        fun onLoad(listener: OnLoadCompleteListener) = apply { onLoad = listener }
        fun linkHandler(handler: LinkHandler) = this

        fun load() {
            if (width == 0 || height == 0) {
                waiting = this
                return
            }
            renderer?.close()
            renderer = null
            // The file is opened on the calling thread, so onLoad or onError runs before load
            // returns; the library decodes in the background.
            val opened = try {
                PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))
            } catch (t: Throwable) {
                onError?.onError(t)
                return
            }
            renderer = opened
            this@PDFView.onPageChange = onPageChange
            val orientation = if (swipeHorizontal) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL
            pages.layoutManager = object : LinearLayoutManager(context, orientation, false) {
                override fun canScrollHorizontally() = enableSwipe && super.canScrollHorizontally()
                override fun canScrollVertically() = enableSwipe && super.canScrollVertically()
            }
            pages.onFlingListener = null
            if (pageSnap) PagerSnapHelper().attachToRecyclerView(pages)
            pages.adapter = PageAdapter(opened, swipeHorizontal, Util.getDP(context, spacingDp))
            currentPage = defaultPage.coerceIn(0, maxOf(0, opened.pageCount - 1))
            pages.scrollToPosition(currentPage)
            onLoad?.loadComplete(opened.pageCount)
            onPageChange?.onPageChanged(currentPage, opened.pageCount)
        }
    }

    private inner class PageAdapter(private val renderer: PdfRenderer, private val horizontal: Boolean, private val spacing: Int) :
            RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount() = renderer.pageCount

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context).apply {
                adjustViewBounds = true
                scaleType = ImageView.ScaleType.FIT_CENTER
                layoutParams = RecyclerView.LayoutParams(
                        if (horizontal) parent.width.coerceAtLeast(1) else ViewGroup.LayoutParams.MATCH_PARENT,
                        if (horizontal) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT)
                        .apply { if (horizontal) rightMargin = spacing else bottomMargin = spacing }
            }
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as ImageView).setImageBitmap(render(position))
        }

        /** The page at the list's width, on white. */
        private fun render(index: Int): Bitmap? = synchronized(renderer) {
            try {
                renderer.openPage(index).use { page ->
                    val width = (if (this@PDFView.width > 0) this@PDFView.width else resources.displayMetrics.widthPixels)
                    val height = (width.toLong() * page.height / page.width.coerceAtLeast(1)).toInt().coerceAtLeast(1)
                    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
                        it.eraseColor(Color.WHITE)
                        page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    }
                }
            } catch (e: RuntimeException) {
                null
            }
        }
    }
}
