// Stand-in for AndroidPdfViewer (not served): the callbacks of PDFView.
package com.github.barteksc.pdfviewer.listener

fun interface OnErrorListener {
    fun onError(t: Throwable)
}

fun interface OnPageChangeListener {
    fun onPageChanged(page: Int, pageCount: Int)
}

fun interface OnLoadCompleteListener {
    fun loadComplete(nbPages: Int)
}
