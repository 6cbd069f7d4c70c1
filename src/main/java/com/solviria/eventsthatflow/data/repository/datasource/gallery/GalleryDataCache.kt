/*
 * Declares the write side for storing the photos of one seminar.
 */
package com.solviria.eventsthatflow.data.repository.datasource.gallery

import com.solviria.eventsthatflow.domain.model.gallery.SeminarUserPhoto

interface GalleryDataCache {
    fun cacheSeminarPhotos(seminarID: Long, photos: List<SeminarUserPhoto>)
}
