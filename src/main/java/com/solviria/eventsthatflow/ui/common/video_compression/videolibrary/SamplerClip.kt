package com.solviria.eventsthatflow.ui.common.video_compression.videolibrary

import android.net.Uri

/**
 * One source video that the [VideoResampler] writes into its output, whole.
 */
class SamplerClip(val uri: Uri)
