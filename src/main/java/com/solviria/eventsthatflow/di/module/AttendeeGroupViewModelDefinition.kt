/*
 * Supplies a Koin definition that builds an AttendeeGroupViewModel, getting its executors and team
 * repository from the scope each time it runs.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.repository.SeminarTeamRepository
import com.solviria.eventsthatflow.ui.component.attendees_new_group.AttendeeGroupViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The parameters are ignored, so callers pass none; both types must already be registered in the
 * scope.
 */
internal fun AttendeeGroupViewModelDefinition() =
    { scope: Scope, _: DefinitionParameters ->
        AttendeeGroupViewModel(
            scope.get<AppExecutors>(),
            scope.get<SeminarTeamRepository>()
        )
    }
