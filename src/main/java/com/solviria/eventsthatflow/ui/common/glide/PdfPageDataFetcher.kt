package com.solviria.eventsthatflow.ui.common.glide

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher

/**
 * One-shot fetcher, which returns a bitmap of PDF page
 */
class PdfPageDataFetcher(private val currentPage: PdfPage) : DataFetcher<Bitmap> {
    private var renderer: PdfRenderer? = null
    private var openedPage: PdfRenderer.Page? = null

    /**
     * Glide calls this once the bitmap is decoded or the load has failed: the page, then its
     * renderer, which closes the file, are closed.
     */
    override fun cleanup() {
        openedPage?.close()
        renderer?.close()
    }

    override fun getDataClass() = Bitmap::class.java

    override fun cancel() {}

    override fun getDataSource() = DataSource.LOCAL

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Bitmap>) {
        val page = PdfRenderer(ParcelFileDescriptor.open(currentPage.file, ParcelFileDescriptor.MODE_READ_ONLY))
            .also { renderer = it }
            .openPage(currentPage.page).also { openedPage = it }
        var bitmap: Bitmap
        try {
            // Renders at twice the page size for sharper output; 600x800 points gives a 1200x1600
            // bitmap.
            bitmap = Bitmap.createBitmap(page.width * 2, page.height * 2, Bitmap.Config.ARGB_8888)
        } catch (e: OutOfMemoryError) {
            // Failure is reported only when the full-size retry fails too.
            try {
                bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
            } catch (e: OutOfMemoryError) {
                callback.onLoadFailed(Exception(e.localizedMessage))
                // When both sizes fail the error is thrown after the callback has been told.
                throw UnableToRenderImageException()
            }
        }
        // The page draws over the model's background colour, which shows where it has no fill.
        bitmap.eraseColor(currentPage.bgColor)
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        callback.onDataReady(bitmap)
    }

    inner class UnableToRenderImageException : Exception()
}
