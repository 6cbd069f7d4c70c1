/*
 * Reads and writes home-screen data in a StorIO SQLite database shared by all methods of the
 * store. Read methods return RxJava streams. Most of them run a single query and complete. The
 * home-section list is the exception: it keeps watching its table. getHomeScreen zips six table
 * reads into one HomeScreenEntity. saveHomeScreen writes that aggregate back through a fixed
 * sequence of blocking puts and deletes. Company sections and modality rows have their own save,
 * load and update paths. The relation get and put resolvers are built from the same modality and
 * link resolver pairs, so reads and writes are set up symmetrically.
 */
package com.solviria.eventsthatflow.data.repository.datasource.homesection

import android.content.ContentValues

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.put.PutResolver
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery
import com.solviria.eventsthatflow.data.database.storio.CompanyHomeSectionRelationGetResolver
import com.solviria.eventsthatflow.data.database.storio.CompanyHomeSectionRelationPutResolver
import com.solviria.eventsthatflow.data.database.storio.HomeScreenEntityDeleteResolver
import com.solviria.eventsthatflow.data.database.storio.HomeSectionLinkEntityGetResolver
import com.solviria.eventsthatflow.data.database.storio.HomeSectionLinkEntityPutResolver
import com.solviria.eventsthatflow.data.database.storio.HomeSectionRelationGetResolver
import com.solviria.eventsthatflow.data.database.storio.HomeSectionRelationPutResolver
import com.solviria.eventsthatflow.data.database.storio.MenuListItemEntityRelationPutResolver
import com.solviria.eventsthatflow.data.database.storio.SeminarModalityEntityGetResolver
import com.solviria.eventsthatflow.data.database.storio.SeminarModalityEntityPutResolver
import com.solviria.eventsthatflow.data.entity.CompanyAnnouncementListItemEntity
import com.solviria.eventsthatflow.data.entity.CompanyHomeSectionEntity
import com.solviria.eventsthatflow.data.entity.HomeScreenEntity
import com.solviria.eventsthatflow.data.entity.HomeSectionEntity
import com.solviria.eventsthatflow.data.entity.MenuListItemEntity
import com.solviria.eventsthatflow.data.entity.ProgramItemEntity
import com.solviria.eventsthatflow.data.entity.ProgramItemEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.SeminarARSInstanceEntity
import com.solviria.eventsthatflow.data.entity.SeminarARSInstanceEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.SeminarARSInstanceEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.SeminarHomeSectionMaterialItemEntity
import com.solviria.eventsthatflow.data.entity.SeminarModalityEntity
import com.solviria.eventsthatflow.data.entity.SeminarPresentationEntity
import com.solviria.eventsthatflow.data.entity.SeminarPresentationEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.SeminarPresentationEntityStorIOSQLitePutResolver

import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function6

/**
 * Local storage for home sections and the home screen
 */
class HomeSectionLocalDataStore(private val storIOSQLite: StorIOSQLite) {

    /**
     * Maps inHome to the integer flag in the where clause: true becomes 1 and false becomes 0.
     * Rows come back ordered by ordinal, ascending by SQL default. The Flowable re-runs the query
     * and emits a new list whenever StorIO sees a change to home_sections. BUFFER keeps every
     * emitted list when the subscriber falls behind, and the Flowable is then converted to an
     * Observable.
     */
    fun homeSectionList(inHome:Boolean): Observable<List<HomeSectionEntity>> = storIOSQLite
            .get()
            .listOfObjects(HomeSectionEntity::class.java)
            .withQuery(
                    Query.builder()
                            .table("home_sections")
                            .where("home_section_is_in_home = ?")
                            .whereArgs(if(inHome)1 else 0)
                            .orderBy("home_section_ordinal")
                            .build()
            )
            .prepare()
            .asRxFlowable(BackpressureStrategy.BUFFER)
            .toObservable()

    /**
     * Reads the whole table once with no filter or ordering, using the type mapping registered for
     * this entity class on the StorIOSQLite instance.
     */
    fun allSeminarMaterials(): Single<List<SeminarHomeSectionMaterialItemEntity>> = storIOSQLite
            .get()
            .listOfObjects(SeminarHomeSectionMaterialItemEntity::class.java)
            .withQuery(Query.builder().table("seminar_home_section_material_items").build())
            .prepare()
            .asRxSingle()

