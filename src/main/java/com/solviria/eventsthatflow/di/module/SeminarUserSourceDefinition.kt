/*
 * Builds a SeminarUserSource for Koin from the unqualified UserRepository, the binding
 * BookAttendeeUserSourceDefinition also uses, unlike the "company_users" repository.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.repository.UserRepository
import com.solviria.eventsthatflow.ui.component.selectperson.datasource.SeminarUserSource

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SeminarUserSourceDefinition : Function2<Scope, DefinitionParameters, SeminarUserSource> {
    override fun invoke(scope: Scope, it: DefinitionParameters): SeminarUserSource =
        SeminarUserSource(scope.get<UserRepository>())
}
