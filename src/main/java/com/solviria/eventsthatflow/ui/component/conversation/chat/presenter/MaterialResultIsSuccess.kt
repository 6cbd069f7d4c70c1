package com.solviria.eventsthatflow.ui.component.conversation.chat.presenter

import com.solviria.eventsthatflow.domain.model.SeminarModality
import com.solviria.eventsthatflow.domain.repository.RepositoryResult
import com.solviria.eventsthatflow.domain.repository.Result
import io.reactivex.functions.Predicate

/**
 * Passes only results whose inner result is Result.Success; any other result outcome is filtered
 * out of the stream.
 */
object MaterialResultIsSuccess : Predicate<RepositoryResult<SeminarModality>> {
    override fun test(it: RepositoryResult<SeminarModality>): Boolean = it.result is Result.Success
}
