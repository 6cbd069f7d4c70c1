/*
 * Builds a SaveExternalGifToCloudStorageUseCase from an Android Context and the executors, both
 * resolved from the Koin scope. It is given no repository.
 */
package com.solviria.eventsthatflow.di.module

import android.content.Context
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.chat.SaveExternalGifToCloudStorageUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds [SaveExternalGifToCloudStorageUseCase] from scope dependencies.
 */
internal object SaveExternalGifToCloudStorageUseCaseFactory :
    Function2<Scope, DefinitionParameters, SaveExternalGifToCloudStorageUseCase> {
  /**
   * The Context is whatever definition the scope registers for that type, and params are ignored.
   */
  override operator fun invoke(_scope: Scope, _params: DefinitionParameters): SaveExternalGifToCloudStorageUseCase = SaveExternalGifToCloudStorageUseCase(_scope.get<Context>(null, null), _scope.get<AppExecutors>(null, null))
}
