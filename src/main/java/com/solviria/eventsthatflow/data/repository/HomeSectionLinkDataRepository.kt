/*
 * Reads a home section link by id from the local store only and maps it to the domain model.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.entity.mapper.HomeSectionLinkDataMapper
import com.solviria.eventsthatflow.data.repository.datasource.homesectionlink.HomeSectionLinkLocalDataStore
import com.solviria.eventsthatflow.domain.model.HomeSectionLink
import com.solviria.eventsthatflow.domain.repository.HomeSectionLinkRepository

import io.reactivex.Observable

class HomeSectionLinkDataRepository(
        private val linkLocalDataStore: HomeSectionLinkLocalDataStore
) : HomeSectionLinkRepository {
    override fun getLinkById(linkId: Long): Observable<HomeSectionLink> {
        val local = linkLocalDataStore.linkById(linkId).map {
            // The mapper result is asserted non-null, so a null mapping ends the stream with a
            // NullPointerException.
            HomeSectionLinkDataMapper.map(it)!!

        }
        // Consecutive equal links are emitted once.
        return local.distinctUntilChanged()
    }

}
