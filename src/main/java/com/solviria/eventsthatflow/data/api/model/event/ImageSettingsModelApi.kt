package com.solviria.eventsthatflow.data.api.model.event

import com.google.gson.annotations.SerializedName

/**
 * Server-side image settings: size limits, cropping, quality and file size.
 */
data class ImageSettingsModelApi(
    @SerializedName("FixedWidth") val fixedWidth: Int,
    @SerializedName("FixedHeight") val fixedHeight: Int,
    @SerializedName("AspectRatioWidth") val aspectRatioWidth: Int,
    @SerializedName("AspectRatioHeight") val aspectRatioHeight: Int,
    @SerializedName("MaxWidth") val maxWidth: Int,
    @SerializedName("MaxHeight") val maxHeight: Int,
    @SerializedName("PreferredWidth") val preferredWidth: Int,
    @SerializedName("PreferredHeight") val preferredHeight: Int,
    @SerializedName("MinWidth") val minWidth: Int,
    @SerializedName("MinHeight") val minHeight: Int,
    @SerializedName("ResizeMethodType") val resizeMethod: String,
    @SerializedName("Crop") val crop: Boolean,
    @SerializedName("IgnoreCropSizeRestrictionsInUi") val ignoreCropSizeRestrictionsInUi: Boolean,
    @SerializedName("Quality") val quality: Int,
    @SerializedName("MaxFileSizeInKb") val maxFileSizeInKb: Int,
    @SerializedName("SuggestedText") val suggestedText: String,
)
