package com.solviria.eventsthatflow.ui.common.glide

import android.graphics.Color
import android.graphics.pdf.PdfRenderer

/**
 * Data class which is used as a Glide model for PDF pages
 */
data class PdfPage(val key: String, val page: PdfRenderer.Page, val bgColor: Int = Color.WHITE)
