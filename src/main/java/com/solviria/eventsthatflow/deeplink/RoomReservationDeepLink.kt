/*
 * Turns a roomReservation link into a destination: toModel reads a booking id from the path and
 * puts an appointment detail screen on the returned Model, falling back to the appointments list
 * section when the path cannot be read. The seminar id is read lazily from the seminarID query
 * parameter, isValid accepts only links whose host equals CATEGORY, and no task stack is built.
 */
package com.solviria.eventsthatflow.deeplink

import android.content.Context
import android.net.Uri
import androidx.core.app.TaskStackBuilder
import com.solviria.eventsthatflow.ui.component.appointment.AppointmentsFragment
import com.solviria.eventsthatflow.ui.component.appointmentdetail.AppointmentDetailFragment
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.toNLong

class RoomReservationDeepLink(val context: Context, deepLink: Uri, val title: String?) : DeepLink(deepLink) {

    /**
     * Resolved on first read; a missing parameter or any exception while parsing yields
     * SEMINAR_NOT_SUPPORTED.
     */
    private val seminarID by lazy {
        try {
            deepLink.getQueryParameter("seminarID")?.toNLong() ?: SEMINAR_NOT_SUPPORTED
        } catch (ex: Exception){
            L.e(ex)
            SEMINAR_NOT_SUPPORTED
        }
    }
    override suspend fun toModel(): Model {
        val res = Model()
        try {
            // Every slash is removed, so /42 and /42/ both give "42", while /42/7 becomes "427"; a
            // null path or a null result throws and sends control to the catch.
            val roomBookingId = deepLink.path!!.replace("/", "").toNLong()!!
            res.screen = AppointmentDetailFragment.newInstance(
                roomBookingId,
                title = title
            )
        } catch (ex: Exception){
            res.section = AppointmentsFragment.newInstance(title = title)
        }
        return res
    }

    override fun isValid(): Boolean {
        return deepLink.host==CATEGORY
    }

    override fun toTaskStack(excludeHome: Boolean): TaskStackBuilder? = null

    override val seminarId: Long get() = seminarID

    companion object {
        @JvmStatic
        val CATEGORY = "roomReservation"
    }
}
