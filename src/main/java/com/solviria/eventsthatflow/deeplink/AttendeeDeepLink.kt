/*
 * Opens a ProfileFragment for the user ID taken from a deep link path, passing through the company
 * flag and title. The link carries no seminar, so seminarId is always SEMINAR_NOT_SUPPORTED.
 */
package com.solviria.eventsthatflow.deeplink

import android.content.Context
import android.net.Uri
import androidx.core.app.TaskStackBuilder
import com.solviria.eventsthatflow.ui.component.profile.ProfileFragment
import com.solviria.eventsthatflow.utils.extention.toNLong

class AttendeeDeepLink(val context: Context, deepLink: Uri, val title: String?, val isCompany:Boolean) : DeepLink(deepLink) {

    /**
     * Path: /{userId}
     */

    companion object {
        @JvmStatic
        var CATEGORY = "profile"
            private set
    }

    /**
     * Every "/" is removed before parsing. So "/42" gives 42, "/4/2" also gives 42, and a null
     * path gives -1.
     */
    private val userId: Long by lazy {
        deepLink.path?.replace("/", "")?.toNLong() ?: -1
    }

    /**
     * The -1 fallback from a null path is the case rejected here.
     */
    override fun isValid() = userId != -1L

    override suspend fun toModel(): Model {

        val model = Model()
        model.screen = ProfileFragment.newInstance(profileId = userId, isCompany = isCompany, title = title)

        return model

    }

    override fun toTaskStack(excludeHome: Boolean): TaskStackBuilder? = null
    override val seminarId: Long
        get() = SEMINAR_NOT_SUPPORTED
}
