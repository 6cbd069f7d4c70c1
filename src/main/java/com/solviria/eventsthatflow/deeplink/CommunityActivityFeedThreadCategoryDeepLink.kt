/*
 * Turns a link whose host is communityActivityFeedThreadCategory into a feed screen: isValid
 * checks the host, and toModel reads a thread id and a category id from the path and passes both
 * to FeedsFragment. The link offers no seminar and no task stack.
 */
package com.solviria.eventsthatflow.deeplink

import android.content.Context
import android.net.Uri

import androidx.core.app.TaskStackBuilder

import com.solviria.eventsthatflow.ui.component.eventfeed.FeedsFragment
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.toNLong

class CommunityActivityFeedThreadCategoryDeepLink(val context: Context, deepLink: Uri) : DeepLink(deepLink) {

    companion object {
        @JvmStatic
        var CATEGORY = "communityActivityFeedThreadCategory"
            private set
    }

    // Path segments after the leading slash: threadId/categoryId
    private val list by lazy {
        deepLink.path!!.substring(1).split("/")
    }

    /**
     * Example: path /12/34 gives list [12, 34], so this reads 34; for /12 the index fails, which
     * is logged and yields null.
     */
    private val categoryId: Long? by lazy {
        try {
            list[1].toNLong()
        } catch (e: Exception) {
            L.e("Something went wrong during parse categoryId in $deepLink")
            L.e(e)
            null
        }
    }

    /**
     * A failure here, including a missing path, is logged and gives null too.
     */
    private val threadId: Long? by lazy {
        try {
            list[0].toNLong()
        } catch (e: Exception) {
            L.e("Something went wrong during parse threadId in $deepLink")
            L.e(e)
            null
        }
    }

    override suspend fun toModel(): Model = Model().apply {
        section = FeedsFragment.newInstance(threadId, categoryId, true)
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
