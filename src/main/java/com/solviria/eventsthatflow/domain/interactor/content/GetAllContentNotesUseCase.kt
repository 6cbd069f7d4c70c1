/*
 * Loads all content notes of one type from the content repository and drops entries without a
 * note. The work is subscribed on the io scheduler, and the remaining list is delivered on the
 * Android main thread.
 */
package com.solviria.eventsthatflow.domain.interactor.content

import com.solviria.eventsthatflow.data.api.model.content.ContentNoteTypes
import com.solviria.eventsthatflow.domain.model.content.ContentNoteDetailsModel
import com.solviria.eventsthatflow.domain.repository.ContentRepository

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetAllContentNotesUseCase(private val repository: ContentRepository) {

    fun react(params: Params): Single<List<ContentNoteDetailsModel>> {
        return  repository.getAllContentNotes(params.type)
                .map { list -> list.filter { it.contentNote != null } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    data class Params(val type: ContentNoteTypes)
}
