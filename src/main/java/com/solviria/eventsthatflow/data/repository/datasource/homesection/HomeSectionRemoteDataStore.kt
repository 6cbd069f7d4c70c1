/*
 * Fetches home-screen sections, seminar materials and related models from the remote API service,
 * and for sections and materials replaces the local StorIO SQLite cache with the fresh results.
 * Each public method starts from one service call and unwraps the response's returnValue. List
 * results go through the API mappers together with the virtual-mode flag, which is read when the
 * method is called. Section lists are written with a chained Rx delete-then-put before they are
 * emitted, while materials are written with blocking calls inside doOnSuccess. The remaining
 * methods only unwrap and return API models.
 */
package com.solviria.eventsthatflow.data.repository.datasource.homesection

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.solviria.eventsthatflow.data.api.mapper.HomeSectionApiMapper
import com.solviria.eventsthatflow.data.api.mapper.SeminarHomeSectionMaterialItemApiMapper
import com.solviria.eventsthatflow.data.api.model.HomeScreenModelApi
import com.solviria.eventsthatflow.data.api.model.HomeSectionApi
import com.solviria.eventsthatflow.data.api.model.intermediate.SeminarARSInstanceModelApi
import com.solviria.eventsthatflow.data.api.model.intermediate.SeminarPresentationModelApi
import com.solviria.eventsthatflow.data.api.service.HomeSectionApiService
import com.solviria.eventsthatflow.data.entity.HomeSectionEntity
import com.solviria.eventsthatflow.data.entity.SeminarHomeSectionMaterialItemEntity
import com.solviria.eventsthatflow.utils.extention.isSeminarVirtualMode
import io.reactivex.Observable
import io.reactivex.Single

class HomeSectionRemoteDataStore(
    private val homeSectionApiService: HomeSectionApiService,
    private val storIOSQLite: StorIOSQLite) {

    /**
     * Drops null containers and entries without a homeSection, then deletes the cached rows that
     * have the same home flag and stores the new ones before emitting the mapped sections. For
     * example, inHome = false clears only the rows whose home_section_is_in_home is 0.
     */
    fun homeSectionList(seminarId: Long, inHome: Boolean): Observable<List<HomeSectionEntity>> {
        val isSeminarVirtual = isSeminarVirtualMode()
        return homeSectionApiService.getList(seminarId)
                .map { it.returnValue.orEmpty() }
                .map { it.mapNotNull { api -> api?.homeSection } }
                .map { apis ->
                    apis.map {
                        // The non-null assertion turns a null mapper result into an error on the
                        // stream, so no cache write happens.
                        HomeSectionApiMapper.map(
                                homeSectionApi = it,
                                isHome = inHome,
                                isSeminarVirtual = isSeminarVirtual)!!
                    }
                }
                .toObservable()
                .flatMap({ homeSectionEntities ->
                    // Replace the cached sections of this home flag with the fresh ones
                    storIOSQLite.delete()
                            .byQuery(DeleteQuery.builder()
                                    .table("home_sections")
                                    .where("home_section_is_in_home = ?")
                                    .whereArgs(if (inHome) 1 else 0)
                                    .build())
                            .prepare()
                            .asRxSingle()
                            .flatMap {
                                // Runs only after the delete succeeds. The outer result selector
                                // then discards the inner emission and re-emits the entity list.
                                storIOSQLite.put()
                                        .objects(homeSectionEntities)
                                        .prepare()
                                        .asRxSingle()
                            }
                            .flatMapObservable { Observable.just(homeSectionEntities) }
                }, { homeSectionEntities, _ -> homeSectionEntities })
    }

    /**
     * Clears the whole materials table, with no where clause, and then stores the new items in a
     * transaction. Both calls block the subscribing thread, and a failure in either one errors the
     * Single. A null returnValue also errors it before any write.
     */
    fun allSeminarMaterials(seminarId: Long): Single<List<SeminarHomeSectionMaterialItemEntity>> {
        val isSeminarVirtual = isSeminarVirtualMode()
        return homeSectionApiService.allSeminarMaterials(seminarId)
                .map { it.returnValue!! }
                .map {
                    SeminarHomeSectionMaterialItemApiMapper.map(
                            it.materials,
                            isSeminarVirtual)
                }
                .doOnSuccess { entities ->
                    storIOSQLite.delete()
                            .byQuery(DeleteQuery.builder()
                                    .table("seminar_home_section_material_items")
                                    .build())
                            .prepare()
                            .executeAsBlocking()
                    storIOSQLite.put()
                            .objects(entities)
                            .useTransaction(true)
                            .prepare()
                            .executeAsBlocking()
                }
    }

    /**
     * Fetches and unwraps the home screen model without writing anything to the cache.
     */
    fun getHomeScreen(seminarId: Long): Single<HomeScreenModelApi> =
            homeSectionApiService.getHomeScreen(seminarId).map { it.returnValue!! }

    fun getLatestArs(seminarId: Long): Single<SeminarARSInstanceModelApi> =
            homeSectionApiService.getLatestArs(seminarId).map { it.returnValue!! }

    fun getCompanyHomeScreen(): Single<List<HomeSectionApi>> =
            homeSectionApiService.getCompanyHomeScreen()
                    .map { it.returnValue!! }
                    .map { it.homeSections.mapNotNull { modelContainer -> modelContainer.homeSection } }

    fun getSeminarPresentation(seminarId: Long, presentationId: Long): Single<SeminarPresentationModelApi> =
        homeSectionApiService.getPresentation(seminarId, presentationId).map({ it.returnValue })

}
