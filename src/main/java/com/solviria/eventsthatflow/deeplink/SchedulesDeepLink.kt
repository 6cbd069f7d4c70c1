/*
 * Routes a link either to a session detail screen or to the schedule section, depending on whether
 * an event id can be read from the first path segment. The seminar id is chosen by priority: from
 * the seminarID query parameter only when no event id was found, otherwise from the second path
 * segment, else SEMINAR_NOT_SUPPORTED. Both values are lazy, and seminarID reads eventId, so the
 * event id is always parsed first. isValid accepts any link with a non-empty host.
 */
package com.solviria.eventsthatflow.deeplink

import android.content.Context
import android.net.Uri
import androidx.core.app.TaskStackBuilder
import com.solviria.eventsthatflow.ui.component.schedule.ScheduleFragment
import com.solviria.eventsthatflow.ui.component.sessiondetails.SessionDetailFragment
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.toNLong

class SchedulesDeepLink(val context: Context, deepLink: Uri, val title: String?) : DeepLink(deepLink) {

    private val eventId by lazy {
        try {
            // For path /15/3 this drops the leading slash and takes "15"; a null or empty path
            // throws and gives null.
            deepLink.path!!.substring(1).split("/")[0].toNLong()
        } catch (ex: Exception){
            L.e(ex)
            null
        }
    }

    private val seminarID by lazy {
        // This local holds the query value and shadows the property, so this.eventId is needed to
        // reach the id parsed from the path.
        val eventId = deepLink.getQueryParameter("seminarID")
        try {
            if(this.eventId==null && eventId!=null && eventId.isNotEmpty())
                eventId.toNLong()
            else if(this.eventId!=null)
                // With /15/3 the seminar id is 3, and any seminarID query is ignored; a path with
                // only one segment throws on index 1 and gives SEMINAR_NOT_SUPPORTED.
                deepLink.path!!.substring(1).split("/")[1].toNLong()
            else
                SEMINAR_NOT_SUPPORTED
        } catch (ex:java.lang.Exception){
            SEMINAR_NOT_SUPPORTED
        }
    }
    override suspend fun toModel(): Model {
        val result = Model()
        if(eventId!=null){
            // The !! is needed because a delegated property cannot be smart-cast after the null
            // check.
            result.screen = SessionDetailFragment.newInstance(eventId!!, title = title)
        } else {
            result.section = ScheduleFragment.newInstance(title=title)
        }
        return result
    }

    override fun isValid(): Boolean = !deepLink.host.isNullOrEmpty()

    override fun toTaskStack(excludeHome: Boolean): TaskStackBuilder? = null

    override val seminarId: Long get() = seminarID

    companion object {
        @JvmStatic
        val CATEGORY = "event"
    }
}
