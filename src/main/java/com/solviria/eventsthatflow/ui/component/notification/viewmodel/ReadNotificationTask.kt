package com.solviria.eventsthatflow.ui.component.notification.viewmodel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign

import java.util.TimerTask

/**
 * One-shot timer task that sends the queued keys as read.
 */
class ReadNotificationTask(
    internal val viewModel: NotificationsViewModel
) : TimerTask() {

    /**
     * Runs on the Timer thread. A copy of the queue is sent, and the result is handled on the main
     * thread.
     */
    override fun run() {
        val keys = viewModel.notificationsToReadQueue.toSet()
        viewModel.setNotificationsReadStateUseCase
            .react(keys)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ReadNotificationsSuccessHandler(this, keys), ReadNotificationErrorLogger)
            .also { viewModel.disposables += it }
    }
}
