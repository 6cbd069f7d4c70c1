package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/** Giphy images response model */
data class GiphyImageApi(
    @SerializedName("fixed_height") val fixedHeight: FixedHeightGiphyApi?,
    @SerializedName("fixed_height_still") val fixedHeightStill: FixedHeightStillGiphyApi?,
    @SerializedName(
        "fixed_height_downsampled"
    ) val fixedHeightDownsampled: FixedHeightDownsampledGiphyApi?,
    @SerializedName("fixed_width") val fixedWidth: FixedWidthGiphyApi?,
    @SerializedName("fixed_width_still") val fixedWidthStill: FixedWidthStillGiphyApi?,
    @SerializedName(
        "fixed_width_downsampled"
    ) val fixedWidthDownsampled: FixedWidthDownsampledGiphyApi?,
    @SerializedName("fixed_height_small") val fixedHeightSmall: FixedHeightSmallGiphyApi?,
    @SerializedName(
        "fixed_height_small_still"
    ) val fixedHeightSmallStill: FixedHeightSmallStillGiphyApi?,
    @SerializedName("fixed_width_small") val fixedWidthSmall: FixedWidthSmallGiphyApi?,
    @SerializedName(
        "fixed_width_small_still"
    ) val fixedWidthSmallStill: FixedWidthSmallStillGiphyApi?,
    @SerializedName("downsized") val downsized: DownsizedGiphyApi?,
    @SerializedName("downsized_still") val downsizedStill: DownsizedStillGiphyApi?,
    @SerializedName("downsized_large") val downsizedLarge: DownsizedLargeGiphyApi?,
    @SerializedName("downsized_medium") val downsizedMedium: DownsizedMediumGiphyApi?,
    @SerializedName("downsized_small") val downsizedSmall: DownsizedSmallGiphyApi?,
    @SerializedName("original") val original: OriginalGiphyApi?,
    @SerializedName("original_still") val originalStill: OriginalStillGiphyApi?,
    @SerializedName("looping") val looping: LoopingGiphyApi?,
    @SerializedName("preview") val preview: PreviewGiphyApi?,
    @SerializedName("preview_gif") val previewGif: PreviewGifGiphyApi?,
)
