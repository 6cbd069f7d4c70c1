package com.solviria.eventsthatflow.ui.common.video_compression

/**
 * A video frame size in pixels.
 */
data class Resolution(val width: Int, val height: Int)
