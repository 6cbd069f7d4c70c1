/*
 * Records a user action event and uploads it together with events already waiting in the local
 * SQLite table "app_log_data_queue", but only once at least ten are pending. logAppEvent stamps
 * the event with the user id and the current UTC time, then reads the queue and adds the new event
 * to that list in memory. The list is then either sent or rejected as too small. Sending groups
 * the events by logger URL, and each group is posted separately; after a group succeeds, its rows
 * are deleted from the queue. A missing connection or too small a batch stores the new event in
 * the queue, while any other error is only logged.
 */
package com.solviria.eventsthatflow.domain.interactor.analytics

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.solviria.eventsthatflow.data.api.WebApiResultCode
import com.solviria.eventsthatflow.data.api.mapper.anlytics.UserActionLogBuilderGenericParametersApiMapper
import com.solviria.eventsthatflow.data.api.request.UserActionLogBuilderGenericParametersApi
import com.solviria.eventsthatflow.data.api.service.AppAnalyticsApiService
import com.solviria.eventsthatflow.data.entity.AppLogSyncQueueItemEntity
import com.solviria.eventsthatflow.data.repository.datasource.userprofile.CurrentUserProfileLocalDataStore
import com.solviria.eventsthatflow.data.util.DateParameter
import com.solviria.eventsthatflow.data.util.toObservableList
import com.solviria.eventsthatflow.domain.model.analytics.AppLogParams
import com.solviria.eventsthatflow.retrofit.NoInternetConnectionException
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.analytics.server.keys.LogEventKey
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class LogAppActionUseCase(private val apiService: AppAnalyticsApiService,
                          private val userLocalDataStore: CurrentUserProfileLocalDataStore,
                          private val storIOSQLite: StorIOSQLite) {

    fun logAppEvent(eventActionKey: LogEventKey, eventParams: AppLogParams) {
        val apiLog = UserActionLogBuilderGenericParametersApiMapper.map(eventParams)
        val loggerUrl = eventActionKey.loggerType.loggerUrlPart

        apiLog.actionType = eventActionKey.actionKey
        // blockingFirst blocks the calling thread until the user profile store emits an id.
        apiLog.actionUserId = userLocalDataStore.userId().blockingFirst()
        apiLog.actionDateTime = DateParameter(DateTime.now(DateTimeZone.UTC).toDate()).toString()

        val logItem = UserActionLogBuilderGenericParametersApiMapper.mapToEntity(apiLog, loggerUrl)

        getAppEventsFromSyncQueue()
                .map {
                    // The new event is not written to the table here, so a successful send uploads
                    // it without it ever having been stored.
                    it + listOf(logItem)
                }
                .flatMap {
                    // Queued events are sent only once at least 10 have accumulated
                    if(it.size < 10)
                        // Throwing inside flatMap routes to the error handler below. For example,
                        // 8 queued plus the new one makes 9, so the event is queued; with 9 queued
                        // the total is 10, which is sent.
                        throw NotEnoughItemsToInvokeAction()
                    else
                        syncQueueItemsWithServer(it)
                }
                .subscribe(
                        {
                            L.d("AppLog: Success log events!")
                        },
                        {
                            when(it) {
                                is NoInternetConnectionException -> {
                                    L.d("AppLog: Put event to sync queue. Not Internet!")
                                    // Queued events are picked up by the next logAppEvent call
                                    // that reaches ten.
                                    putAppEventToSyncQueue(logItem)
                                }

                                is NotEnoughItemsToInvokeAction -> {
                                    L.d("AppLog: Put event to sync queue. Not enough items!")
                                    putAppEventToSyncQueue(logItem)
                                }

                                else -> {
                                    // Other failures, such as a non-success result code, drop the
                                    // new event; rows already queued stay in the table.
                                    L.d("AppLog: Failure to send log. Error message: ${it.message}")
                                    L.e(it)
                                }
                            }
                        }
                )
    }

    /**
     * Each groupBy group is collected into one list that shares a loggerUrl, and every list is
     * posted through flatMapSingle. An error from any group fails the returned Single.
     */
    private fun syncQueueItemsWithServer(logItems: List<AppLogSyncQueueItemEntity>): Single<Unit> {
        return Observable.fromIterable(logItems)
            .map {
                UserActionLogBuilderGenericParametersApiMapper.mapFromEntity(it)
            }
            .groupBy {
                it.loggerUrl
            }
            .flatMap {
                it.toObservableList()
            }
            .filter {
                it.isNotEmpty()
            }
            .doOnError {
                L.d("AppLog: After grouping error!")
            }
            .doOnNext {
                L.d("AppLog: Process goruped items, key: ${it.first().loggerUrl!!}")
            }
            .flatMapSingle {
                sendLogItemsToServer(it)
            }
            .reduce { _, _ -> }
            .toSingle()
            .doOnError {
                L.d("AppLog: Error log 1!")
            }

    }

    private fun sendLogItemsToServer(logItems: List<UserActionLogBuilderGenericParametersApi>):Single<Unit> {
        // Relies on a non-empty list, which the filter in syncQueueItemsWithServer ensures, and on
        // a non-null loggerUrl.
        val loggerUrl = logItems.first().loggerUrl!!

        return apiService.saveUserActionLog(logItems, loggerUrl)
                .map {
                    // A missing result code is treated as a failure as well, and the server's
                    // errorMessage becomes the exception message.
                    if (it.resultCode == null || it.resultCode != WebApiResultCode.SUCCESS.value)
                        throw Exception(it.errorMessage)
                    else
                        Unit
                }
                .doOnSuccess {
                    // Clears every queued row with this logger URL, not only the rows in this
                    // request.
                    deleteLogItemsFromQueue(logItems.first().loggerUrl!!)
                }
                .subscribeOn(Schedulers.io())
                .doOnSuccess {
                    L.d("AppLog: Log items by loggerUrl: ${logItems.first().loggerUrl!!} SUCCESS synchronized with server")
                }
                .doOnError {
                    L.d("AppLog: Log items by loggerUrl: ${logItems.first().loggerUrl!!} ERROR synchronized with server")
                }
    }

    private fun deleteLogItemsFromQueue(logItemsLoggerUrl: String) {
        // executeAsBlocking runs the delete synchronously on whichever thread delivers the
        // success.
        val deletedCount = storIOSQLite.delete()
                .byQuery(DeleteQuery.builder()
                        .table("app_log_data_queue")
                        .where("logger_url = ?")
                        .whereArgs(logItemsLoggerUrl)
                        .build())
                .prepare()
                .executeAsBlocking()
                .numberOfRowsDeleted()

        L.d("AppLog: Delete log items by loggerUrl: ${logItemsLoggerUrl}, deleted count: ${deletedCount}")
    }

    private fun getAppEventsFromSyncQueue(): Single<List<AppLogSyncQueueItemEntity>> {
        // The query has no where clause, so every queued row is loaded, whatever its logger URL.
        return storIOSQLite.get().listOfObjects(AppLogSyncQueueItemEntity::class.java)
                .withQuery(Query.builder()
                        .table("app_log_data_queue")
                        .build())
                .prepare()
                .asRxSingle()
                .subscribeOn(Schedulers.io())
                .doOnError {
                    L.d("AppLog: Getting log items from local queue error!")
                }
                .doOnSuccess {
                    L.d("AppLog: Get log items from local queue, count: ${it.size}")
                }
    }

    private fun putAppEventToSyncQueue(logItem: AppLogSyncQueueItemEntity) {
        // Storage errors are caught and logged so that they never escape the subscriber's error
        // callback; in that case the event is lost.
        try {
            storIOSQLite.put()
                    .`object`(logItem)
                    .prepare()
                    .executeAsBlocking()
        }
        catch (exc: Exception) {
            L.d("AppLog: Put event to sync queue error: ${exc.message}")
        }
    }
}
