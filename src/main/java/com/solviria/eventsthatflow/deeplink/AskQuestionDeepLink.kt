/*
 * Turns a deep link whose host is "askquestionallowed" into two screens for one event: the session
 * detail, then the ask-question list. The seminar and event IDs come lazily from the path
 * segments, and a failed parse is logged.
 */
package com.solviria.eventsthatflow.deeplink

import android.content.Context
import android.net.Uri
import androidx.core.app.TaskStackBuilder
import com.solviria.eventsthatflow.ui.component.askquestion.AskQuestionListFragment
import com.solviria.eventsthatflow.ui.component.sessiondetails.SessionDetailFragment
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.toNLong

class AskQuestionDeepLink(val context: Context, deepLink: Uri, val title: String?) : DeepLink(deepLink) {

    /**
     * Path segments: /{seminarId}/{eventId}
     */

    companion object {
        @JvmStatic
        var CATEGORY = "askquestionallowed"
            private set
    }

    private val list: List<String> by lazy { deepLink.path?.substring(1)?.split("/") ?: emptyList() }
    /**
     * A missing or bad second segment is logged and gives -1L.
     */
    val eventId: Long by lazy {
        try {
            list[1].toNLong()
        } catch (e: Exception) {
            L.e(e)
            -1L
        }
    }
    private val _seminarId: Long by lazy {
        try {
            list[0].toNLong()
        } catch (e: Exception) {
            L.e(e)
            SEMINAR_NOT_SUPPORTED
        }
    }

    /**
     * Only the host is compared, so a link with a bad path is still valid and opens its screens
     * with eventId -1.
     */
    override fun isValid() = deepLink.host == CATEGORY

    override suspend fun toModel(): Model {

        val model = Model()
        // The screens are listed in order, with session detail first. Both screens get the same
        // eventId and title.
        model.screens = arrayListOf(
                SessionDetailFragment.newInstance(eventId, true, false, false, title),
                AskQuestionListFragment.newInstance(eventId = eventId, title = title)
        )

        return model

    }

    override fun toTaskStack(excludeHome: Boolean): TaskStackBuilder? = null
    override val seminarId: Long
        get() = _seminarId
}
