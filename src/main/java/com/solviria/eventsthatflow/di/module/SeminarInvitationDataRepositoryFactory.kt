/*
 * Builds a SeminarInvitationDataRepository around a remote invite data source.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.SeminarInvitationDataRepository
import com.solviria.eventsthatflow.data.repository.datasource.invite.SeminarInviteRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SeminarInvitationDataRepositoryFactory: Function2<Scope, DefinitionParameters, SeminarInvitationDataRepository> {

    /**
     * The remote source is new on each call and takes its single dependency from the scope,
     * resolved by the type that constructor expects.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SeminarInvitationDataRepository =
    SeminarInvitationDataRepository( SeminarInviteRemoteDataSource(scope.get()))

}
