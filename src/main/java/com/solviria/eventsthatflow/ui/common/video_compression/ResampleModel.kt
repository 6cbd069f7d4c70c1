package com.solviria.eventsthatflow.ui.common.video_compression

/**
 * The output settings of one resample.
 */
data class ResampleModel(
    val resolution: VideoCompressionViewModel.Resolution,
    val bitRate: VideoCompressionViewModel.BitRate,
    val frameRate: VideoCompressionViewModel.FrameRate,
    val iFrameInterval: VideoCompressionViewModel.IFrameInterval
)
