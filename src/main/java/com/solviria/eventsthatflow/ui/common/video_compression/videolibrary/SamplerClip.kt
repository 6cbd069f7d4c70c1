package com.solviria.eventsthatflow.ui.common.video_compression.videolibrary

import android.net.Uri

/**
 * One source video for [VideoResampler]; clips are resampled one after another into one output.
 */
class SamplerClip(val uri: Uri) {

    /**
     * Path for MediaExtractor: plain and file: URIs give their path, others are passed whole.
     */
    internal val dataSource: String
        get() = if (uri.scheme == null || uri.scheme == "file") uri.path ?: uri.toString() else uri.toString()
}
