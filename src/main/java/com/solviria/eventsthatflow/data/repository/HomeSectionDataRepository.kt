/*
 * Builds the home-screen, home-section and seminar-material data for the domain layer by reading a
 * local and a remote data store and mapping their entities and API models into domain models as
 * RxJava Observables. Several methods merge a local stream with a remote one through
 * mergeDelayError, so both can emit and an error from one source is held back until the other
 * finishes. Remote failures are logged and replaced with an empty stream in the home-screen and
 * company-section methods. Remote home screens and company sections are written back to the local
 * store as they pass through.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.api.mapper.HomeSectionApiMapper
import com.solviria.eventsthatflow.data.api.mapper.home.HomeScreenModelApiMapper
import com.solviria.eventsthatflow.data.entity.HomeScreenEntity
import com.solviria.eventsthatflow.data.entity.mapper.CompanyHomeSectionDataMapper
import com.solviria.eventsthatflow.data.entity.mapper.HomeSectionDataMapper
import com.solviria.eventsthatflow.data.entity.mapper.SeminarHomeSectionMaterialItemDataMapper
import com.solviria.eventsthatflow.data.entity.mapper.SeminarModalityDataMapper
import com.solviria.eventsthatflow.data.repository.datasource.homesection.HomeSectionLocalDataStore
import com.solviria.eventsthatflow.data.repository.datasource.homesection.HomeSectionRemoteDataStore
import com.solviria.eventsthatflow.domain.model.HomeSection
import com.solviria.eventsthatflow.domain.model.SeminarHomeSectionMaterialItem
import com.solviria.eventsthatflow.domain.model.SeminarModality
import com.solviria.eventsthatflow.domain.repository.HomeSectionRepository
import com.solviria.eventsthatflow.domain.repository.RepositoryResult
import com.solviria.eventsthatflow.domain.repository.Result
import com.solviria.eventsthatflow.domain.repository.Type
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.isSeminarVirtualMode
import com.solviria.eventsthatflow.utils.extention.toObservable

import io.reactivex.Observable

class HomeSectionDataRepository(
    private val localDataStore: HomeSectionLocalDataStore,
    private val remoteDataStore: HomeSectionRemoteDataStore
) : HomeSectionRepository {

    /**
     * Errors from the local lookup are turned into a Fail result tagged Local, so subscribers get
     * a value instead of an error signal.
     */
    override fun getMaterial(id: Long): Observable<RepositoryResult<SeminarModality>> {
        return localDataStore.getMaterial(id).toObservable()
            .map {
                val modal = SeminarModalityDataMapper.map(it)
                RepositoryResult<SeminarModality>(
                    Type.Local,
                    Result.Success<SeminarModality>(modal)
                )
            }
            .onErrorReturn {
                RepositoryResult<SeminarModality>(
                    Type.Local,
                    Result.Fail(it)
                )
            }
    }


    override fun getMaterialModality(modalityId: Long): Observable<SeminarModality> {
        return localDataStore.getMaterialModality(modalityId).toObservable().map {
            SeminarModalityDataMapper.map(it)
        }
    }

    override fun getHomeSectionList(seminarId: Long, inHome: Boolean): Observable<List<HomeSection>> {

        // A local list passes only when it is non-empty; distinctUntilChanged then drops a list
        // equal to the one just before it, so equal local and remote lists are mapped only once.
        return Observable.mergeDelayError(
            localDataStore.homeSectionList(inHome).doOnNext {
                L.d("local home section list $it")
            }.filter { it.isNotEmpty() },
            remoteDataStore.homeSectionList(seminarId, inHome)
                .doOnError { L.e(it) }
                .doOnNext {
                    L.d("remote home section list $it")
                }
                .filter { it.isEmpty() }

        ).distinctUntilChanged()
            .switchMap { source ->
                Observable.fromIterable(source).map {
                    HomeSectionDataMapper.map(it)
                }.toList().toObservable()
            }
    }

    override fun allSeminarMaterials(
        seminarId: Long,
        repositoryStrategy: RepositoryStrategy
    ): Observable<List<SeminarHomeSectionMaterialItem>> {
        // Load errors become an empty list and empty lists are filtered out, so a failed or empty
        // read completes without emitting.
        val local =
            localDataStore.allSeminarMaterials().onErrorReturn { listOf() }.filter { !it.isEmpty() }
                .toObservable()

        val remote = remoteDataStore.allSeminarMaterials(seminarId)
            .onErrorReturn { listOf() }
            .filter { !it.isEmpty() }.toObservable()
        // Setting delayError changes the strategy object the caller passed in, and it is set
        // before toObservable combines the two sources.
        repositoryStrategy.delayError = true
        val models = repositoryStrategy.toObservable(local, remote)
            .defaultIfEmpty(listOf())
        return models.map { SeminarHomeSectionMaterialItemDataMapper.map(it) }

    }

    override fun allSeminarMaterialsLocal(seminarId: Long): Observable<List<SeminarHomeSectionMaterialItem>> {
        // No error handling here; a failed local read reaches the subscriber as an error.
        val local = localDataStore.allSeminarMaterials()
        return local.map { SeminarHomeSectionMaterialItemDataMapper.map(it) }.toObservable()
    }

    override fun getHomeScreen(seminarId: Long): Observable<HomeScreenEntity> {
        // The virtual-mode flag is read once when this method is called, not on each emission.
        val isVirtual = isSeminarVirtualMode()
        return Observable.mergeDelayError(
            localDataStore.getHomeScreen(seminarId).toObservable().doOnNext {

            }.doOnError {
                L.e(it)
            },
            remoteDataStore.getHomeScreen(seminarId).toObservable().doOnNext {

            }.doOnError {
                L.e(it)
            }.onErrorResumeNext(Observable.empty())
                .map {
                    HomeScreenModelApiMapper.map(it, isVirtual)
                }
                .flatMap {
                    // The save runs as a side effect for each mapped remote screen, and the same
                    // entity is then passed on.
                    localDataStore.saveHomeScreen(it)
                    Observable.just(it)
                }

        )

    }

    override fun getCompanyHomeSectionsList(): Observable<List<HomeSection>> {
        val isVirtual = isSeminarVirtualMode()
        return Observable.mergeDelayError(
            localDataStore.getCompanyHomeScreen().doOnNext {

            }.map {
                it.map { entity ->
                    CompanyHomeSectionDataMapper.map(entity)
                }
            }.doOnError {
                L.e(it)
            },
            remoteDataStore.getCompanyHomeScreen().toObservable().doOnNext {

            }.doOnError {
                L.e(it)
            }.onErrorResumeNext(Observable.empty())
                .map {
                    // mapNotNull drops every section for which the API mapper returns null.
                    it.mapNotNull {
                        HomeSectionApiMapper.map(it, true, isVirtual)
                    }
                }.map {
                    // Remote sections are converted to company entities and stored locally before
                    // being mapped to domain models for emission.
                    localDataStore.saveCompanyHomeScreen(it.map { entity ->
                        CompanyHomeSectionDataMapper.mapToCompanyEntity(
                            entity
                        )
                    })

                    // Remote sections use HomeSectionDataMapper, while the local branch uses
                    // CompanyHomeSectionDataMapper.
                    it.map { entity -> HomeSectionDataMapper.map(entity) }
                }.flatMap { Observable.just(it) }

        )
    }

    override fun updateMaterialDownloadStatus(
        materialId: Long,
        newStatus: Boolean
    ): Observable<Boolean> {
        return localDataStore.updateMaterialDownloadStatus(materialId, newStatus).toObservable()
    }
}
