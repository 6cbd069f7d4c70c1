/*
 * Domain contract for home screen sections, the home screen entity and seminar materials, all
 * returned as RxJava Observables. Material lookups come both plain and wrapped in
 * RepositoryResult, which also records whether the data came from the Local or Remote source.
 */
package com.solviria.eventsthatflow.domain.repository

import com.solviria.eventsthatflow.data.entity.HomeScreenEntity
import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.domain.model.HomeSection
import com.solviria.eventsthatflow.domain.model.SeminarHomeSectionMaterialItem
import com.solviria.eventsthatflow.domain.model.SeminarModality

import io.reactivex.Observable

interface HomeSectionRepository {
    fun getCompanyHomeSectionsList(): Observable<List<HomeSection>>

    fun getHomeSectionList(seminarId: Long, inHome: Boolean): Observable<List<HomeSection>>

    fun getHomeScreen(seminarId: Long): Observable<HomeScreenEntity>

    /**
     * Wrapped in RepositoryResult, so subscribers can tell Local from Remote and Success from
     * Fail.
     */
    fun getMaterial(id: Long): Observable<RepositoryResult<SeminarModality>>

    fun getMaterialModality(modalityId: Long): Observable<SeminarModality>

    /**
     * Callers may pass a RepositoryStrategy; without one, RepositoryStrategy.default applies,
     * while the Local-named variant below takes no strategy at all.
     */
    fun allSeminarMaterials(seminarId: Long, repositoryStrategy: RepositoryStrategy = RepositoryStrategy.default): Observable<List<SeminarHomeSectionMaterialItem>>

    fun allSeminarMaterialsLocal(seminarId: Long): Observable<List<SeminarHomeSectionMaterialItem>>

    fun updateMaterialDownloadStatus(materialId: Long, newStatus: Boolean): Observable<Boolean>
}
