/*
 * Serves device registration, lead lists, registered URLs, upgrade checks and personal
 * teleconferences by delegating to a remote and a local data store. Registration is the only call
 * that writes to the preferences: after mapping the remote result, it stores the token, the user
 * profile and the registration result, so later code can read them. Lead loading merges the local
 * cache with the remote list and emits each non-empty list as it arrives. The other methods map
 * remote responses to domain models or pass local queries straight through.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.api.mapper.RegisterDeviceResultModelApiMapper
import com.solviria.eventsthatflow.data.api.mapper.RegisteredUrlApiMapper
import com.solviria.eventsthatflow.data.api.mapper.TeleconferencePersonalModelApiMapper
import com.solviria.eventsthatflow.data.api.mapper.UpgradeNotificationItemModelApiMapper
import com.solviria.eventsthatflow.data.api.request.RegisterDeviceLogonArgs
import com.solviria.eventsthatflow.data.api.request.StartPersonalTeleconferenceArgs
import com.solviria.eventsthatflow.data.entity.LeadListItemModelEntity
import com.solviria.eventsthatflow.data.entity.RegisterDeviceResultModelEntity
import com.solviria.eventsthatflow.data.repository.datasource.ipaddata.IpadDataLocalDataStore
import com.solviria.eventsthatflow.data.repository.datasource.ipaddata.IpadDataRemoteDataStore
import com.solviria.eventsthatflow.data.repository.preference.AuthTokenPreference
import com.solviria.eventsthatflow.data.repository.preference.RegisterDeviceResultReferences
import com.solviria.eventsthatflow.data.repository.preference.UserProfilePreference
import com.solviria.eventsthatflow.domain.model.TeleconferencePersonalModel
import com.solviria.eventsthatflow.domain.model.UpgradeNotificationItemModel
import com.solviria.eventsthatflow.domain.model.material.RegisteredUrl
import com.solviria.eventsthatflow.domain.repository.IpadDataRepository
import com.solviria.eventsthatflow.ui.component.leads.model.LeadRefineParams
import com.solviria.eventsthatflow.ui.component.leads.model.LeadType
import com.solviria.eventsthatflow.utils.L

import io.reactivex.Observable
import io.reactivex.Single

/**
 * [IpadDataRepository] implementation
 */
class IpadDataDataRepository(
        private val ipadDataRemoteDataStore: IpadDataRemoteDataStore,
        private val ipadDataLocalDataStore: IpadDataLocalDataStore,
        private val authTokenPreference: AuthTokenPreference,
        private val userProfilePreference: UserProfilePreference,
        private val registerDeviceResultReferences: RegisterDeviceResultReferences
) : IpadDataRepository {

    /**
     * Wraps the credentials and device details in RegisterDeviceLogonArgs in the same order as the
     * parameters. The map step then persists parts of the result and emits the same object
     * unchanged, because apply returns its receiver.
     */
    override fun registerDevice(
            userName: String, password: String, pushNotificationToken: String, androidPushNotificationToken: String,
            bundleId: String, includeUserDeviceBeacon: Boolean?, appleAPNsEnvironment: String, appVersion: String
    ): Observable<RegisterDeviceResultModelEntity> = ipadDataRemoteDataStore
            .registerDevice(
                    RegisterDeviceLogonArgs(
                            userName, password, pushNotificationToken,
                            androidPushNotificationToken, bundleId, includeUserDeviceBeacon,
                            appleAPNsEnvironment, appVersion
                    )
            )
            .map { modelApi ->
                modelApi.let(RegisterDeviceResultModelApiMapper::map).apply {
                    // The token is saved only when it is present, so a null tokenData leaves any
                    // previously stored token in place.
                    this.tokenData?.let { authTokenPreference.set(it) }
                    // Unlike the token, a missing registerDeviceResult or userProfile throws here
                    // and fails the stream, after the token may already have been saved.
                    userProfilePreference.set(this.registerDeviceResult!!.userProfile!!)
                    registerDeviceResultReferences.set(this.registerDeviceResult!!)
                }
            }

    /**
     * Emits up to two lists, the cached leads for getForType and the remote leads for seminarId,
     * in whichever order they arrive. Empty lists are dropped, and if neither source emits
     * anything, a single empty list is sent.
     */
    override fun getExpirientBusinessLeads(
            seminarId: Long, getForType: Int
    ): Observable<List<LeadListItemModelEntity>> {
        // mergeDelayError holds back a local-store error until the remote side finishes. Remote
        // errors never reach it, because onErrorReturn logs them and turns them into empty lists,
        // which the filter then removes.
        return Observable.mergeDelayError(
                ipadDataLocalDataStore.getExpirientBusinessLeads(getForType)
                        .doOnNext { }
                        .filter { it.isNotEmpty() },
                ipadDataRemoteDataStore
                        .getExpirientBusinessLeads(seminarId, getForType)
                        .doOnNext { }
                        .onErrorReturn {
                            L.e(it)
                            listOf()
                        }
                        .filter { it.isNotEmpty() }
        ).defaultIfEmpty(listOf())
    }

    /**
     * Queries only the local store and makes no remote call, so the result reflects whatever leads
     * were cached earlier.
     */
    override fun getFilteredExpirientBusinessLeads(
            leadType: Int, refineParams: LeadRefineParams
    ): Observable<List<LeadListItemModelEntity>> = ipadDataLocalDataStore.getFilteredLeads(leadType, refineParams)

    /**
     * Uses the same local query as getExpirientBusinessLeads, keyed by the type's queryFormat
     * rather than a raw int.
     */
    override fun getSavedLeadsList(type: LeadType): Observable<List<LeadListItemModelEntity>> =
            ipadDataLocalDataStore.getExpirientBusinessLeads(type.queryFormat)

    /**
     * Passes the optional event and activity ids through unchanged and maps the API model to the
     * domain RegisteredUrl.
     */
    override fun getRegisteredUrl(
            registeredUrlID: Long, eventId: Long?, activityId: Long?
    ): Observable<RegisteredUrl> =
            ipadDataRemoteDataStore.getRegisteredUrl(registeredUrlID, eventId, activityId)
                    .map { RegisteredUrlApiMapper.mapToDomain(it) }

    /**
     * If the response has no upgradeNotification, the !! throws, and the error is logged. The
     * stream then completes empty instead of failing, and the same happens for any remote error
     * before the final mapping, so subscribers get either one model or nothing.
     */
    override fun checkUpgradeInfo(version: String): Observable<UpgradeNotificationItemModel> =
            ipadDataRemoteDataStore.checkUpgradeInfo(version)
                    .map { it.upgradeNotification!! }
                    .doOnError { message -> L.d("Something went wrong ${message.message}") }
                    .onErrorResumeNext(Observable.empty())
                    .map { it.let(UpgradeNotificationItemModelApiMapper::mapToDomain) }

    /**
     * Returns a Single, unlike the other methods, so the result is exactly one mapped model or an
     * error.
     */
    override fun startPersonalTeleconference(seminarId: Long?, toUsersIds: List<Long>): Single<TeleconferencePersonalModel> {
        return ipadDataRemoteDataStore.startPersonalTeleconference(StartPersonalTeleconferenceArgs(seminarId, toUsersIds))
                .map { TeleconferencePersonalModelApiMapper.mapToDomain(it) }

    }
}
