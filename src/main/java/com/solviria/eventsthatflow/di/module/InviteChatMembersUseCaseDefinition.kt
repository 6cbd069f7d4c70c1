/*
 * Builds an InviteChatMembersUseCase for Koin, with one dependency resolved from the scope by type
 * and one by name.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.InviteChatMembersUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object InviteChatMembersUseCaseDefinition : Function2<Scope, DefinitionParameters, InviteChatMembersUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): InviteChatMembersUseCase {
        return InviteChatMembersUseCase(
            scope.get(),
            scope.get(named("company_users"))
        )
    }
}
