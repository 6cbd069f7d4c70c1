/*
 * Parses a live-polling question-set deep link into IDs taken from its path segments, and opens a
 * LivePollingAssessmentFragment for it. Each ID is read lazily from a shared segment list, and a
 * missing or unparsable segment gives a fallback value. isValid() relies on those fallbacks to
 * reject links. The companion object rewrites a server notification link into this class's
 * category and appends the instance ID as the last segment.
 */
package com.solviria.eventsthatflow.deeplink

import android.content.Context
import android.net.Uri
import androidx.core.app.TaskStackBuilder
import com.solviria.eventsthatflow.push_notificaion.model.PushNotificationDeepLinkARSQuestionSet
import com.solviria.eventsthatflow.ui.component.material.livepolling.LivePollingAssessmentFragment
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.toNLong
import org.apache.commons.lang3.text.StrBuilder

class ARSQuestionSetDeepLink(val context: Context, deepLink: Uri, val title: String?) : com.solviria.eventsthatflow.deeplink.DeepLink(deepLink) {

    /**
     * {scheme}://{host}/{seminarId}/{eventId}/{questionId}/{seminarARSInstanceId}
     */

    companion object {
        @JvmStatic
        var CATEGORY = "ars_eventmaterialquestionset"
            private set

        fun createFixedDeepLink(deepLinkNotification: PushNotificationDeepLinkARSQuestionSet, serverArsDeepLinkCategory: String): String {
            val builder = StrBuilder(deepLinkNotification.deepLink?.replace(serverArsDeepLinkCategory, CATEGORY))
            builder.append("/".plus(deepLinkNotification.seminarARSInstanceId))
            return builder.toString()
        }
    }

    /**
     * The leading slash is dropped before splitting, so the path "/12/34/56/abc" gives ["12",
     * "34", "56", "abc"].
     */
    private val list: List<String> by lazy { deepLink.path?.substring(1)?.split("/") ?: emptyList() }

    /**
     * The catch also covers paths that are too short, where list[0] throws an index error. That
     * failure is logged, and the seminar falls back to SEMINAR_NOT_SUPPORTED.
     */
    private val _seminarId: Long by lazy {
        try {
            list[0].toNLong()
        } catch (e: Exception) {
            L.e(e)
            SEMINAR_NOT_SUPPORTED
        }
    }
    val _eventId: Long? by lazy {
        try {
            list[1].toNLong()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * -1L marks a missing or bad question ID, and isValid() checks for it.
     */
    val _questionId: Long by lazy {
        try {
            list[2].toNLong()
        } catch (e: Exception) {
            -1L
        }
    }

    /**
     * A missing fourth segment gives an empty string, and isValid() does not reject it.
     */
    val _seminarARSInstanceId: String by lazy {
        try {
            list[3]
        } catch (e: Exception) {
            ""
        }
    }

    override suspend fun toModel(): Model {
        val model = Model()
        model.screen = LivePollingAssessmentFragment.newInstance(seminarId,_questionId, _seminarARSInstanceId, _eventId, title)
        return model
    }


    override val seminarId: Long
        get() = _seminarId

    /**
     * Only the event and question IDs are checked here. The seminar ID and the instance ID can
     * still hold their fallback values.
     */
    override fun isValid() = !deepLink.path.isNullOrEmpty() && list.isNotEmpty() && _eventId != null &&_questionId != -1L


    override fun toTaskStack(excludeHome: Boolean): TaskStackBuilder? = null
}
