/*
 * Builds a profile link by appending "profile/" and the user id to the base link, so user 42 gives
 * "<endpoint>://profile/42".
 */
package com.solviria.eventsthatflow.deeplink.creator

import com.solviria.eventsthatflow.resources.ResProvider

class AttendeeDeepLinkCreator(
    resProvider: ResProvider,
    private val userId: Long
) : DeepLinkCreator(resProvider) {
    override fun setupCustomFields(deepLinkBuilder: StringBuilder): StringBuilder {
        deepLinkBuilder.append("profile/")
        deepLinkBuilder.append(userId)
        return deepLinkBuilder
    }
}
