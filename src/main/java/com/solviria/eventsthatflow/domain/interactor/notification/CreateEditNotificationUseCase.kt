/*
 * Hands the notification to the admin API's save call on an IO thread and delivers the saved id,
 * or an error, on the main thread.
 */
package com.solviria.eventsthatflow.domain.interactor.notification

import com.solviria.eventsthatflow.data.api.request.MassNotificationApiModel
import com.solviria.eventsthatflow.data.api.service.SeminarAdminApiService

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Saves a mass notification (new or edited) without sending it; emits its id. Fails with the
 * server's message when it was not saved.
 */
class CreateEditNotificationUseCase : KoinComponent {

    /**
     * Koin resolves this lazily on first use because the class has no constructor parameters, so a
     * SeminarAdminApiService binding must exist by then.
     */
    private val api: SeminarAdminApiService by inject()

    /**
     * A null returnValue, saveSuccess or id becomes a Throwable carrying errorMessage, so the
     * Single fails instead of emitting.
     */
    fun react(notification: MassNotificationApiModel): Single<Long> =
        api.saveNotification(notification)
            .map { it.returnValue?.saveSuccess?.id ?: throw Throwable(it.errorMessage) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
