/*
 * Builds an UpgradeNotificationDataRepository for Koin. It wraps a newly created local data source
 * that reads from SharedPreferences taken from the scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.UpgradeNotificationDataRepository
import com.solviria.eventsthatflow.data.repository.datasource.upgradenotification.UpgradeNotificationLocalDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Factory for upgrade notification data repository
 */
internal object UpgradeNotificationDataRepositoryDefinition : Function2<Scope, DefinitionParameters, UpgradeNotificationDataRepository> {
  /**
   * The block body declares its return type explicitly. Like the other definitions, it ignores
   * params.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters): UpgradeNotificationDataRepository {
    // A new UpgradeNotificationLocalDataSource is created on each call, while the
    // SharedPreferences instance is whatever the scope provides for that type.
    return UpgradeNotificationDataRepository(
        upgradeNotificationLocalDataSource = UpgradeNotificationLocalDataSource(
            sharedPreferences = scope.get()
        )
    )
  }
}
