/*
 * Calls the admin API's send endpoint with the notification and turns the response into the saved
 * id, using the API passed in through the constructor.
 */
package com.solviria.eventsthatflow.domain.interactor.notification

import com.solviria.eventsthatflow.data.api.request.MassNotificationApiModel
import com.solviria.eventsthatflow.data.api.service.SeminarAdminApiService

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Saves a mass notification and sends it to its audience; emits its id. Fails with the server's
 * message when it was not sent.
 */
class SendNotificationUseCase(private val api: SeminarAdminApiService) {

    /**
     * The work runs on Schedulers.io and results arrive on the main thread. A missing link in
     * returnValue, saveSuccess or id ends the Single with errorMessage.
     */
    fun react(notification: MassNotificationApiModel): Single<Long> =
        api.sendNotification(notification)
            .map { it.returnValue?.saveSuccess?.id ?: throw Throwable(it.errorMessage) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
