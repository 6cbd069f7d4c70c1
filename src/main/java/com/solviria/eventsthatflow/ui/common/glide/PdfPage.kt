package com.solviria.eventsthatflow.ui.common.glide

import android.graphics.Color

import java.io.File

/**
 * Data class which is used as a Glide model for PDF pages: the file and the page's index, which
 * PdfPageDataFetcher opens only to draw it
 */
data class PdfPage(val key: String, val file: File, val page: Int, val bgColor: Int = Color.WHITE)
