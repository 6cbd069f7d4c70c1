/*
 * Wraps the id in TriggerMassNotificationSendArgs, calls the admin API and delivers the result
 * code on the main thread.
 */
package com.solviria.eventsthatflow.domain.interactor.notification

import com.solviria.eventsthatflow.data.api.request.TriggerMassNotificationSendArgs
import com.solviria.eventsthatflow.data.api.service.SeminarAdminApiService

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Sends a saved mass notification to its audience; emits the server's result code (0 is success).
 */
class TriggerNotificationSendUseCase(private val api: SeminarAdminApiService) {

    /**
     * Because of resultCode!!, a response without a code ends the Single with a
     * NullPointerException instead of emitting.
     */
    fun react(notificationId: Long): Single<Int> =
        api.triggerMassNotificationSend(TriggerMassNotificationSendArgs(notificationId))
            .map { it.resultCode!! }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
