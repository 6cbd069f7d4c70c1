/*
 * Builds a UserByBarcodeDataRepository over a single remote data source whose one dependency is
 * resolved from the Koin scope; the definition parameters go unused.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.UserByBarcodeDataRepository
import com.solviria.eventsthatflow.data.repository.datasource.userbybarcode.UserByBarcodeRemoteDataSourse

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserByBarcodeDataRepositoryFactory: Function2<Scope, DefinitionParameters, UserByBarcodeDataRepository> {
    override fun invoke(scopeHolder: Scope, it: DefinitionParameters): UserByBarcodeDataRepository {
          // No local source is created, so the repository gets only this remote one.
          val  sourse  =  UserByBarcodeRemoteDataSourse(scopeHolder.get())
          return  UserByBarcodeDataRepository(sourse)
      }

}
