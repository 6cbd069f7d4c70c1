/*
 * Uploads queued analytics log rows from a local SQLite table once at least ten are waiting,
 * sending one request for each distinct logger URL. A group whose request succeeds is deleted from
 * the queue, while a failed group stays queued for a later run. The combined Observable emits true
 * only when every group succeeded. The queue read runs synchronously on the calling thread, while
 * the uploads are subscribed on a new thread and observed on the Android main thread.
 */
package com.solviria.eventsthatflow.domain.interactor.analytics

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.solviria.eventsthatflow.data.api.WebApiResultCode
import com.solviria.eventsthatflow.data.api.mapper.anlytics.UserActionLogBuilderGenericParametersApiMapper
import com.solviria.eventsthatflow.data.api.service.AppAnalyticsApiService
import com.solviria.eventsthatflow.data.entity.AppLogSyncQueueItemEntity
import com.solviria.eventsthatflow.utils.L

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SyncAppActionLogUseCase(
        private val logApiService: AppAnalyticsApiService,
        private val storIOSQLite: StorIOSQLite
) {

    fun synchronizeActionLog(): Observable<Boolean> {
        val elementsToSync = storIOSQLite.get()
                .listOfObjects(AppLogSyncQueueItemEntity::class.java)
                .withQuery(Query.builder()
                                   .table("app_log_data_queue")
                                   .build())
                .prepare()
                .executeAsBlocking() ?: emptyList()
        L.d("AppAnalytics: Sync job service get sync queue items: $elementsToSync")

        // Below the threshold nothing is sent and false is emitted: for example, 9 queued rows
        // give false, while 10 rows go on to upload.
        if (elementsToSync.size < MIN_ITEMS_TO_SEND)
            return Observable.just(false)

        val itemsGroup = mutableMapOf<String, MutableList<AppLogSyncQueueItemEntity>>()

        elementsToSync.forEach {
            // A row with a null loggerUrl throws here, before any request is built.
            itemsGroup.getOrPut(it.loggerUrl!!) { mutableListOf() }.add(it)
        }

        L.d("AppAnalytics: Sync job service create sync queue items groups: $itemsGroup")
        // This list can never be empty, because at least ten rows form at least one group, so the
        // zip below emits exactly once. An error in any upload ends the stream with onError
        // instead of emitting false.
        val callList = mutableListOf<Observable<Boolean>>()

        itemsGroup.keys.forEach {
            val objectsToSend = itemsGroup[it] ?: emptyList()
            callList.add(sendLogg(it, objectsToSend))
        }

        // Succeeds only when every logger group was sent successfully
        return Observable
                .zip(callList) { it.map { it as Boolean }.reduce { acc, current -> acc && current } }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Maps every row to its API form and sends them in one request to the given URL. Only the
     * SUCCESS result code deletes exactly these rows, inside a transaction, before true is
     * emitted.
     */
    private fun sendLogg(loggerUrl: String, data: List<AppLogSyncQueueItemEntity>): Observable<Boolean> {
        return logApiService.saveUserActionLog(
                data.map { UserActionLogBuilderGenericParametersApiMapper.mapFromEntity(it) },
                loggerUrl
        )
                .toObservable()
                .flatMap {
                    return@flatMap if (it.resultCode == WebApiResultCode.SUCCESS.value) {
                        storIOSQLite.delete()
                                .objects(data)
                                .useTransaction(true)
                                .prepare()
                                .executeAsBlocking()

                        L.d("AppAnalytics: Sync job service send items group log success")
                        Observable.just(true)
                    } else {
                        L.d("AppAnalytics: Sync job service send items group log failure, message: ${it.errorMessage}")
                        Observable.just(false)
                    }
                }
    }

    companion object {
        /**
         * The threshold counts all queued rows together, not the rows for each logger URL.
         */
        private const val MIN_ITEMS_TO_SEND = 10
    }
}
