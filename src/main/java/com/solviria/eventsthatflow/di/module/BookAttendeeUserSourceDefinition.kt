/*
 * Builds a BookAttendeeUserSource for a Koin scope, passing it the UserRepository resolved without
 * a qualifier, so it receives the default repository binding.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.repository.UserRepository
import com.solviria.eventsthatflow.ui.component.selectperson.datasource.BookAttendeeUserSource

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BookAttendeeUserSourceDefinition : Function2<Scope, DefinitionParameters, BookAttendeeUserSource> {
    override fun invoke(scope: Scope, it: DefinitionParameters): BookAttendeeUserSource =
        BookAttendeeUserSource(scope.get<UserRepository>())
}
