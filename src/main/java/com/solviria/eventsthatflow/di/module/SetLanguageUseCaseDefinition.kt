/*
 * Builds a SetLanguageUseCase for Koin from the scope's Context and a named File binding; params
 * is not read.
 */
package com.solviria.eventsthatflow.di.module

import android.content.Context
import com.solviria.eventsthatflow.domain.interactor.SetLanguageUseCase
import java.io.File
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The File must be the binding named "provideMaterialCacheDir". Without the qualifier, Koin would
 * look up an unqualified File.
 */
internal object SetLanguageUseCaseDefinition : Function2<Scope, DefinitionParameters, SetLanguageUseCase> {
  /**
   * The Context comes from the default binding, while the File lookup is the only qualified one.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters): SetLanguageUseCase = SetLanguageUseCase(scope.get<Context>(null, null),
      scope.get<File>(named("provideMaterialCacheDir"), null))
}
