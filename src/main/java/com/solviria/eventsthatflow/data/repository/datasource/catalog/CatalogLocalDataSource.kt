/*
 * Local catalog store on top of StorIO SQLite. It keeps dictionaries, programs, categories,
 * activities and tag clouds, plus the link tables that join activities to programs, categories and
 * tags. Every read runs one query through asRxSingle().toObservable(), so it emits a single
 * snapshot and completes; it does not track later changes. Writes either block the calling thread
 * or return an Observable that does nothing until subscribed. The program, category and tag reads
 * join through the link tables, so an activity or tag is found there only after its link rows have
 * been written by saveCatalogProgramRelation or saveTagCloud.
 */
package com.solviria.eventsthatflow.data.repository.datasource.catalog

import android.content.ContentValues
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.put.PutResolver
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.pushtorefresh.storio3.sqlite.queries.RawQuery
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery
import com.solviria.eventsthatflow.data.entity.ActivityEntity
import com.solviria.eventsthatflow.data.entity.CatalogCategoryEntity
import com.solviria.eventsthatflow.data.entity.CatalogCategoryEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.CatalogProgramEntity
import com.solviria.eventsthatflow.data.entity.DictionaryWithItemsEntity
import com.solviria.eventsthatflow.data.entity.TagCloudEntity
import com.solviria.eventsthatflow.data.entity.relation.collection.ActivityEntityToCatalogCategoryEntityRelation
import com.solviria.eventsthatflow.data.entity.relation.collection.ActivityEntityToTagCloudEntityRelation
import com.solviria.eventsthatflow.data.entity.relation.collection.CatalogProgramEntityToActivityEntityRelation
import com.solviria.eventsthatflow.domain.model.CatalogProgramActivities
import com.solviria.eventsthatflow.utils.L
import io.reactivex.Observable

/**
 * The StorIOSQLite instance is the only state, and every method here shares it.
 */
class CatalogLocalDataSource(private val storIOSQLite: StorIOSQLite) {
    fun save(entities: List<DictionaryWithItemsEntity>) {
        storIOSQLite.put()
            .objects(entities)
            .prepare()
            .executeAsBlocking()
    }

    /**
     * Reads every row of dictionary_item_with_image, mapped through the type mapping registered
     * for DictionaryWithItemsEntity.
     */
    fun getMetadata(): Observable<List<DictionaryWithItemsEntity>> {
        return storIOSQLite.get()
            .listOfObjects(DictionaryWithItemsEntity::class.java)
            .withQuery(
                Query.builder()
                    .table("dictionary_item_with_image")
                    .build()
            )
            .prepare()
            .asRxSingle()
            .toObservable()
    }

    fun getCatalogPrograms(): Observable<List<CatalogProgramEntity>> {
        return storIOSQLite.get()
            .listOfObjects(CatalogProgramEntity::class.java)
            .withQuery(
                Query.builder()
                    .table("catalog_program")
                    .build()
            )
            .prepare()
            .asRxSingle()
            .toObservable()
    }

    /**
     * Puts all programs in one transaction. The emitted count covers only inserted rows, so saving
     * 5 programs of which 2 already exist emits 3.
     */
    fun saveCatalogPrograms(entities: List<CatalogProgramEntity>): Observable<Int> {
        return storIOSQLite.put()
            .objects(entities)
            .useTransaction(true)
            .prepare()
            .asRxSingle()
            .map { it.numberOfInserts() }
            .toObservable()
    }

    /**
     * Same as saveCatalogPrograms, but for categories: one transaction, and the emitted value
     * counts only new rows.
     */
    fun saveCatalogCategory(entities: List<CatalogCategoryEntity>): Observable<Int> {
        return storIOSQLite.put()
            .objects(entities)
            .useTransaction(true)
            .prepare()
            .asRxSingle()
            .map { it.numberOfInserts() }
            .toObservable()
    }

    /**
     * Blocks the calling thread until the programs and the categories of a fetched catalog config
     * are written; the program activities are not stored.
     */
    fun saveCatalogConfig(config: Triple<List<CatalogProgramEntity>, List<CatalogCategoryEntity>, List<CatalogProgramActivities>>) {
        // blockingFirst subscribes and waits, so programs are committed before categories start.
        // If the program write fails, the exception is thrown here and the categories are never
        // written.
        saveCatalogPrograms(config.first).blockingFirst()
        saveCatalogCategory(config.second).blockingFirst()
    }

    /**
     * Writes activities in one transaction and blocks until done; the link tables are not touched.
     */
    fun saveActivity(entities: List<ActivityEntity>) {
        storIOSQLite.put()
            .objects(entities)
            .useTransaction(true)
            .prepare()
            .executeAsBlocking()
    }

    /**
     * Returns the activities linked to the program through catalog_program_to_activity. The Long
     * id is inlined into the SQL as a numeric literal.
     */
    fun getCatalogs(programID: Long): Observable<List<ActivityEntity>> {
        return storIOSQLite.get()
            .listOfObjects(ActivityEntity::class.java)
            .withQuery(
                RawQuery.builder()
                    .query(
                        "select * from activity as a" +
                            " join catalog_program_to_activity as r" +
                            " on a.activity_activity_id = r.activity_id" +
                            " where r.catalog_program_id = $programID"
                    )
                    .build()
            )
            .prepare()
            .asRxSingle()
            .toObservable()
    }

