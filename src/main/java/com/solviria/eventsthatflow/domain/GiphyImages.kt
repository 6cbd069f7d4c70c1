/*
 * Groups every image rendition of one GIF into a single immutable value, with one field per size
 * or still variant, each typed by its own class.
 */
package com.solviria.eventsthatflow.domain

/**
 * All twenty properties are nullable and have no defaults, so callers must pass each one
 * explicitly and check for null before use.
 */
data class GiphyImages(
    val fixedHeight: FixedHeightGiphy?,
    val fixedHeightStill: FixedHeightStillGiphy?,
    val fixedHeightDownsampled: FixedHeightDownsampledGiphy?,
    val fixedWidth: FixedWidthGiphy?,
    val fixedWidthStill: FixedWidthStillGiphy?,
    val fixedWidthDownsampled: FixedWidthDownsampledGiphy?,
    val fixedHeightSmall: FixedHeightSmallGiphy?,
    val fixedHeightSmallStill: FixedHeightSmallStillGiphy?,
    val fixedWidthSmall: FixedWidthSmallGiphy?,
    val fixedWidthSmallStill: FixedWidthSmallStillGiphy?,
    val downsized: DownsizedGiphy?,
    val downsizedStill: DownsizedStillGiphy?,
    val downsizedLarge: DownsizedLargeGiphy?,
    val downsizedMedium: DownsizedMediumGiphy?,
    val downsizedSmall: DownsizedSmallGiphy?,
    val original: OriginalGiphy?,
    val originalStill: OriginalStillGiphy?,
    val looping: LoopingGiphy?,
    val preview: PreviewGiphy?,
    val previewGif: PreviewGifGiphy?
)
