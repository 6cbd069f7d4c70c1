/*
 * Copies the four welcome-letter fields from the API object into the entity, returning null when
 * the API object is null.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.WelcomeLetterApi
import com.solviria.eventsthatflow.data.entity.WelcomeLetterEntity

object WelcomeLetterApiMapper {

    fun map(letterApi: WelcomeLetterApi?) = letterApi?.let {
        WelcomeLetterEntity(
            header = letterApi.header,
            subHeader = letterApi.subHeader,
            iconPath = letterApi.iconPath,
            letterPdfPath = letterApi.letterPdfPath
        )
    }

}
