/*
 * Declares catalog access: activities, categories, programs, topics, dictionary metadata, extra
 * activity info and mentions. Some reads take a RepositoryStrategy argument, while sibling methods
 * named Local or Remote take none. Most reads return Observables. Mentions arrive once through a
 * Single, and saving metadata returns nothing.
 */
package com.solviria.eventsthatflow.domain.repository

import com.solviria.eventsthatflow.data.api.model.TagCloud
import com.solviria.eventsthatflow.data.entity.DictionaryWithItemsEntity
import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.domain.ActivityAdditionalInfo
import com.solviria.eventsthatflow.domain.model.ActivityItem
import com.solviria.eventsthatflow.domain.model.CatalogCategory
import com.solviria.eventsthatflow.domain.model.CatalogProgram
import com.solviria.eventsthatflow.domain.model.CatalogProgramActivities
import com.solviria.eventsthatflow.domain.model.MentionModel
import io.reactivex.Observable
import io.reactivex.Single

/**
 * interface to catalogs
 *
 *
 */
interface CatalogRepository {

    /**
     * The default RepositoryStrategy() is a new instance built on every call that omits the
     * argument.
     */
    fun getCatalog(programID: Long, strategy: RepositoryStrategy = RepositoryStrategy()): Observable<List<ActivityItem>>

    /**
     * The defaulted strategy comes first, so callers that omit it must name seminarId and
     * includeProgramActivities. The result bundles programs, categories and program activities in
     * one Triple.
     */
    fun getCatalogConfig(strategy: RepositoryStrategy = RepositoryStrategy(), seminarId: Long, includeProgramActivities: Boolean): Observable<Triple<List<CatalogProgram>, List<CatalogCategory>, List<CatalogProgramActivities>>>

    fun getCatalogLocal(programID: Long, seminarId: Long, includeProgramActivities: Boolean): Observable<List<CatalogCategory>>

    fun getAllCategoryLocal(): Observable<List<CatalogCategory>>

    /**
     * This overload's default strategy is built through the Builder with successively(), unlike
     * the plain RepositoryStrategy() default elsewhere. When the strategy is omitted, seminarId
     * must be passed by name.
     */
    fun getActivities(strategy: RepositoryStrategy = RepositoryStrategy.Builder().successively().build(), seminarId: Long): Observable<List<ActivityItem>>

    fun getActivities(categoryId: List<Long>): Observable<List<ActivityItem>>

    fun getActivities(programId: Long, categoryId: List<Long>): Observable<List<ActivityItem>>

    fun getRemoteActivities(seminarId: Long): Observable<List<ActivityItem>>

    fun getActivity(activityId: Long): Observable<ActivityItem>

    fun getTopics(activityId: Long): Observable<List<TagCloud>>

    fun getTopicsLocal(activityId: Long): Observable<List<TagCloud>>

    fun getSpecificCatalogPrograms(menuWheelId: Int): Observable<List<CatalogProgram>>

    fun updateActivityProgress(activityId: Long, progress: Double): Observable<Boolean>

    /**
     * Metadata has combined, local and remote reads. saveMetadata returns no stream, so its
     * completion or failure cannot be observed through a return value.
     */
    fun getMetadata(): Observable<List<DictionaryWithItemsEntity>>

    fun getLocalMetadata(): Observable<List<DictionaryWithItemsEntity>>

    fun getLocalCategoryName(programId: Long): Observable<String>

    fun getRemoteMetadata(): Observable<List<DictionaryWithItemsEntity>>

    fun saveMetadata(entities: List<DictionaryWithItemsEntity>)

    fun getActivityAdditionalInfo(id: Long): Observable<ActivityAdditionalInfo>

    /**
     * seminarId and conversationKey are nullable. The lookup yields one MentionModel through a
     * Single.
     */
    fun getMentions(
        query: String,
        top: Int,
        seminarId: Long?,
        conversationKey: String?
    ): Single<MentionModel>
}
