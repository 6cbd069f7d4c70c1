/*
 * Builds the domain ImagesMetadataModel by mapping each of the three promo background image
 * settings with ImageSettingsModelApiMapper.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.event.ImagesMetadataModelApi
import com.solviria.eventsthatflow.domain.model.event.ImagesMetadataModel

object ImagesMetadataModelApiMapper {

    /**
     * The three settings are mapped independently and passed by name, so the order in which they
     * are computed does not matter; each must be non-null.
     */
    fun mapToDomain(api: ImagesMetadataModelApi): ImagesMetadataModel {
        val promoSiteBackgroundImage = api.promoSiteBackgroundImage.let {
            ImageSettingsModelApiMapper.mapToDomain(it)
        }
        val promoSiteIpadBackgroundImage = api.promoSiteIpadBackgroundImage.let {
            ImageSettingsModelApiMapper.mapToDomain(it)
        }
        val promoSiteIphoneBackgroundImage = api.promoSiteIphoneBackgroundImage.let {
            ImageSettingsModelApiMapper.mapToDomain(it)
        }
        return ImagesMetadataModel(
                promoSiteBackgroundImage = promoSiteBackgroundImage,
                promoSiteIphoneBackgroundImage = promoSiteIphoneBackgroundImage,
                promoSiteIpadBackgroundImage = promoSiteIpadBackgroundImage
        )
    }
}