    /**
     * seminarId is not used in any query; it is only copied onto the result. Each of the six lists
     * holds every row of its table, except home sections, which are limited to the in-home flag of
     * 1 and not ordered.
     */
    fun getHomeScreen(seminarId: Long): Single<HomeScreenEntity> {
        // zip subscribes to all six Singles and calls the combiner only after every one has
        // succeeded. If any read fails, the whole Single fails and no partial HomeScreenEntity is
        // produced.
        return Single.zip(

                storIOSQLite
                        .get()
                        .listOfObjects(ProgramItemEntity::class.java)
                        .withQuery(Query.builder().table("program_items").build())
                        .prepare()
                        .asRxSingle(),

                storIOSQLite
                        .get()
                        .listOfObjects(MenuListItemEntity::class.java)
                        .withQuery(Query.builder().table("menu_list_items").build())
                        .prepare()
                        .asRxSingle(),

                storIOSQLite
            .get()
            .listOfObjects(CompanyAnnouncementListItemEntity::class.java)
            .withQuery(Query.builder().table("company_announcement_list_items").build())
                .prepare()
                .asRxSingle(),

                storIOSQLite
            .get()
            .listOfObjects(HomeSectionEntity::class.java)
            .withQuery(
                    Query.builder()
                            .table("home_sections")
                            .where("home_section_is_in_home = ?")
                            .whereArgs(1)
                            .build()
            )
            .withGetResolver(
                    HomeSectionRelationGetResolver(
                            SeminarModalityEntityGetResolver(),
                            HomeSectionLinkEntityGetResolver()
                    )
            )
            .prepare()
            .asRxSingle(),

                storIOSQLite
            .get()
            .listOfObjects(SeminarARSInstanceEntity::class.java)
            .withQuery(
                    Query.builder()
                            .table(
                                    "SEMINAR_ARS"
                            )
                            .build()
            )
            .withGetResolver(SeminarARSInstanceEntityStorIOSQLiteGetResolver())
            .prepare()
            .asRxSingle(),

            storIOSQLite
            .get()
            .listOfObjects(SeminarPresentationEntity::class.java)
            .withQuery(
                    Query.builder()
                            .table(
                                "seminar_presentations"
                            )
                            .build()
            )
            .withGetResolver(SeminarPresentationEntityStorIOSQLiteGetResolver())
            .prepare()
                .asRxSingle(),


                Function6 { programEntities: List<ProgramItemEntity>, systemItemEntities: List<MenuListItemEntity>,
                            companyAnnouncements : List<CompanyAnnouncementListItemEntity>, homeSectionEntities : List<HomeSectionEntity>,
                            ars : List<SeminarARSInstanceEntity>, presentations : List<SeminarPresentationEntity>
                ->
                    HomeScreenEntity()
                    .apply {
                        // Each field gets the list from the matching zip source. The positions in
                        // the Function6 arguments must line up with the order of the Singles
                        // above.
                        this.seminarId = seminarId
                        this.programEntities = programEntities
                        this.systemItemEntities = systemItemEntities
                        this.companyAnnouncements = companyAnnouncements
                        this.homeSectionEntities = homeSectionEntities
                        this.ars = ars
                        this.presentations = presentations
                    }
                }
    )
    }

    /**
     * Runs every step as a blocking call on the caller's thread, in the order written. An
     * exception from one step stops all the steps after it.
     */
    fun saveHomeScreen(entity: HomeScreenEntity) {
        // Runs first, before any put, so everything inserted below goes in after whatever this
        // resolver removes.
        storIOSQLite
                .delete()
                .`object`(HomeScreenEntity::class.java)
                .withDeleteResolver(
                        HomeScreenEntityDeleteResolver()
                ).prepare()
                .executeAsBlocking()

        // Writes program items with the generated put resolver for their type.
        storIOSQLite
                .put()
                .objects(entity.programEntities)
                .withPutResolver(ProgramItemEntityStorIOSQLitePutResolver())
                .prepare()
                .executeAsBlocking()

        // Writes menu items through a relation put resolver instead of the type's default mapping.
        storIOSQLite
                .put()
                .objects(entity.systemItemEntities)
                .withPutResolver(MenuListItemEntityRelationPutResolver())
                .prepare()
                .executeAsBlocking()

        // No explicit resolver, so StorIO uses the put resolver registered for
        // CompanyAnnouncementListItemEntity on this instance.
        storIOSQLite
            .put()
            .objects(entity.companyAnnouncements)
            .prepare()
                .executeAsBlocking()

        // This relation resolver is built from the same modality and link pair whose get-side
        // counterparts getHomeScreen uses to read these sections back.
        storIOSQLite
                .put()
                .objects(entity.homeSectionEntities)
                .withPutResolver(
                        HomeSectionRelationPutResolver(
                                SeminarModalityEntityPutResolver(),
                                HomeSectionLinkEntityPutResolver()
                        )
                )
                .prepare()
                .executeAsBlocking()

        // Writes ARS instances with their generated put resolver.
        storIOSQLite
            .put()
            .objects(entity.ars)
            .withPutResolver(
                    SeminarARSInstanceEntityStorIOSQLitePutResolver()
            )
            .prepare()
            .executeAsBlocking()

        // Clears the whole presentations table right before the put below. After saving, only the
        // presentations in the entity remain; stale rows from an earlier save do not survive.
        storIOSQLite
            .delete()
            .byQuery(
                    DeleteQuery.builder()
                            .table("seminar_presentations")
                            .build()
            )
            .prepare()
            .executeAsBlocking()

        // Must come after the delete above; in the reverse order the new rows would be wiped.
        storIOSQLite
            .put()
            .objects(entity.presentations)
            .withPutResolver(
                    SeminarPresentationEntityStorIOSQLitePutResolver()
            )
            .prepare()
            .executeAsBlocking()
    }

