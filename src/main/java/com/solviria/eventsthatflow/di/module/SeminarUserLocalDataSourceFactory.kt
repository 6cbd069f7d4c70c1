/*
 * Creates a SeminarUserLocalDataSource whose one dependency comes from the Koin scope; the
 * definition parameters are never read, so values passed at injection have no effect.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.datasource.user.SeminarUserLocalDataSource

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SeminarUserLocalDataSourceFactory: Function2<Scope, DefinitionParameters, SeminarUserLocalDataSource> {
    override fun invoke(scopeHolder: Scope, it: DefinitionParameters): SeminarUserLocalDataSource {
        return  SeminarUserLocalDataSource(scopeHolder.get())
      }

}
