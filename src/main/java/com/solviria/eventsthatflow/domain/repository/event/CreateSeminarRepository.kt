/*
 * Declares the steps for creating a seminar. It fetches menu items and image metadata, creates the
 * seminar from its args and returns a Long. It also uploads images for a seminar id.
 */
package com.solviria.eventsthatflow.domain.repository.event

import com.solviria.eventsthatflow.data.api.model.event.CreateSeminarProgressModel
import com.solviria.eventsthatflow.data.api.request.CreateSeminarArgs
import com.solviria.eventsthatflow.domain.model.event.ImagesMetadataModel
import com.solviria.eventsthatflow.domain.model.event.MenuWheelModel

import io.reactivex.Flowable
import io.reactivex.Single

interface CreateSeminarRepository {
    fun getMenuItems(): Single<List<MenuWheelModel>>
    /**
     * Streams progress models as a Flowable while the three image paths upload.
     */
    fun uploadSeminarImages(seminarId: Long, imagePhonePath: String, imageTabletPath: String, imageWebPath: String): Flowable<CreateSeminarProgressModel>
    fun getImagesMetadata(): Single<ImagesMetadataModel>
    fun createSeminar(json: CreateSeminarArgs): Single<Long>
}
