/*
 * Builds a seminar wheel link as seminarWheel/<seminarId>/<sectionCode>, with the section code
 * appended unchanged. Seminar 4 with code "abc" gives "seminarWheel/4/abc".
 */
package com.solviria.eventsthatflow.deeplink.creator

import com.solviria.eventsthatflow.resources.ResProvider

class MenuWheelDeepLinkCreator(
    resProvider: ResProvider,
    val seminarId: Long,
    val sectionCode: String
) : DeepLinkCreator(resProvider) {
    override fun setupCustomFields(deepLinkBuilder: StringBuilder): StringBuilder {
        deepLinkBuilder.append("seminarWheel/")
        deepLinkBuilder.append("$seminarId/")
        deepLinkBuilder.append(sectionCode)
        return deepLinkBuilder
    }

}
