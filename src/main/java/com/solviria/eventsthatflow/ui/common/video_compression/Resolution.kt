package com.solviria.eventsthatflow.ui.common.video_compression

/**
 * Output frame size in pixels, worked out from the input size and the requested
 * [VideoCompressionViewModel.Resolution].
 */
data class Resolution(val width: Int, val height: Int)
