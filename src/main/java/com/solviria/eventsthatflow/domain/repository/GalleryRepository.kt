/*
 * Domain contract for fetching one seminar's user photos as a reactive list stream.
 */
package com.solviria.eventsthatflow.domain.repository

import com.solviria.eventsthatflow.domain.model.gallery.SeminarUserPhoto

import io.reactivex.Observable

interface GalleryRepository {
    fun getSeminarPhotos(seminarID: Long): Observable<List<SeminarUserPhoto>>
}
