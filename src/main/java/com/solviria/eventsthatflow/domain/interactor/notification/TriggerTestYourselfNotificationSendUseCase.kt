/*
 * Works like the full send, except that the recipient list holds only the single id returned by
 * AuthUtils.getUserId().
 */
package com.solviria.eventsthatflow.domain.interactor.notification

import com.solviria.eventsthatflow.data.api.request.TriggerMassNotificationTestArgs
import com.solviria.eventsthatflow.data.api.service.SeminarAdminApiService
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Sends a saved mass notification to the current user only, as a test; emits the server's result
 * code (0 is success).
 */
class TriggerTestYourselfNotificationSendUseCase(private val api: SeminarAdminApiService) {

    /**
     * The user id is read when react is called, not when the Single is subscribed. The call runs
     * on IO and reports on the main thread, and a null resultCode fails with a
     * NullPointerException.
     */
    fun react(notificationId: Long): Single<Int> =
        api.triggerMassNotificationTest(TriggerMassNotificationTestArgs(notificationId, listOf(AuthUtils.getUserId())))
            .map { it.resultCode!! }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
