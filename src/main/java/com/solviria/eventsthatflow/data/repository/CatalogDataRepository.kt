/*
 * Puts a remote catalog service and a local store behind the catalog repository interface, and
 * maps stored entities to domain items on the way out. Remote results that pass through are often
 * written to the local store before they move downstream, so later local reads return them.
 * Several reads give a local and a remote stream to a RepositoryStrategy, whose toObservable
 * decides how the two combine. Others set their own order with isEmpty, concat or merge. Several
 * cached reads turn remote failures into empty streams and then fall back to empty lists.
 */
package com.solviria.eventsthatflow.data.repository

import android.util.Log
import com.solviria.eventsthatflow.data.api.model.TagCloud
import com.solviria.eventsthatflow.data.entity.ActivityEntity
import com.solviria.eventsthatflow.data.entity.DictionaryWithItemsEntity
import com.solviria.eventsthatflow.data.api.mapper.ActivityAdditionalInfoMapper
import com.solviria.eventsthatflow.data.entity.mapper.ActivityMapper
import com.solviria.eventsthatflow.data.entity.mapper.MetadataDataMapper
import com.solviria.eventsthatflow.data.entity.mapper.TagCloudMapper
import com.solviria.eventsthatflow.data.api.mapper.MentionModelApiMapper
import com.solviria.eventsthatflow.utils.extention.isSeminarVirtualMode
import com.solviria.eventsthatflow.data.entity.mapper.map
import com.solviria.eventsthatflow.data.repository.datasource.catalog.CatalogLocalDataSource
import com.solviria.eventsthatflow.data.repository.datasource.catalog.CatalogRemoteDataSource
import com.solviria.eventsthatflow.data.repository.preference.RegisterDeviceResultReferences
import com.solviria.eventsthatflow.data.util.toObservableList
import com.solviria.eventsthatflow.domain.model.ActivityItem
import com.solviria.eventsthatflow.domain.model.CatalogCategory
import com.solviria.eventsthatflow.domain.model.CatalogProgram
import com.solviria.eventsthatflow.domain.model.CatalogProgramActivities
import com.solviria.eventsthatflow.domain.repository.CatalogRepository
import com.solviria.eventsthatflow.utils.extention.toObservable

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class CatalogDataRepository(
        private val remoteDataSource: CatalogRemoteDataSource,
        private val localeDataSource: CatalogLocalDataSource,
        private val preferences: RegisterDeviceResultReferences) : CatalogRepository {

    /**
     * No scheduler is applied here, so the save call runs on the caller's thread.
     */
    override fun saveMetadata(entities: List<DictionaryWithItemsEntity>) {
        localeDataSource.save(entities)
    }

    /**
     * Flattens the fetched list, maps each item to an entity and collects the entities back into
     * one list, so the stream emits once, after the remote call completes. An empty remote list
     * yields one empty list, and nothing is saved.
     */
    override fun getRemoteMetadata(): Observable<List<DictionaryWithItemsEntity>> =
            remoteDataSource.getCatalogMetadata()
                    .flatMapIterable { it }
                    .map { MetadataDataMapper.toEntity(it) }
                    .toList()
                    .toObservable()

    override fun getLocalMetadata(): Observable<List<DictionaryWithItemsEntity>> =
            localeDataSource.getMetadata()

    /**
     * The list that is emitted always comes from the remote call. That call starts once isEmpty
     * has a result, which happens when the local query emits its first item or completes.
     */
    override fun getMetadata(): Observable<List<DictionaryWithItemsEntity>> =
            localeDataSource.getMetadata()
                    .doOnError {
                        // Only a message is logged here. The error still reaches isEmpty, which
                        // fails the whole stream before any remote call is made.
                        Log.e("CatalogDataRepository", "Failed to load local metadata")
                    }
                    .isEmpty()
                    .flatMapObservable {
                        remoteDataSource.getCatalogMetadata()
                                // off the local query's thread, which isEmpty has just disposed
                                // and whose cancelling may interrupt it
                                .subscribeOn(Schedulers.io())
                                .flatMapIterable { it }
                                .map { MetadataDataMapper.toEntity(it) }
                                .toList()
                                .toObservable()
                                .doOnError {
                                    // Once logged, the error is replaced by an empty completion,
                                    // so subscribers get neither an item nor an error.
                                    Log.e("CatalogDataRepository", "Failed to load remote metadata")
                                }
                                .onErrorResumeNext(Observable.empty())
                    }

    /**
     * Returns programs, categories and program activities as one triple, with the source chosen by
     * the strategy. If neither stream emits, one triple of empty lists is sent.
     * distinctUntilChanged compares triples with Triple's equals, so a remote result is dropped
     * only if its mapped lists equal the previous ones element by element.
     */
    override fun getCatalogConfig(strategy: RepositoryStrategy, seminarId: Long, includeProgramActivities: Boolean):
            Observable<Triple<List<CatalogProgram>, List<CatalogCategory>, List<CatalogProgramActivities>>> {
        // The config is saved inside concatMap before it is emitted, so the store is updated
        // before subscribers see it. A network error or a failed save ends this stream empty
        // instead of failing the call.
        val remoteDataObservable = remoteDataSource.getCatalogConfig(seminarId, includeProgramActivities)
                .subscribeOn(Schedulers.newThread())
                .toObservable()
                .concatMap { config ->
                    localeDataSource.saveCatalogConfig(config)
                    Observable.just(config)
                }
                .onErrorResumeNext(Observable.empty())

        // zipWith pairs the two local reads by position, so a triple appears only after both have
        // emitted. Local data carries no program activities, so the third slot is always empty
        // here.
        val localDataObservable = localeDataSource.getCatalogPrograms()
                .subscribeOn(Schedulers.io())
                .zipWith(localeDataSource.getAllCategory()) { programs, categories -> Triple(programs, categories, emptyList<CatalogProgramActivities>()) }
                .doOnNext { }

        return strategy.toObservable(localDataObservable, remoteDataObservable)
                .subscribeOn(Schedulers.newThread())
                .map { config ->
                    Triple(config.first.map { it.map() },
                            config.second.map { it.map() },
                            config.third)
                }
                .defaultIfEmpty(Triple(emptyList(), emptyList(), emptyList()))
                .distinctUntilChanged()
                .doOnNext {

                }
    }

    /**
     * Goes straight to the remote source with no caching and no error fallback, so failures reach
     * the subscriber.
     */
    override fun getSpecificCatalogPrograms(menuWheelId: Int): Observable<List<CatalogProgram>> =
            remoteDataSource.getSpecificCatalogPrograms(menuWheelId)
                    .subscribeOn(Schedulers.newThread())
                    .toObservable()
                    .map {
                        it.map { program -> program.map() }
                    }

    override fun getCatalog(programID: Long, strategy: RepositoryStrategy): Observable<List<ActivityItem>> {
        // A failed local read becomes an empty list and is then filtered out with the empty
        // results, so the strategy sees either a non-empty list or nothing.
        val localDataObservable = localeDataSource.getCatalogs(programID)
                .doOnNext { }
                .onErrorReturn { emptyList() }
                .filter { it.isNotEmpty() }

        val remoteDataObservable = remoteDataSource.getCatalogs(programID)
                .subscribeOn(Schedulers.newThread())
                .flatMap { activityEntities ->
                    localeDataSource.deleteCatalogProgramRelation(programID)
                    localeDataSource.saveCatalogProgramRelation(programID, activityEntities)
                    localeDataSource.deleteActivities(activityEntities)
                    localeDataSource.saveActivity(activityEntities)
                    activityEntities.toObservableList()
                }
                .onErrorResumeNext(Observable.empty())
                .filter { it.isNotEmpty() }
                .doOnNext { }

        // If neither source emits, an empty list is mapped. preferences.get() is read once per
        // entity, at mapping time.
        return strategy.toObservable(localDataObservable, remoteDataObservable)
                .defaultIfEmpty(emptyList())
                .map { entities ->
                    entities.map { ActivityMapper.map(it, preferences.get()) }
                }
    }

    override fun getCatalogLocal(programID: Long, seminarId: Long,
                                 includeProgramActivities: Boolean):
            Observable<List<CatalogCategory>> {
        val catalogCategories = localeDataSource.getCatalogCategores(programID)
                .filter { it.isNotEmpty() }

        // Local categories win; otherwise the config is fetched, stored and the categories re-read
        val catalogConfigAndPrograms = remoteDataSource.getCatalogConfig(seminarId, includeProgramActivities)
                .subscribeOn(Schedulers.newThread())
                .toObservable()
                .concatMap { config ->
                    localeDataSource.saveCatalogConfig(config)
                    Observable.just(config)
                }
                .concatMap { localeDataSource.getCatalogCategores(programID) }

        // concat subscribes to the remote branch only after the local stream completes without a
        // non-empty list. As soon as first takes an item, upstream is disposed. For example, if
        // local emits three categories, the config is never fetched. If both branches complete
        // empty, the default empty list is used. A remote error is not caught and reaches the
        // subscriber.
        return Observable.concat(catalogCategories, catalogConfigAndPrograms)
                .first(emptyList())
                .map { categories ->
                    categories.map { it.map() }
                }
                .toObservable()
    }

    /**
     * Each emitted category list is flattened, each category is mapped to the domain model, and
     * the results are gathered back into a list.
     */
    override fun getAllCategoryLocal(): Observable<List<CatalogCategory>> =
            localeDataSource.getAllCategory()
                    .doOnNext { }
                    .flatMapIterable { it }
                    .map { it.map() }.toObservableList()


    /**
     * Activities are sorted by title, and then by activityID when titles are equal. For example,
     * (A, 5), (B, 1), (A, 2) becomes (A, 2), (A, 5), (B, 1).
     */
    override fun getActivities(programId: Long, categoryId: List<Long>): Observable<List<ActivityItem>> =
            localeDataSource.getActivities(programId, categoryId).map { entityList ->
                entityList.sortedWith(
                        compareBy(ActivityEntity::title)
                                .thenBy(ActivityEntity::activityID))
                        .map { ActivityMapper.map(it, preferences.get()) }
            }

    /**
     * Same ordering and mapping as the program-scoped overload, but filtered only by category IDs.
     */
    override fun getActivities(categoryId: List<Long>): Observable<List<ActivityItem>> =
            localeDataSource.getActivities(categoryId).map { entityList ->
                entityList.sortedWith(
                        compareBy(ActivityEntity::title)
                                .thenBy(ActivityEntity::activityID))
                        .map { ActivityMapper.map(it, preferences.get()) }
            }

    override fun getActivity(activityId: Long): Observable<ActivityItem> =
            localeDataSource.getActivity(activityId).map { ActivityMapper.map(it, preferences.get()) }

    /**
     * merge subscribes to both sources at once and passes each list on as it arrives, so local and
     * remote topics are never combined into one list. Empty lists are dropped and remote failures
     * end that branch quietly. distinct removes repeated tags within one list, and
     * distinctUntilChanged drops a list equal to the one just sent, such as a remote result that
     * matches the cached one.
     */
    override fun getTopics(activityId: Long): Observable<List<TagCloud>> {
        return Observable.merge(
                localeDataSource.getTopics(activityId)
                        .subscribeOn(Schedulers.io())
                        .filter { it.isNotEmpty() },

                remoteDataSource.getTopics(activityId)
                        .subscribeOn(Schedulers.newThread())
                        .filter { it.isNotEmpty() }
                        .onErrorResumeNext(Observable.empty())
                        .map {
                            // The save runs before the list moves on. An exception here comes
                            // after the onErrorResumeNext above, so it reaches the subscriber.
                            localeDataSource.saveTagCloud(activityId, it)
                            it
                        })
                .map { it.distinct() }
                .distinctUntilChanged()
                .defaultIfEmpty(emptyList())
                .map { topics ->
                    topics.map { TagCloudMapper.map(it) }
                }
    }

    /**
     * Same filtering, de-duplication and empty-list default as getTopics, applied to the local
     * store alone.
     */
    override fun getTopicsLocal(activityId: Long): Observable<List<TagCloud>> =
            localeDataSource.getTopics(activityId)
                    .subscribeOn(Schedulers.io())
                    .filter { it.isNotEmpty() }
                    .map { it.distinct() }
                    .distinctUntilChanged()
                    .defaultIfEmpty(emptyList())
                    .map { topics ->
                        topics.map { TagCloudMapper.map(it) }
                    }

    /**
     * The remote branch saves the fetched entities before mapping them. No scheduler or error
     * fallback is set here, so both are left to the strategy and the sources.
     */
    override fun getActivities(strategy: RepositoryStrategy, seminarId: Long):
            Observable<List<ActivityItem>> {
        return strategy.toObservable(
                localeDataSource.getAllActivities()
                        .map { it.map { ActivityMapper.map(it, preferences.get()) } },

                remoteDataSource.getActivities(seminarId)
                        .map {
                            localeDataSource.saveActivity(it)
                            it.map { ActivityMapper.map(it, preferences.get()) }
                        })
    }

    /**
     * Each fetched list is saved locally and then mapped. Remote errors are passed to the
     * subscriber.
     */
    override fun getRemoteActivities(seminarId: Long): Observable<List<ActivityItem>> {

        return remoteDataSource.getActivities(seminarId)
                .subscribeOn(Schedulers.newThread())
                .map {
                    localeDataSource.saveActivity(it)
                    it.map { ActivityMapper.map(it, preferences.get()) }
                }
    }

    /**
     * Emits the name of the first program whose programID matches, or an empty string when none
     * does. For example, ID 7 with programs 3 and 5 gives an empty string.
     */
    override fun getLocalCategoryName(programId: Long): Observable<String> =
            localeDataSource.getCatalogPrograms()
                    .subscribeOn(Schedulers.io())
                    .map { config ->
                        config.firstOrNull { it.programID == programId }?.name ?: ""
                    }

    override fun updateActivityProgress(activityId: Long, progress: Double) =
            localeDataSource.updateActivityProgress(activityId, progress)
                    .subscribeOn(Schedulers.io())
                    .map { it }

    /**
     * If the mapper returns null, the !! throws inside map and the stream ends with that
     * exception.
     */
    override fun getActivityAdditionalInfo(id: Long) =
            remoteDataSource.getActivityAdditionalInfo(id)
                    .subscribeOn(Schedulers.newThread())
                    .map { ActivityAdditionalInfoMapper.map(it)!! }

    /**
     * The mapper receives the seminar's virtual-mode flag.
     */
    override fun getMentions(query: String, top: Int, seminarId: Long?, conversationKey: String?) =
            remoteDataSource.getMentions(query, top, seminarId, conversationKey)
                    .map { MentionModelApiMapper.mapToDomain(it, isSeminarVirtualMode()) }
}
