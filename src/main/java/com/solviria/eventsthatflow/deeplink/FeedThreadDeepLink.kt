/*
 * Resolves a feed-thread link into a FeedsFragment section. Path segments are parsed lazily: the
 * second is the thread id, and the seminar id comes from a seminarID query parameter when one is
 * present, otherwise from the first segment. Parse failures are logged and replaced by -1 or
 * SEMINAR_NOT_SUPPORTED rather than thrown.
 */
package com.solviria.eventsthatflow.deeplink

import android.content.Context
import android.net.Uri
import androidx.core.app.TaskStackBuilder
import com.solviria.eventsthatflow.ui.component.eventfeed.FeedsFragment
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.toNLong

class FeedThreadDeepLink(
    val context: Context,
    deepLink: Uri,
    val title: String?
) : DeepLink(deepLink) {
    private val list: List<String> by lazy {
        // Drops the leading slash, so /12/34 gives [12, 34]. A null path throws here, and
        // threadId's try block catches it.
        deepLink.path!!.substring(1).split("/")
    }
    private val threadId: Long by lazy {
        try {
            list[1].toNLong()
        } catch (e: Exception) {
            L.e("Something went wrong during parse threadId in $deepLink")
            L.e(e)
            -1L
        }
    }
    private val _seminarId: Long by lazy {
        try {
            // This is only a substring check on the raw query, so ?seminarID=5 takes the parameter
            // branch.
            if (deepLink.query?.contains("seminarID") == true) {
                deepLink.getQueryParameter("seminarID")?.toNLong() ?: SEMINAR_NOT_SUPPORTED
            } else {
                deepLink.path?.substring(1)?.split("/")?.get(0)?.toNLong() ?: SEMINAR_NOT_SUPPORTED
            }
        } catch (e: Exception) {
            L.e("Something went wrong during parse seminar id from $deepLink")
            L.e(e)
            SEMINAR_NOT_SUPPORTED
        }
    }

    override suspend fun toModel(): Model {
        val sectionToOpen = Model()
        // In the seminarID branch threadId is never read, so its lazy parse never runs.
        sectionToOpen.section = if (deepLink.query?.contains("seminarID") == true) {
            FeedsFragment.newInstance(title = title)
        } else {
            FeedsFragment.newInstance(threadId, title = title)
        }
        return sectionToOpen
    }

    override fun toTaskStack(excludeHome: Boolean): TaskStackBuilder? {
        return null
    }

    override fun isValid(): Boolean {
        return deepLink.host == CATEGORY
    }

    override val seminarId: Long get() {
        return _seminarId
    }

    companion object {
        @JvmStatic
        val CATEGORY = "seminarActivityFeedThread"
    }
}
