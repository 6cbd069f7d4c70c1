/*
 * Builds a SendSeminarInvitationUseCase for Koin around the scope's default
 * SeminarInvitationRepository.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.SendSeminarInvitationUseCase
import com.solviria.eventsthatflow.domain.repository.SeminarInvitationRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Has one unqualified dependency, SeminarInvitationRepository. Runtime parameters are never read,
 * so callers cannot change how it is built.
 */
internal object SendSeminarInvitationUseCaseDefinition : Function2<Scope, DefinitionParameters, SendSeminarInvitationUseCase> {
  /**
   * A null qualifier and null parameters make this a plain lookup by type, and it fails if that
   * binding is missing.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters): SendSeminarInvitationUseCase = SendSeminarInvitationUseCase(scope.get<SeminarInvitationRepository>(null,
      null))
}
