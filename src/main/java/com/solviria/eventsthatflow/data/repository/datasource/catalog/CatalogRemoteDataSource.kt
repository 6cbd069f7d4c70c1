/*
 * Wraps CatalogApiService calls for catalog data and turns each response envelope into entity
 * lists or raw API models. Every method first unwraps returnValue, then maps items through
 * ActivityMapper, TagCloudMapper or the map extension functions. Where returnValue is forced with
 * !!, a null payload becomes an error in the Rx stream; elsewhere it falls back to an empty list.
 * Methods declared to return Observable convert the service result with toObservable where needed.
 * The injected service is the only state.
 */
package com.solviria.eventsthatflow.data.repository.datasource.catalog

import com.solviria.eventsthatflow.data.api.model.ActivityAdditionalInfoModelApi
import com.solviria.eventsthatflow.data.api.model.DictionaryWithItemsModelApi
import com.solviria.eventsthatflow.data.api.model.MentionModelApi
import com.solviria.eventsthatflow.data.api.service.CatalogApiService
import com.solviria.eventsthatflow.data.entity.ActivityEntity
import com.solviria.eventsthatflow.data.entity.CatalogCategoryEntity
import com.solviria.eventsthatflow.data.entity.CatalogProgramEntity
import com.solviria.eventsthatflow.data.entity.TagCloudEntity
import com.solviria.eventsthatflow.data.entity.mapper.ActivityMapper
import com.solviria.eventsthatflow.data.entity.mapper.TagCloudMapper
import com.solviria.eventsthatflow.data.entity.mapper.map
import com.solviria.eventsthatflow.domain.model.CatalogProgramActivities
import io.reactivex.Observable
import io.reactivex.Single

class CatalogRemoteDataSource constructor(private val apiService: CatalogApiService) {


    fun getCatalogMetadata(): Observable<List<DictionaryWithItemsModelApi>> {
        // The flag is always true here, and a null returnValue yields an empty list rather than an
        // error.
        return apiService.getMetadataDictionaries(true)
            .map { it.returnValue?.metadataDictionaries ?: listOf() }
    }

    fun getCatalogConfig(seminarId: Long, includeProgramActivities: Boolean): Single<Triple<List<CatalogProgramEntity>, List<CatalogCategoryEntity>, List<CatalogProgramActivities>>> {
        // A null returnValue throws inside map, which RxJava delivers through onError.
        return apiService.getCatalogConfig(seminarId, includeProgramActivities).map {
            it.returnValue!!
        }.map { config ->
            val programs = config.programs.map { it.program.map() }
            val categories = config.categories.map { it.map() }
            val catalogProgramActivities = config.programActivities.map { it.map() }
            Triple(programs, categories, catalogProgramActivities)
        }

    }

    fun getSpecificCatalogPrograms(menuWheelID: Int): Single<List<CatalogProgramEntity>> {
        return apiService.getSpecificCatalogPrograms(menuWheelID).map { it.returnValue!! }
            .map { it.programs.map { it.map() } }
    }

    fun getCatalogs(programID: Long): Observable<List<ActivityEntity>> {
        return apiService.getProgramItems(programID).map { it.returnValue!! }.map { customSessions ->
            customSessions.catalogItems?.activities?.map {
                it.activityItem!!
            }?.map { ActivityMapper.map(it) } ?: emptyList()
        }.toObservable()
    }

    fun getTopics(activityId: Long): Observable<List<TagCloudEntity>> {
        return apiService.getActivityTagCloud(activityId).map { it.returnValue ?: listOf() }
            .map {
                it.map {
                    TagCloudMapper.map(it.tagCloud)
                }.sortedBy { it.id }
            }.toObservable()
    }

    fun getActivities(
        seminarId: Long
    ): Observable<List<ActivityEntity>> {
        return apiService.getActivities(seminarId).map {
            it.returnValue!!
        }.map { it -> it.filter { it.activityItem != null }.map { ActivityMapper.map(it.activityItem!!) } }.toObservable()
    }

    fun getActivityAdditionalInfo(id: Long): Observable<ActivityAdditionalInfoModelApi> {
        return apiService.getActivityAdditionalInfo(id).map { it.returnValue!! }.toObservable()
    }


    /**
     * seminarId and conversationKey may be null and are passed to the service unchanged.
     */
    fun getMentions(query: String, top: Int, seminarId: Long?, conversationKey: String?): Single<MentionModelApi> {
        return apiService.getMentions(query, top, seminarId, conversationKey).map { it.returnValue!! }
    }
}
