/*
 * Builds a GetSeminarAttendeeUseCase for Koin. Unlike the company attendee definition, its
 * repository is resolved by type with no qualifier.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.GetSeminarAttendeeUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SeminarAttendeeUseCaseDefinition : Function2<Scope, DefinitionParameters, GetSeminarAttendeeUseCase> {
    /**
     * scope.get throws at resolution time if that type has no binding.
     */
    override fun invoke(
        scope: Scope,
        parameterHolder: DefinitionParameters
    ): GetSeminarAttendeeUseCase =
        GetSeminarAttendeeUseCase(
            seminarSeminarUserRepository = scope.get(),
        )
}
