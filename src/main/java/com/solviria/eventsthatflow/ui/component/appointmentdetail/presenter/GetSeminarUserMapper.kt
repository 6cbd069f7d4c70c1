/*
 * Unwraps the SeminarUser carried by a repository result.
 */
package com.solviria.eventsthatflow.ui.component.appointmentdetail.presenter

import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.repository.RepositoryResult
import com.solviria.eventsthatflow.domain.repository.Result
import io.reactivex.functions.Function

internal object GetSeminarUserMapper : Function<RepositoryResult<SeminarUser>, SeminarUser?> {
    /**
     * Precondition: the result must be Result.Success; any other Result variant fails the cast
     * with ClassCastException, thrown out of apply.
     */
    override fun apply(repositoryResult: RepositoryResult<SeminarUser>) = (repositoryResult.result as Result.Success).data
}
