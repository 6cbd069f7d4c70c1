// Stand-in for AndroidPdfViewer (not served): link handling of PDFView; the platform's PdfRenderer shows no links, so no link event ever reaches it.
package com.github.barteksc.pdfviewer.link

import com.github.barteksc.pdfviewer.PDFView

interface LinkHandler

class DefaultLinkHandler(private val pdfView: PDFView) : LinkHandler
