/*
 * Fetches one presentation for the current seminar from SeminarPresentationRepository. It
 * subscribes on the io scheduler and delivers the result on the Android main thread.
 */
package com.solviria.eventsthatflow.domain.interactor.presentation

import com.solviria.eventsthatflow.domain.model.presentation.SeminarPresentationModel
import com.solviria.eventsthatflow.domain.repository.SeminarPresentationRepository
import com.solviria.eventsthatflow.utils.SeminarUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetServerPresentationUseCase(private val presentationRepository: SeminarPresentationRepository) {

    fun react(presentationId: Long): Single<SeminarPresentationModel> {
        // The seminar id is read when react is called, not when the returned Single is subscribed.
        return presentationRepository.getPresentation(SeminarUtils.getSeminarId(), presentationId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
