/*
 * Turns a link whose host is communityActivityFeedThread into a single thread's feed: isValid
 * checks the host, and toModel parses the thread id from the path and opens FeedsFragment with no
 * category and the optional title.
 */
package com.solviria.eventsthatflow.deeplink

import android.content.Context
import android.net.Uri

import androidx.core.app.TaskStackBuilder

import com.solviria.eventsthatflow.ui.component.eventfeed.FeedsFragment
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.toNLong

class CompanyFeedThreadDeepLink(
    val context: Context,
    deepLink: Uri,
    val title: String?
) : DeepLink(deepLink) {

    companion object {
        @JvmStatic
        var CATEGORY = "communityActivityFeedThread"
            private set
    }

    // Path segments after the leading slash; the thread id is the second one
    private val list by lazy {
        deepLink.path!!.substring(1).split("/")
    }

    /**
     * Example: path /a/55 gives 55; a path with one segment fails on index 1, which is logged and
     * yields -1 instead of null.
     */
    private val threadId: Long by lazy {
        try {
            list[1].toNLong()
        } catch (e: Exception) {
            L.e("Something went wrong during parse threadId in $deepLink")
            L.e(e)
            -1L
        }
    }

    override suspend fun toModel(): Model = Model().apply {
        // The category is always null here, and the title may also be null.
        section = FeedsFragment.newInstance(threadId, null, true, title)
    }

    override fun isValid(): Boolean {
        return deepLink.host == CATEGORY
    }

    override val seminarId: Long get() {
        return SEMINAR_NOT_SUPPORTED
    }

    override fun toTaskStack(excludeHome: Boolean): TaskStackBuilder? {
        return null
    }
}
