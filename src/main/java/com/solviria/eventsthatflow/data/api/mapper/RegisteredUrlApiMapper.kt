/*
 * Converts a registered URL from API form to domain form. The url and the name are copied, and the
 * type strings are parsed with the extension parsers.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.RegisteredUrlApi
import com.solviria.eventsthatflow.data.entity.mapper.parseToApplyAdditionalLogicTypes
import com.solviria.eventsthatflow.data.entity.mapper.parseToWebsiteType
import com.solviria.eventsthatflow.domain.model.material.RegisteredUrl

object RegisteredUrlApiMapper {

    fun mapToDomain(
        model: RegisteredUrlApi
    ): RegisteredUrl {
        return with(model) {
            // A missing navigation flag becomes false, while missing type fields stay null and are
            // not parsed.
            RegisteredUrl(
                url = url,
                name = name,
                showExtendedNavigationButtons = showExtendedNavigationButtons ?: false,
                applyAdditionalLogicType = applyAdditionalLogicType?.parseToApplyAdditionalLogicTypes(),
                websiteType = websiteType?.parseToWebsiteType()
            )
        }
    }

}