    /**
     * Removes the activity rows only. Their rows in catalog_program_to_activity and in the
     * category and tag link tables stay.
     */
    fun deleteActivities(entities: List<ActivityEntity>) {
        storIOSQLite.delete()
            .objects(entities)
            .useTransaction(true)
            .prepare()
            .executeAsBlocking()
    }

    /**
     * Drops every link between this program and its activities. The activities themselves remain,
     * and programID is passed as a bound argument.
     */
    fun deleteCatalogProgramRelation(programID: Long) {
        val query = DeleteQuery.builder()
            .table("catalog_program_to_activity")
            .where("catalog_program_id = ?")
            .whereArgs(programID)
            .build()
        storIOSQLite.delete()
            .byQuery(query)
            .prepare()
            .executeAsBlocking()
    }

    /**
     * Writes one link row per activity, each as its own put with no surrounding transaction.
     */
    fun saveCatalogProgramRelation(programID: Long, entities: List<ActivityEntity>) {
        entities.forEach {
            // activityID!! throws NullPointerException for an activity without an id, and any
            // links put before it are already stored.
            CatalogProgramEntityToActivityEntityRelation.putResolver
                .performPut(
                    storIOSQLite,
                    CatalogProgramEntityToActivityEntityRelation.create(
                        it.activityID!!,
                        programID
                    )
                )
        }
    }

    /**
     * Finds the categories reached by walking from the program to its activity links, then to the
     * activities, then to their category links. Grouping by category id keeps a category shared by
     * two activities of the program to one row. A program with no links yields an empty list.
     */
    fun getCatalogCategores(programId: Long): Observable<List<CatalogCategoryEntity>> {
        val query = "select distinct * from catalog_category as category\n" +
                "join ${ActivityEntityToCatalogCategoryEntityRelation.TABLE_NAME} " +
                "as a_category on a_category.catalog_category_id " +
                "= category.catalog_category_id\n" +
                "join activity as a on a.activity_activity_id" +
                " = a_category.activity_id\n" +
                "join catalog_program_to_activity" +
                " as a_program on a_program.activity_id" +
                " = a.activity_activity_id\n" +
                "join catalog_program" +
                " as program on program.catalog_program_program_id" +
                " = a_program.catalog_program_id\n" +
                "where program.catalog_program_program_id = $programId\n" +
                "group by category.catalog_category_id"
        return storIOSQLite.get()
            .listOfObjects(CatalogCategoryEntity::class.java)
            .withQuery(
                RawQuery.builder()
                    .query(query)
                    .build()
            )
            .prepare()
            .asRxSingle()
            .toObservable()
    }

    /**
     * Passes the generated get resolver explicitly instead of relying on the mapping registered
     * for CatalogCategoryEntity.
     */
    fun getAllCategory(): Observable<List<CatalogCategoryEntity>> {
        return storIOSQLite.get()
            .listOfObjects(CatalogCategoryEntity::class.java)
            .withQuery(
                Query.builder()
                    .table("catalog_category")
                    .build()
            )
            .withGetResolver(CatalogCategoryEntityStorIOSQLiteGetResolver())
            .prepare()
            .asRxSingle()
            .toObservable()
    }

    fun getActivities(
        programId: Long,
        categoryId: List<Long>
    ): Observable<List<ActivityEntity>> {
        // For example, [3, 7] becomes "3, 7". An empty list becomes an empty string, which skips
        // the category filter below.
        val categoriesString = categoryId.joinToString(", ") { it.toString() }
        // The left join keeps activities that have no category link, so the unfiltered case still
        // returns them. With a filter, their null category id fails the in test and they drop out.
        var query =
            "select * from activity as a join catalog_program_to_activity as r" +
                    " on a.activity_activity_id = r.activity_id" +
                    " left join ${ActivityEntityToCatalogCategoryEntityRelation.TABLE_NAME}" +
                    " as a_category on a.activity_activity_id = a_category.activity_id" +
                    " where r.catalog_program_id = $programId "
        if (categoriesString.isNotEmpty()) {
            query += "and a_category.catalog_category_id in ($categoriesString) "
        }
        // The join yields one row per category link. An activity in categories 3 and 7, filtered
        // by [3, 7], gives two rows that this grouping collapses into one.
        query += "group by a.activity_activity_id"
        return storIOSQLite.get()
            .listOfObjects(ActivityEntity::class.java)
            .withQuery(
                RawQuery.builder()
                    .query(query)
                    .build()
            )
            .prepare()
            .asRxSingle()
            .toObservable()
    }

