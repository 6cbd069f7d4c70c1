/*
 * Loads one seminar presentation from the remote home section store and converts the API result
 * into the domain SeminarPresentationModel with SeminarPresentationModelApiMapper.
 */
package com.solviria.eventsthatflow.data.repository.presentation

import com.solviria.eventsthatflow.data.api.mapper.SeminarPresentationModelApiMapper
import com.solviria.eventsthatflow.data.repository.datasource.homesection.HomeSectionLocalDataStore
import com.solviria.eventsthatflow.data.repository.datasource.homesection.HomeSectionRemoteDataStore
import com.solviria.eventsthatflow.domain.model.presentation.SeminarPresentationModel
import com.solviria.eventsthatflow.domain.repository.SeminarPresentationRepository

import io.reactivex.Single

class SeminarPresentationDataRepository(
    private val remote: HomeSectionRemoteDataStore,
    private val local: HomeSectionLocalDataStore
) : SeminarPresentationRepository {
    override fun getPresentation(seminarId: Long, presentationId: Long): Single<SeminarPresentationModel> {
        // Mapping runs only on a successful emission; a failure from the remote call reaches the
        // subscriber unchanged.
        return remote.getSeminarPresentation(seminarId, presentationId)
            .map { SeminarPresentationModelApiMapper.mapToDomain(it) }
    }
}
