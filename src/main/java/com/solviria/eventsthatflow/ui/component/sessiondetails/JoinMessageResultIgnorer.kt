/*
 * RxJava consumer for RepositoryResult<UserProfile> values whose accept body is empty, so each
 * result is received and then dropped without any effect.
 */
package com.solviria.eventsthatflow.ui.component.sessiondetails

import com.solviria.eventsthatflow.domain.model.UserProfile
import com.solviria.eventsthatflow.domain.repository.RepositoryResult

import io.reactivex.functions.Consumer

object JoinMessageResultIgnorer : Consumer<RepositoryResult<UserProfile>> {
    override fun accept(result: RepositoryResult<UserProfile>) {
        // Do nothing
    }
}
