/*
 * Unwraps the seminar from a repository result by casting the result to Result.Success, so any
 * other kind of result throws ClassCastException instead of returning a seminar.
 */
package com.solviria.eventsthatflow.ui.component.conversation.conversationlist.presenter

import com.solviria.eventsthatflow.domain.model.Seminar
import com.solviria.eventsthatflow.domain.repository.RepositoryResult
import com.solviria.eventsthatflow.domain.repository.Result

import io.reactivex.functions.Function

internal object ReactSeminarMapper : Function<RepositoryResult<Seminar>, Seminar> {

    override fun apply(it: RepositoryResult<Seminar>): Seminar = (it.result as Result.Success<Seminar>).data
}