    /**
     * Unlike the program variant, there is no group by. An activity linked to two of the requested
     * categories is emitted twice.
     */
    fun getActivities(categoryId: List<Long>): Observable<List<ActivityEntity>> {
        val categoriesString = categoryId.joinToString(", ") { it.toString() }
        // With no categories given, every activity in the table is returned.
        return if (categoriesString.isEmpty()) {
            storIOSQLite.get()
                .listOfObjects(ActivityEntity::class.java)
                .withQuery(
                    Query.builder()
                        .table("activity")
                        .build()
                )
                .prepare()
                .asRxSingle()
                .toObservable()
        } else {
            storIOSQLite.get()
                .listOfObjects(ActivityEntity::class.java)
                .withQuery(
                    RawQuery.builder()
                        .query(
                            "select * from activity as a join " +
                                    "${ActivityEntityToCatalogCategoryEntityRelation.TABLE_NAME} " +
                                    "as a_category on a.activity_activity_id " +
                                    "= a_category.activity_id " +
                                    "where a_category.catalog_category_id in ($categoriesString)"
                        )
                        .build()
                )
                .prepare()
                .asRxSingle()
                .toObservable()
        }
    }

    /**
     * Looks up one activity by id, with the id bound as an argument.
     */
    fun getActivity(activityId: Long): Observable<ActivityEntity> {
        val query = Query.builder()
            .table("activity")
            .where("activity_activity_id = ?")
            .whereArgs(activityId)
            .build()
        // `object` yields a StorIO Optional, and it.get() unwraps it. When no row matches, the
        // Optional is empty and unwrapping fails, so the stream ends in an error instead of
        // emitting.
        return storIOSQLite.get()
            .`object`(ActivityEntity::class.java)
            .withQuery(query)
            .prepare()
            .asRxSingle()
            .toObservable()
            .map { it.get() }
    }

    /**
     * Returns the tags linked to the activity through the activity to tag-cloud link table. The
     * activity id is inlined as a numeric literal.
     */
    fun getTopics(activityId: Long): Observable<List<TagCloudEntity>> {
        val query = "select * from tag_cloud as t join " +
                "${ActivityEntityToTagCloudEntityRelation.TABLE_NAME} as r " +
                "on r.tag_cloud_id" +
                " = t.tag_cloud_id" +
                " where r.activity_id" +
                " = $activityId"
        return storIOSQLite.get()
            .listOfObjects(TagCloudEntity::class.java)
            .withQuery(
                RawQuery.builder()
                    .query(query)
                    .build()
            )
            .prepare()
            .asRxSingle()
            .toObservable()
    }

    fun saveTagCloud(activityId: Long, entities: List<TagCloudEntity>) {
        // Stores the tag rows first and blocks, without an explicit transaction setting.
        storIOSQLite.put()
            .objects(entities)
            .prepare()
            .executeAsBlocking()
        // Then links each tag to the activity one put at a time. it.id!! throws for a tag without
        // an id, after the tags and any earlier links are already stored.
        entities.forEach {
            ActivityEntityToTagCloudEntityRelation.putResolver
                .performPut(
                    storIOSQLite,
                    ActivityEntityToTagCloudEntityRelation.create(activityId, it.id!!)
                )
        }
    }

    /**
     * Unfiltered read of every activity, whatever its program or category links.
     */
    fun getAllActivities(): Observable<List<ActivityEntity>> {
        return storIOSQLite.get()
            .listOfObjects(ActivityEntity::class.java)
            .withQuery(
                Query.builder()
                    .table("activity")
                    .build()
            )
            .prepare()
            .asRxSingle()
            .toObservable()
    }

    /**
     * Обновить прогресс выполнения активности
     * @param activityId id активности
     * @param progress прогресс выполнения
     * @return true - строка обновлена, false - ничего не обновлено
     */
    fun updateActivityProgress(activityId: Long, progress: Double): Observable<Boolean> {
        // Only activity_progress is set, so no other column of the row is changed.
        val cv = ContentValues()
        cv.put("activity_progress", progress)

        // Runs the write only when subscribed. It emits true when at least one row matched the id,
        // and false when none did.
        return storIOSQLite.put()
            .contentValues(cv)
            .withPutResolver(
                object : PutResolver<ContentValues>() {
                    // This resolver issues a plain UPDATE rather than insert-or-update, so an
                    // unknown activityId inserts nothing and yields 0 rows. Passing "activity" as
                    // the affected table lets StorIO notify observers of that table.
                    override fun performPut(storIOSQLite: StorIOSQLite, values: ContentValues): PutResult {
                        return PutResult.newUpdateResult(
                            storIOSQLite.lowLevel().update(
                                UpdateQuery.builder()
                                    .table("activity")
                                    .where("activity_activity_id=?")
                                    .whereArgs(activityId)
                                    .build(),
                                values
                            ),
                            "activity"
                        )
                    }
                }
            )
            .prepare()
            .asRxSingle()
            .toObservable()
            .map { it.wasUpdated() }
            .doOnNext {
                // Logs the outcome of each emitted result.
                L.d(
                    "SYNC_QUEUE: update activity(id=$activityId) progress " +
                            "in activity table result=$it"
                )
            }
            .doOnError {
                // doOnError only logs; the error still reaches the subscriber.
                L.e(
                    it
                )
            }
    }
}
