/*
 * Adapts HomePresenterOpenInboxNotification to an RxJava Consumer, so a NotificationItem source
 * can be subscribed with it; each item goes straight to its invoke.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar.presenter

import com.solviria.eventsthatflow.domain.model.NotificationItem

import io.reactivex.functions.Consumer

internal class HomePresenterOpenInboxNotificationConsumer(private val processFullNotificationModel:
                                                          HomePresenterOpenInboxNotification) :
        Consumer<NotificationItem> {
    override fun accept(fullNotification: NotificationItem) =
            processFullNotificationModel.invoke(fullNotification)
}
