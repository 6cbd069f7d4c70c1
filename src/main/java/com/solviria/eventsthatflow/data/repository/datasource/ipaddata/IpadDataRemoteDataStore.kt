/*
 * Calls IpadDataApiService and unwraps returnValue, mostly with !!, so a null result fails the
 * stream. Leads are the only call with a local effect: they are mapped with their type and swapped
 * into the lead table in one transaction. IpadDataLocalDataStore then reads those rows by type.
 */
package com.solviria.eventsthatflow.data.repository.datasource.ipaddata

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.solviria.eventsthatflow.data.api.mapper.LeadListItemModelApiMapper
import com.solviria.eventsthatflow.data.api.model.login.RegisterDeviceResultModel
import com.solviria.eventsthatflow.data.api.model.RegisteredUrlApi
import com.solviria.eventsthatflow.data.api.model.TeleconferencePersonalModelApi
import com.solviria.eventsthatflow.data.api.model.UpgradeNotificationModelApi
import com.solviria.eventsthatflow.data.api.request.RegisterDeviceLogonArgs
import com.solviria.eventsthatflow.data.api.request.StartPersonalTeleconferenceArgs
import com.solviria.eventsthatflow.data.api.service.IpadDataApiService
import com.solviria.eventsthatflow.data.database.contract.LeadListItemModelContract
import com.solviria.eventsthatflow.data.entity.LeadListItemModelEntity

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Device registration, leads, registered links, upgrade notices and personal teleconferences on
 * the server. The leads of a type fetched replace the stored leads of that type.
 */
class IpadDataRemoteDataStore(
    private val apiService: IpadDataApiService,
    private val storIOSQLite: StorIOSQLite
) {

    fun registerDevice(args: RegisterDeviceLogonArgs): Observable<RegisterDeviceResultModel> =
        apiService.registerDevice(args)
            .map { it.returnValue!! }
            .toObservable()

    /**
     * The type goes to both the server and the mapper, so each stored row carries it as part of
     * its key with the id. The delete touches only that type, so loading one type keeps the rows
     * of the others. An empty reply clears that type.
     */
    fun getExpirientBusinessLeads(seminarId: Long, getForType: Int): Observable<List<LeadListItemModelEntity>> =
        apiService.getExpirientBusinessLeads(seminarId, getForType)
            .map { LeadListItemModelApiMapper.mapList(it.returnValue?.expirientBusinessLeads, getForType) }
            .doOnSuccess { leads ->
                storIOSQLite.lowLevel().beginTransaction()
                // If the delete or the put throws, endTransaction rolls back without
                // setTransactionSuccessful. The previous leads of the type stay, and the error
                // fails the stream.
                try {
                    storIOSQLite.delete()
                        .byQuery(DeleteQuery.builder()
                            .table(LeadListItemModelContract.Request.TABLE_NAME)
                            .where("${LeadListItemModelContract.Column.LEAD_TYPE} = ?")
                            .whereArgs(getForType)
                            .build())
                        .prepare()
                        .executeAsBlocking()
                    storIOSQLite.put().objects(leads).prepare().executeAsBlocking()
                    storIOSQLite.lowLevel().setTransactionSuccessful()
                } finally {
                    storIOSQLite.lowLevel().endTransaction()
                }
            }
            .toObservable()

    /**
     * The service call is used as an Observable with no conversion. The stream fails if
     * returnValue or its registeredUrl is null.
     */
    fun getRegisteredUrl(registeredUrlID: Long, eventId: Long?, activityId: Long?): Observable<RegisteredUrlApi> =
        apiService.getRegisteredUrl(registeredUrlID, eventId, activityId)
            .map { it.returnValue!!.registeredUrl!! }

    fun checkUpgradeInfo(version: String): Observable<UpgradeNotificationModelApi> =
        apiService.checkUpgradeInfo(version)
            .map { it.returnValue!! }
            .toObservable()

    /**
     * Stays a Single, unlike most calls here. A null returnValue fails it.
     */
    fun startPersonalTeleconference(args: StartPersonalTeleconferenceArgs): Single<TeleconferencePersonalModelApi> =
        apiService.startPersonalTeleconference(args)
            .map { it.returnValue!! }
}
