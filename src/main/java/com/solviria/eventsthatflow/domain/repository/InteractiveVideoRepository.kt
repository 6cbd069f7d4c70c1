/*
 * Domain contract for loading one interactive video by id, with a nullable activity id.
 */
package com.solviria.eventsthatflow.domain.repository

import com.solviria.eventsthatflow.domain.model.InteractiveVideo

import io.reactivex.Observable

interface InteractiveVideoRepository {
    fun getInteractiveVideo(id: Long, activityId: Long?): Observable<InteractiveVideo>
}
