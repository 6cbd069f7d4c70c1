/*
 * Builds content links as contentLink/<modality>/<materialId>/?seminarID=<seminarId>, with the
 * modality passed in by the caller or fixed by a subclass. The seminar id travels as a query
 * parameter after a trailing slash. For example, DigitalPrint, material 7 and seminar 3 give
 * "contentLink/DigitalPrint/7/?seminarID=3".
 */
package com.solviria.eventsthatflow.deeplink.creator

import com.solviria.eventsthatflow.domain.model.home.OpenModalityType
import com.solviria.eventsthatflow.resources.ResProvider

open class MaterialDeepLinkCreator(
    resProvider: ResProvider,
    private val seminarId: Long,
    @OpenModalityType
    private val modalityType: String,
    private val materialId: Long
) : DeepLinkCreator(resProvider) {
    override fun setupCustomFields(deepLinkBuilder: StringBuilder): StringBuilder {
        deepLinkBuilder.append("contentLink/")
        deepLinkBuilder.append("$modalityType/")
        deepLinkBuilder.append("$materialId/")
        deepLinkBuilder.append("?seminarID=$seminarId")
        return deepLinkBuilder
    }
}
