// Stand-in for the device's PDF renderer (android.graphics.pdf.PdfRenderer, native pdfium, which the test device lacks): a document's pages are counted and sized from the file; rendering leaves the bitmap as it is.
package com.solviria.eventsthatflow.ui.component.material.pdf

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.FileInputStream
import java.util.concurrent.atomic.AtomicInteger

/**
 * Replaces PdfRenderer for the tests. The constructor reads the whole file as text. It counts
 * "/Type /Page" entries for the page count and takes the first MediaBox as the size of every page.
 * Without a MediaBox the size stays 612 by 792.
 */
@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    @RealObject
    private lateinit var real: PdfRenderer
    /**
     * The count stays 0 until the constructor has run, and openPage then rejects every index.
     */
    private var pages = 0
    var width = 612
    var height = 792

    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {
        // ISO-8859-1 maps each byte to exactly one char, so binary bytes in the file cannot break
        // the text search.
        val text = FileInputStream(input.fileDescriptor).readBytes().toString(Charsets.ISO_8859_1)
        // \b keeps "/Type /Pages" out of the count, since "Pages" has no word boundary right after
        // "Page".
        pages = Regex("/Type\\s*/Page\\b").findAll(text).count()
        // Only whole-number boxes match: [0 0 60 60] gives 60 by 60, while [0 0 612.5 792] does
        // not match and keeps the defaults.
        Regex("/MediaBox\\s*\\[\\s*(\\d+)\\s+(\\d+)\\s+(\\d+)\\s+(\\d+)").find(text)?.destructured?.let { (x0, y0, x1, y1) ->
            width = x1.toInt() - x0.toInt()
            height = y1.toInt() - y0.toInt()
        }
    }

    @Implementation
    fun getPageCount(): Int = pages

    @Implementation
    fun openPage(index: Int): PdfRenderer.Page {
        require(index in 0 until pages) { "no page $index" }
        // Calling Page's constructor by reflection lands in ShadowPdfRendererPage.__constructor__,
        // which links the page to this renderer's shadow and counts it as open.
        return ReflectionHelpers.callConstructor(PdfRenderer.Page::class.java,
            ClassParameter.from(PdfRenderer::class.java, real), ClassParameter.from(Int::class.javaPrimitiveType, index))
    }

    @Implementation
    fun close() {
    }
}

@Implements(PdfRenderer.Page::class)
class ShadowPdfRendererPage {
    private lateinit var document: ShadowPdfRenderer
    private var index = 0

    companion object {
        /** Pages opened and not yet closed. */
        val open = AtomicInteger()
    }

    @Implementation
    protected fun __constructor__(renderer: PdfRenderer, index: Int) {
        document = Shadow.extract(renderer)
        this.index = index
        open.incrementAndGet()
    }

    @Implementation
    fun getIndex(): Int = index

    @Implementation
    fun getWidth(): Int = document.width

    @Implementation
    fun getHeight(): Int = document.height

    /**
     * Draws nothing, so the bitmap keeps whatever it already held, such as a background filled in
     * before rendering.
     */
    @Implementation
    fun render(destination: Bitmap, destClip: Rect?, transform: Matrix?, renderMode: Int) {
    }

    @Implementation
    fun close() {
        open.decrementAndGet()
    }
}
