package com.solviria.eventsthatflow.ui.common.video_compression

/**
 * The output settings one RESAMPLE event carries to [VideoCompressionFragment].
 */
data class ResampleModel(
    val resolution: VideoCompressionViewModel.Resolution = VideoCompressionViewModel.Resolution.MEDIUM,
    val bitRate: VideoCompressionViewModel.BitRate = VideoCompressionViewModel.BitRate.MEDIUM,
    val frameRate: VideoCompressionViewModel.FrameRate = VideoCompressionViewModel.FrameRate.HIGH,
    val iFrameInterval: VideoCompressionViewModel.IFrameInterval = VideoCompressionViewModel.IFrameInterval.SHORT
)
