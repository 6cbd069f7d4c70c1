/*
 * Supplies a Koin definition that builds a CustomFieldsDataRepository on top of a remote source.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.CustomFieldsDataRepository
import com.solviria.eventsthatflow.data.repository.datasource.custom_fields.CustomFieldsRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Factory for custom fields data repository
 */
internal object CustomFieldsDataRepositoryDefinition : Function2<Scope, DefinitionParameters, CustomFieldsDataRepository> {
  /**
   * A new CustomFieldsRemoteDataSource is created on each call, and only its api comes from the
   * scope. The params argument is ignored.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters) = CustomFieldsDataRepository(

      remoteDataStore = CustomFieldsRemoteDataSource(
          api = scope.get()))
}
