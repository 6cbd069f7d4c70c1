/*
 * Builds a ChangeUserConnectionUseCase for Koin, with the users repository as its only dependency,
 * resolved from the scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.connections.ChangeUserConnectionUseCase
import com.solviria.eventsthatflow.domain.repository.UsersRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Has the shape of a Koin definition lambda, scope then parameters, so it can be passed wherever a
 * module declares this use case.
 */
internal object ChangeUserConnectionUseCaseFactory : Function2<Scope, DefinitionParameters, ChangeUserConnectionUseCase> {
  override fun invoke(_scope: Scope, _params: DefinitionParameters): ChangeUserConnectionUseCase = ChangeUserConnectionUseCase(
    usersRepository = _scope.get<UsersRepository>(),
  )
}
