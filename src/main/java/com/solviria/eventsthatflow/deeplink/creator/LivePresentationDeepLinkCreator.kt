/*
 * Builds a live presentation link by appending
 * seminareventpresentation/<seminarId>/<presentationId> to the base link. For seminar 5 and
 * presentation 9 the suffix is "seminareventpresentation/5/9".
 */
package com.solviria.eventsthatflow.deeplink.creator

import com.solviria.eventsthatflow.resources.ResProvider

class LivePresentationDeepLinkCreator(
    resProvider: ResProvider,
    private val seminarId: Long,
    private val presentationId: Long
) : DeepLinkCreator(resProvider) {
    override fun setupCustomFields(deepLinkBuilder: StringBuilder): StringBuilder {
        deepLinkBuilder.append("seminareventpresentation/")
        deepLinkBuilder.append("$seminarId/")
        deepLinkBuilder.append(presentationId.toString())
        return deepLinkBuilder
    }
}
