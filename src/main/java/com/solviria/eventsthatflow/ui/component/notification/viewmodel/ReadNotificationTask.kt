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
     * Runs on the Timer thread. The live queue is passed in, not a copy, and the result is handled
     * on the main thread.
     */
    override fun run() {
        viewModel.setNotificationsReadStateUseCase
            .react(viewModel.notificationsToReadQueue)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ReadNotificationsSuccessHandler(this), ReadNotificationErrorLogger)
            .also { viewModel.disposables += it }
    }
}
