/*
 * Supplies Koin with a RegisterNewReservationUseCase, which takes the executors plus three
 * repositories (seminar locations, seminar and reservation), each looked up in the requesting
 * scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.RegisterNewReservationUseCase
import com.solviria.eventsthatflow.domain.repository.ReservationRepository
import com.solviria.eventsthatflow.domain.repository.SeminarLocationsRepository
import com.solviria.eventsthatflow.domain.repository.SeminarRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition for [RegisterNewReservationUseCase].
 */
internal object RegisterNewReservationUseCaseDefinition :
        Function2<Scope, DefinitionParameters, RegisterNewReservationUseCase> {

    override operator fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): RegisterNewReservationUseCase {
        // Order matters because arguments are positional; compared with the update reservation
        // definition, only the reservation repository is added here. A new instance is built per
        // call.
        return RegisterNewReservationUseCase(
            scope.get<AppExecutors>(),
            scope.get<SeminarLocationsRepository>(),
            scope.get<SeminarRepository>(),
            scope.get<ReservationRepository>()
        )
    }
}
