/*
 * Converts API image settings into the domain ImageSettingsModel. Size limits, crop and quality
 * fields are copied directly, and only the resize method is parsed into its domain type.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.event.ImageSettingsModelApi
import com.solviria.eventsthatflow.data.entity.mapper.parseToResizeMethodType
import com.solviria.eventsthatflow.domain.model.event.ImageSettingsModel

object ImageSettingsModelApiMapper {

    /**
     * resizeMethod goes through parseToResizeMethodType; every other field is copied under the
     * same name, so new fields must be added on both sides.
     */
    fun mapToDomain(
            api: ImageSettingsModelApi
    ) = ImageSettingsModel(
            fixedWidth = api.fixedWidth,
            fixedHeight = api.fixedHeight,
            aspectRatioWidth = api.aspectRatioWidth,
            aspectRatioHeight = api.aspectRatioHeight,
            maxWidth = api.maxWidth,
            maxHeight = api.maxHeight,
            preferredWidth = api.preferredWidth,
            preferredHeight = api.preferredHeight,
            minWidth = api.minWidth,
            minHeight = api.minHeight,
            resizeMethod = api.resizeMethod.parseToResizeMethodType(),
            crop = api.crop,
            ignoreCropSizeRestrictionsInUi = api.ignoreCropSizeRestrictionsInUi,
            quality = api.quality,
            maxFileSizeInKb = api.maxFileSizeInKb,
            suggestedText = api.suggestedText
    )

}
