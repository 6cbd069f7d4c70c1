/*
 * Callbacks for the notification list screen: dated groups of items, a counter, empty and retry
 * states, deep links, opening a live poll, and progress indicators.
 */
package com.solviria.eventsthatflow.ui.component.notification.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.deeplink.DeepLink
import com.solviria.eventsthatflow.domain.model.NotificationItem
import com.solviria.eventsthatflow.domain.model.SeminarARSInstance

import java.util.Date

import kotlin.Pair

interface NotificationView : BaseView {
    /**
     * Each Pair holds a Date and the notification items listed under it.
     */
    fun setListData(list: List<Pair<Date, List<NotificationItem>>>)

    /**
     * Display the notification counter
     */
    fun setNotificationCounter(count: Int)
    fun refreshNotificationCount()

    fun showOptionMenu()
    fun showEmptyView()
    fun showTryAgain()
    fun executeDeeplink(deepLink: DeepLink)
    /**
     * Receives the poll instance to open, while showArsExpiredDialog covers an expired one.
     */
    fun goToLivePollingAssessmentActivity(ars: SeminarARSInstance)
    fun showArsExpiredDialog()
    fun showProgress(isShow: Boolean)
    fun showSkeleton(isShow: Boolean)
    fun showMessage(message: String)
}
