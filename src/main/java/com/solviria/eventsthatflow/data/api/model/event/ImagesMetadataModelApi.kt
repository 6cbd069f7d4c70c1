/*
 * Gson-mapped event metadata holding the promo site's background image settings for three device
 * variants.
 */
package com.solviria.eventsthatflow.data.api.model.event

import com.google.gson.annotations.SerializedName

/**
 * Each field binds to one capitalized JSON key, is non-null and has no default.
 */
data class ImagesMetadataModelApi(
    @SerializedName("PromoSiteBackgroundImage") val promoSiteBackgroundImage: ImageSettingsModelApi,
    @SerializedName("PromoSiteIphoneBackgroundImage") val promoSiteIphoneBackgroundImage: ImageSettingsModelApi,
    @SerializedName("PromoSiteIpadBackgroundImage") val promoSiteIpadBackgroundImage: ImageSettingsModelApi
)
