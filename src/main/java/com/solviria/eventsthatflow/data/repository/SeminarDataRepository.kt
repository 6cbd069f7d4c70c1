/*
 * Loads seminar data for the domain layer from a local and a remote data store, wrapping each
 * source's answer in a RepositoryResult tagged Local or Remote. A RepositoryStrategy decides
 * through toObservable how the two streams are combined. On a remote load, the entity is first
 * written through the preference stores and then read back from local storage. Company seminar
 * loading swallows errors, while reload, meet-up and track calls go straight to the remote store
 * on new threads.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.api.mapper.SeminarTrackModelApiMapper
import com.solviria.eventsthatflow.data.entity.SeminarEntity
import com.solviria.eventsthatflow.data.entity.mapper.SeminarDataMapper
import com.solviria.eventsthatflow.data.repository.datasource.seminar.SeminarLocalDataStore
import com.solviria.eventsthatflow.data.repository.datasource.seminar.SeminarRemoteDataStore
import com.solviria.eventsthatflow.data.repository.preference.ClosedSeminarEntityPreference
import com.solviria.eventsthatflow.data.repository.preference.SeminarEntityPreference
import com.solviria.eventsthatflow.domain.model.Seminar
import com.solviria.eventsthatflow.domain.model.schedule.newsession.SeminarTrackModel
import com.solviria.eventsthatflow.domain.repository.RepositoryResult
import com.solviria.eventsthatflow.domain.repository.Result
import com.solviria.eventsthatflow.domain.repository.SeminarRepository
import com.solviria.eventsthatflow.domain.repository.Type
import com.solviria.eventsthatflow.utils.CompanyUtils
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.analytics.outside.OutsideAnalytics
import com.solviria.eventsthatflow.utils.analytics.outside.keys.OutsideLogEventKey
import com.solviria.eventsthatflow.utils.extention.toObservable

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class SeminarDataRepository(
    private val remoteDataStore: SeminarRemoteDataStore,
    private val localDataStore: SeminarLocalDataStore,
    private val seminarEntityPreference: SeminarEntityPreference,
    private val closedSeminarEntityPreference: ClosedSeminarEntityPreference
) : SeminarRepository {

    override fun currentSeminarId(): Observable<Long> {
        return localDataStore.currentSeminarId()
    }

    /**
     * @return Observable of seminar Data and the type of result
     */
    override fun currentSeminar(
        strategy: RepositoryStrategy
    ): Observable<RepositoryResult<Seminar>> {
        // defer reads the seminar id when the stream is subscribed, not when currentSeminar is
        // called, so each subscription sees the id saved at that moment.
        return Observable.defer { Observable.just(SeminarUtils.getSeminarId()) }
            .doOnNext {
                // Any id other than -1 gets the "with id" log; -1 marks the default seminar.
                if (it == null || it != -1L) {
                    L.d("test_debug", "Start to load a seminar with id=[$it]")
                } else {
                    L.d("test_debug", "Start to load default seminar.")
                }
            }.flatMap { id ->
                getSeminarObservable(id, strategy)
            }.doOnError {
                L.e(it)
                L.e("Something went wrong during get seminar.", "test_debug")
            }.doOnNext {
                L.d("Receive seminar from ${it.type}")
                val type = it.type
                // Failed remote loads also carry Type.Remote because onErrorReturn wraps them, so
                // this event is logged for remote failures as well as successes.
                if (type is Type.Remote) {
                    OutsideAnalytics.get().logEvent(OutsideLogEventKey.ACTION_SEMINAR_UPDATE)
                }
            }
    }

    private fun getSeminarObservable(
        seminarId: Long,
        strategyParam: RepositoryStrategy? = null
    ): Observable<RepositoryResult<Seminar>> {
        // With no strategy given, both sources run in parallel.
        val strategy = strategyParam ?: RepositoryStrategy().apply {
            executingType = RepositoryStrategy.ExecutingType.IN_PARALLEL
        }

        // This Single is used twice: once as the local branch and again at the end of the remote
        // chain, so the local store can be read twice in one load.
        val local = localDataStore.currentSeminarEntity()
            .doOnSuccess { L.d("receive seminar data from local source") }

        // -1 stands for the default seminar, which is requested without an id
        val seminarIdOrNull: Long? = seminarId.takeIf { it != -1L }

        val remote = remoteDataStore
            .seminarEntity(seminarIdOrNull)
            .doOnSuccess { seminarEntity ->
                SeminarUtils.saveCommonSeminarData(seminarEntity)
                // The company menu flag is true only when the entity has at least one
                // companyWheels entry.
                CompanyUtils.saveIsCompanyMenuAvailable(seminarEntity.companyWheels.isNotEmpty())
            }
            .flatMap { seminarEntity ->
                L.d("receive seminar data from remote source")
                seminarEntityPreference.setAndReturn(seminarEntity)
            }.flatMap { seminarEntity ->
                if (seminarIdOrNull == null) {
                    closedSeminarEntityPreference.setAndReturn(seminarEntity)
                } else {
                    Single.just(seminarEntity)
                }
            }.flatMap {
                // The remote branch emits what the local store returns after the save, not the
                // entity that came from the network.
                local
            }

        return strategy.toObservable(
            local.map {
                // onErrorReturn turns an error into a Fail result instead of terminating the
                // stream, so a failing source still yields one tagged result.
                RepositoryResult(Type.Local, Result.Success(SeminarDataMapper.map(it)))
            }.onErrorReturn { RepositoryResult(Type.Local, Result.Fail(it)) },

            remote.map {
                RepositoryResult(Type.Remote, Result.Success(SeminarDataMapper.map(it)))
            }.onErrorReturn { RepositoryResult(Type.Remote, Result.Fail(it)) },
        ).doOnSubscribe { L.d("execute load seminar with $strategyParam") }
    }

    override fun getCompanySeminar(strategy: RepositoryStrategy): Observable<SeminarEntity> {

        // A remote company seminar is saved locally as it arrives. Errors are logged and replaced
        // by an empty stream, so subscribers get no error signal.
        val remote = remoteDataStore
            .seminarEntity(null)
            .subscribeOn(Schedulers.newThread())
            .toObservable()
            .doOnNext {
                localDataStore.saveCompanySeminar(it)
                L.d("company seminar load remote")
            }
            .doOnError {
                L.e(it)
            }.onErrorResumeNext(Observable.empty())

        // The local company seminar is read on the io scheduler. Its errors are swallowed the same
        // way, so a failing source simply emits nothing.
        return strategy.toObservable(
            localDataStore
                .companySeminarEntity()
                .subscribeOn(Schedulers.io())
                .doOnNext { L.d("company seminar load local") }
                .doOnError { L.e(it) }
                .onErrorResumeNext(
                    Observable.empty()
                ),
                remote
        )
    }

    override fun reloadSeminarData(seminarId: Long?): Single<Seminar> {
        // Unlike getSeminarObservable, this call writes no closed-seminar entry and does not read
        // back from local storage. Errors reach the subscriber.
        return remoteDataStore.seminarEntity(seminarId)
            .subscribeOn(Schedulers.newThread())
            .doOnSuccess { L.d("remote store next ") }
            .doOnError { L.e("remote store error $it") }
            .flatMap {
                // The entity is stored through setAndReturn before it is mapped.
                seminarEntityPreference.setAndReturn(it)
            }.map {
                SeminarDataMapper.map(it)
            }
    }

    override fun meetUpConfirmDecline(id: Long, confirm: Boolean): Observable<Boolean> =
        remoteDataStore.meetUpConfirmDecline(id, confirm)
            .subscribeOn(Schedulers.newThread())

    override fun getTrack(seminarId: Long): Observable<List<SeminarTrackModel>> {
        // Each API track model is mapped to a domain SeminarTrackModel in list order.
        return remoteDataStore.getSeminarTracks(seminarId)
            .subscribeOn(Schedulers.newThread())
            .map { models ->
                models.map { SeminarTrackModelApiMapper.mapToDomain(it) }
            }.toObservable()
    }
}
