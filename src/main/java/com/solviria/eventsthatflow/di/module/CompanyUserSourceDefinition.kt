/*
 * Supplies Koin with a CompanyUserSource backed by the UserRepository registered under the
 * "company_users" qualifier, not the unqualified repository that the seminar and attendee sources
 * receive.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.repository.UserRepository
import com.solviria.eventsthatflow.ui.component.selectperson.datasource.CompanyUserSource

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CompanyUserSourceDefinition : Function2<Scope, DefinitionParameters, CompanyUserSource> {
    override fun invoke(scope: Scope, it: DefinitionParameters): CompanyUserSource =
        CompanyUserSource(scope.get<UserRepository>(named("company_users")))
}
