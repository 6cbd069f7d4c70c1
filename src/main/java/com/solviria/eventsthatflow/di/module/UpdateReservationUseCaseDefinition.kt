/*
 * Supplies Koin with an UpdateReservationUseCase built from the executors, seminar locations
 * repository and seminar repository in the requesting scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.UpdateReservationUseCase
import com.solviria.eventsthatflow.domain.repository.SeminarLocationsRepository
import com.solviria.eventsthatflow.domain.repository.SeminarRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition for [UpdateReservationUseCase].
 */
internal object UpdateReservationUseCaseDefinition :
        Function2<Scope, DefinitionParameters, UpdateReservationUseCase> {

    override operator fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): UpdateReservationUseCase {
        // Positional arguments follow the constructor's order; unlike the new reservation
        // definition, no reservation repository is passed. Every call yields a fresh instance.
        return UpdateReservationUseCase(
            scope.get<AppExecutors>(),
            scope.get<SeminarLocationsRepository>(),
            scope.get<SeminarRepository>()
        )
    }
}
