/*
 * Callbacks a notification-creation screen implements: team and user lists, a notification to
 * edit, outcomes of send, edit and test send, progress and errors.
 */
package com.solviria.eventsthatflow.ui.component.notification.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.AttendeeTeam
import com.solviria.eventsthatflow.domain.model.MassNotification
import com.solviria.eventsthatflow.domain.model.SeminarUser

interface CreateNotificationView : BaseView {

    fun setTeams(teams: List<AttendeeTeam>)
    fun setUsers(users: List<SeminarUser>)
    fun setNotification(notification: MassNotification)
    fun sendSuccess()
    fun editSuccess()
    fun sendTestSuccess()
    fun showProgress(isShow: Boolean)
    /**
     * Both arguments have defaults, so error() alone reports a failure with no retry action.
     */
    fun error(isNoInternetError: Boolean = false, tryAgainAction: (() -> Unit)? = null)
    fun setNotificationId(notificationId: Long)
}
