/*
 * Builds a RemoveChatMembersUseCase for Koin from AppExecutors and two UserRepository bindings,
 * one default and one named, and ignores params.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.RemoveChatMembersUseCase
import com.solviria.eventsthatflow.domain.repository.UserRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The scope must hold both UserRepository bindings, because a missing named one fails resolution
 * even when the default exists.
 */
internal object RemoveChatMembersUseCaseDefinition : Function2<Scope, DefinitionParameters, RemoveChatMembersUseCase> {
  /**
   * Both the default UserRepository and the one qualified "company_users" are passed. Swapping
   * them or dropping the qualifier still compiles but injects the wrong repository.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters): RemoveChatMembersUseCase = RemoveChatMembersUseCase(scope.get<AppExecutors>(null, null),
      scope.get<UserRepository>(null, null), scope.get<UserRepository>(named("company_users"), null))
}
