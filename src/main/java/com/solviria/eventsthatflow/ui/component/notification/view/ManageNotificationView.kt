/*
 * Callbacks for a screen listing mass notifications: a loading toggle and the list to show.
 */
package com.solviria.eventsthatflow.ui.component.notification.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.MassNotification

interface ManageNotificationView: BaseView {
    fun showLoading(isShow: Boolean)
    fun setNotifications(list: List<MassNotification>)
}
