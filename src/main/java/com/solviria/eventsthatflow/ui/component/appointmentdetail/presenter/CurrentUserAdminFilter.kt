/*
 * Maps a Seminar to the isCurrentUserAdmin helper's verdict for it; apply returns a non-null
 * Boolean even though the interface declares Boolean?.
 */
package com.solviria.eventsthatflow.ui.component.appointmentdetail.presenter

import com.solviria.eventsthatflow.domain.model.Seminar
import com.solviria.eventsthatflow.utils.extention.isCurrentUserAdmin
import io.reactivex.functions.Function

internal object CurrentUserAdminFilter : Function<Seminar, Boolean?> {
    override fun apply(seminar: Seminar): Boolean {
        return isCurrentUserAdmin(seminar)
    }
}
