/*
 * Handles opening an inbox notification by resolving its deep link through the presenter's
 * deepLinkHandler and dispatching the result with presenter.executeDeepLink. An empty link, or one
 * the handler cannot resolve, sends the view to the full notification list instead. ArsQuestionSet
 * notifications with a numeric instance id that target the current seminar open the live polling
 * assessment only when an active instance with byQuestion set exists; otherwise the expired dialog
 * is shown. Analytics events go to both AppAnalytics and OutsideAnalytics, and only after a link
 * has resolved.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar.presenter

import android.net.Uri

import com.solviria.eventsthatflow.deeplink.MaterialDeepLink
import com.solviria.eventsthatflow.domain.model.NotificationItem
import com.solviria.eventsthatflow.domain.model.analytics.AppLogParams
import com.solviria.eventsthatflow.domain.types.MassNotificationType
import com.solviria.eventsthatflow.domain.utils.LivePollingArsManager
import com.solviria.eventsthatflow.utils.analytics.outside.OutsideAnalytics
import com.solviria.eventsthatflow.utils.analytics.outside.keys.OutsideLogEventKey
import com.solviria.eventsthatflow.utils.analytics.server.AppAnalytics
import com.solviria.eventsthatflow.utils.analytics.server.keys.LogEventKey

internal class HomePresenterOpenInboxNotification(private val presenter: HomePresenter) : (
        NotificationItem) -> Unit {

    override fun invoke(fullNotification: NotificationItem) {
        val deepLink = fullNotification.deepLink
        // A notification with no seminar id has its link resolved with isCompany set to true.
        val materialContext = fullNotification.seminarId == null
        // The toLongOrNull check guards the later !! and toLong calls: an id of "abc" makes this
        // false, so the ARS branch is skipped and the link is dispatched normally.
        val arsNotification = fullNotification.originalType != null &&
                fullNotification.originalType!! == "ArsQuestionSet" &&
                fullNotification.seminarArsInstanceId?.toLongOrNull() != null

        if (deepLink.isNullOrEmpty()) {
            presenter.view?.goToAllNotifications()
            return
        }

        val deepLinkLocalEntity = presenter.deepLinkHandler.getDeepLink(
                Uri.parse(fullNotification.deepLink),
                isCompany = materialContext
        )

        if (deepLinkLocalEntity != null) {
            when {
                arsNotification -> when {
                    deepLinkLocalEntity.isForCurrentSeminar() -> {
                        val activeArsInstance = LivePollingArsManager.getInstance().getActiveById(
                                fullNotification.seminarArsInstanceId!!.toLong()
                        )

                        // If no active instance has this id, or its byQuestion is not true, the
                        // chain yields null and the expired dialog is shown.
                        activeArsInstance?.takeIf { it.byQuestion == true }?.let {
                            presenter.view?.goToLivePollingAssessmentActivity(it)
                        } ?: presenter.view?.showArsExpiredDialog()
                    }
                    else -> presenter.executeDeepLink(deepLinkLocalEntity)
                }
                else -> {
                    // Only a MaterialDeepLink receives the mass notification id before it is
                    // executed.
                    if (deepLinkLocalEntity is MaterialDeepLink)
                        deepLinkLocalEntity.notificationId = fullNotification.massNotificationId
                    presenter.executeDeepLink(deepLinkLocalEntity)
                }
            }
            AppAnalytics.get().logEvent(
                    LogEventKey.APPLICATION_OPEN_NOTIFICATION,
                    AppLogParams(
                            massNotificationId = fullNotification.massNotificationId,
                            openType = MassNotificationType.HOME.value
                    )
            )
            OutsideAnalytics.get().logEvent(OutsideLogEventKey.ACTION_OPEN_NOTIFICATION)
        } else {
            presenter.view?.goToAllNotifications()
        }
    }
}
