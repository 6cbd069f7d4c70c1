/*
 * Looks up one stored home section link by its id column. It uses the injected
 * HomeSectionLinkEntityGetResolver instead of the default StorIO mapping.
 */
package com.solviria.eventsthatflow.data.repository.datasource.homesectionlink

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.solviria.eventsthatflow.data.database.contract.HomeSectionLinkContract
import com.solviria.eventsthatflow.data.database.storio.HomeSectionLinkEntityGetResolver
import com.solviria.eventsthatflow.data.entity.HomeSectionLinkEntity

import io.reactivex.Observable

/**
 * A link of a home section as stored with its sections, read with the resolver that also loads
 * its location and speaker.
 */
class HomeSectionLinkLocalDataStore(
    private val storIOSQLite: StorIOSQLite,
    private val getResolver: HomeSectionLinkEntityGetResolver
) {

    /**
     * asRxMaybe completes empty when no row matches. The Observable then completes without
     * emitting, so callers must handle getting no item, not an error.
     */
    fun linkById(linkId: Long): Observable<HomeSectionLinkEntity> =
        storIOSQLite.get()
            .`object`(HomeSectionLinkEntity::class.java)
            .withQuery(Query.builder()
                .table(HomeSectionLinkContract.Request.TABLE_NAME)
                .where("${HomeSectionLinkContract.Column.ID} = ?")
                .whereArgs(linkId)
                .build())
            .withGetResolver(getResolver)
            .prepare()
            .asRxMaybe()
            .toObservable()
}
