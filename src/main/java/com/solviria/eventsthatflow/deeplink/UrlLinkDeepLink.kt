/*
 * Wraps any non-empty URI as a deep link whose model action is the URI itself, with an http scheme
 * added when none is present. It builds no task stack and always reports SEMINAR_NOT_SUPPORTED.
 */
package com.solviria.eventsthatflow.deeplink

import android.content.Context
import android.net.Uri
import androidx.core.app.TaskStackBuilder

class UrlLinkDeepLink(
        val context: Context,
        deepLink: Uri
) : DeepLink(deepLink) {
    companion object {
        const val CATEGORY = "custom"
    }

    override suspend fun toModel(): Model =
            Model().apply {
                action = if (deepLink.scheme == null) {
                    deepLink.buildUpon().scheme("http").build()
                } else deepLink
            }

    override fun toTaskStack(excludeHome: Boolean): TaskStackBuilder? {
        return null
    }

    override fun isValid() = deepLink.toString().isNotEmpty()

    override val seminarId: Long
        get() = SEMINAR_NOT_SUPPORTED
}
