/*
 * Declares the read side, which yields one seminar's photos as a Single and is implemented by both
 * the local and remote sources.
 */
package com.solviria.eventsthatflow.data.repository.datasource.gallery

import com.solviria.eventsthatflow.domain.model.gallery.SeminarUserPhoto

import io.reactivex.Single

interface GalleryDataSource {
    fun getSeminarPhotos(seminarID: Long): Single<List<SeminarUserPhoto>>
}
