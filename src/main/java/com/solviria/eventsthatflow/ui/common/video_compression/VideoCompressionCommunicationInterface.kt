package com.solviria.eventsthatflow.ui.common.video_compression

/**
 * Told by VideoCompressionFragment where the compressed video was written.
 */
interface VideoCompressionCommunicationInterface {
    fun returnFilePath(returnPath: String)
}
