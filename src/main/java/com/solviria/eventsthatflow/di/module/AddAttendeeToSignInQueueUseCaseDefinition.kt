/*
 * Supplies Koin with an AddAttendeeToSignInQueueUseCase, built from the executors and sign-in
 * queue repository looked up in the requesting scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.AddAttendeeToSignInQueueUseCase
import com.solviria.eventsthatflow.domain.repository.AttendeeSignInQueueRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition for [AddAttendeeToSignInQueueUseCase] use cases.
 */
internal object AddAttendeeToSignInQueueUseCaseDefinition :
        Function2<Scope, DefinitionParameters, AddAttendeeToSignInQueueUseCase> {

    override operator fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): AddAttendeeToSignInQueueUseCase {
        // Each call constructs a new instance, and the lookups fail if either type has no
        // registration in the scope.
        return AddAttendeeToSignInQueueUseCase(
            scope.get<AppExecutors>(),
            scope.get<AttendeeSignInQueueRepository>()
        )
    }
}