    /**
     * Replaces the company sections: it clears the table and then inserts the list. An empty list
     * leaves the table empty.
     */
    fun saveCompanyHomeScreen(list: List<CompanyHomeSectionEntity>){
        storIOSQLite
                .delete()
                .byQuery(
                        DeleteQuery.builder()
                                .table("company_home_sections")
                                .build()
                )
                .prepare()
                .executeAsBlocking()


        // The relation resolver takes the same modality and link put resolvers as the home-section
        // save.
        storIOSQLite
                .put()
                .objects(list)
                .withPutResolver(
                        CompanyHomeSectionRelationPutResolver(
                                SeminarModalityEntityPutResolver(),
                                HomeSectionLinkEntityPutResolver()
                        )
                )
                .prepare()
                .executeAsBlocking()
    }

    /**
     * Reads only rows whose in-home flag is 1, so saved sections with any other flag value are
     * stored but never returned here. The query runs once. Any error is turned into an empty
     * Observable, so the subscriber sees completion with no list rather than an error.
     */
    fun getCompanyHomeScreen() : Observable<List<CompanyHomeSectionEntity>> =
            storIOSQLite
                    .get()
                    .listOfObjects(CompanyHomeSectionEntity::class.java)
                    .withQuery(
                            Query.builder()
                                    .table("company_home_sections")
                                    .where("company_home_section_is_in_home = ?")
                                    .whereArgs(1)
                                    .build()
                    )
                    .withGetResolver(
                            CompanyHomeSectionRelationGetResolver(
                                    SeminarModalityEntityGetResolver(),
                                    HomeSectionLinkEntityGetResolver()
                            )
                    )
                    .prepare()
                    .asRxSingle()
            .toObservable()
            .onErrorResumeNext(Observable.empty())

    /**
     * Looks up a modality by the modality entity id column, not by the row id column used in
     * getMaterial.
     */
    fun getMaterialModality(modalityId: Long): Single<SeminarModalityEntity> {
        return storIOSQLite.get()
                .`object`(SeminarModalityEntity::class.java)
                .withQuery(Query.builder()
                        .table("seminar_modalities")
                        .where("seminar_modality_modality_entity_id=?")
                        .whereArgs(modalityId)
                        .build())
                .prepare()
                .asRxSingle()
                .map {
                    // StorIO emits an Optional. An empty one is turned into a RuntimeException
                    // thrown inside map, which reaches the subscriber as the Single's error.
                    if (!it.isPresent) {
                        throw RuntimeException("SeminarModalityEntity with modality id $modalityId was not found.")
                    }
                    it.get()
                }
    }

    /**
     * Same lookup as getMaterialModality, but it matches seminar_modality_id, so the two methods
     * find different rows for the same number.
     */
    fun getMaterial(id:Long) : Single<SeminarModalityEntity> =
            storIOSQLite
            .get()
            .`object`(SeminarModalityEntity::class.java)
            .withQuery(
                    Query.builder()
                            .table("seminar_modalities")
                            .where("seminar_modality_id=?")
                            .whereArgs(id)
                            .build()
            )
            .prepare()
            .asRxSingle()
            .map {
                // A missing row fails the Single with a RuntimeException instead of emitting an
                // empty value.
                if (!it.isPresent) {
                    throw RuntimeException("SeminarModalityEntity with id $id was not found.")
                }
                it.get()
            }

    /**
     * Sets only the downloaded flag column. The custom resolver below does an update and never an
     * insert, so no new row is created. Despite the parameter name, rows are matched on the
     * modality entity id column, the same one getMaterialModality uses.
     */
    fun updateMaterialDownloadStatus(materialId:Long, newStatus :Boolean) : Single<Boolean> {
        val contentValues = ContentValues()
        // The ContentValues hold just this one column, so the other columns of matched rows stay
        // unchanged.
        contentValues.put("seminar_modality_is_material_downloaded",newStatus)
        return storIOSQLite.put()
                .contentValues(contentValues)
                .withPutResolver(object :PutResolver<ContentValues>() {
                    // Runs when the prepared put is subscribed to. The materialId it uses is
                    // captured from the enclosing call.
                    override fun performPut(storIOSQLite: StorIOSQLite, values: ContentValues): PutResult {
                        val updateQuery = UpdateQuery.builder()
                                .table("seminar_modalities")
                                .where("seminar_modality_modality_entity_id=?")
                                .whereArgs(materialId)
                                .build()

                        // Returns the number of rows changed. Zero means no row had that modality
                        // entity id.
                        val updateResult = storIOSQLite.lowLevel().update(updateQuery, values)

                        // Naming the table in the result lets StorIO notify observers of
                        // seminar_modalities about the change.
                        return PutResult.newUpdateResult(updateResult, "seminar_modalities")
                    }
                })
                .prepare()
                .asRxSingle()
                .map {
                    // A count above zero maps to true. For example, no matching row gives 0
                    // updated rows, so the Single emits false.
                    it.wasUpdated()
                }

    }

}
