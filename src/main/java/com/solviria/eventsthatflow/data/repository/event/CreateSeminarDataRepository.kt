/*
 * Implements CreateSeminarRepository over the remote seminar-creation data source. Menu items and
 * image metadata go through their mappers from API models to domain models. Image upload and
 * seminar creation pass through unchanged, so the upload Flowable still carries the API-layer
 * CreateSeminarProgressModel.
 */
package com.solviria.eventsthatflow.data.repository.event

import com.solviria.eventsthatflow.data.api.mapper.ImagesMetadataModelApiMapper
import com.solviria.eventsthatflow.data.api.mapper.MenuWheelModelApiMapper
import com.solviria.eventsthatflow.data.api.model.event.CreateSeminarProgressModel
import com.solviria.eventsthatflow.data.api.request.CreateSeminarArgs
import com.solviria.eventsthatflow.data.repository.datasource.seminar.SeminarCreateRemoteDataSource
import com.solviria.eventsthatflow.domain.model.event.ImagesMetadataModel
import com.solviria.eventsthatflow.domain.model.event.MenuWheelModel
import com.solviria.eventsthatflow.domain.repository.event.CreateSeminarRepository

import io.reactivex.Flowable
import io.reactivex.Single

class CreateSeminarDataRepository(
    private val remote: SeminarCreateRemoteDataSource
): CreateSeminarRepository {

    override fun getMenuItems(): Single<List<MenuWheelModel>> {
        return remote.getMenuItems().map { list -> MenuWheelModelApiMapper.mapToDomain(list) }
    }

    override fun getImagesMetadata(): Single<ImagesMetadataModel> {
        return remote.getImagesMetadata().map { ImagesMetadataModelApiMapper.mapToDomain(it) }
    }

    /**
     * Forwards the seminar id and the three image paths, for phone, tablet and web, and returns
     * the remote store's progress stream as it is.
     */
    override fun uploadSeminarImages(
        seminarId: Long,
        imagePhonePath: String,
        imageTabletPath: String,
        imageWebPath: String
    ): Flowable<CreateSeminarProgressModel> {
        return remote.uploadSeminarImages(seminarId, imagePhonePath, imageTabletPath, imageWebPath)
    }

    /**
     * Emits the Long the remote store returns for the created seminar.
     */
    override fun createSeminar(json: CreateSeminarArgs): Single<Long> {
        return remote.createSeminar(json)
    }
}
