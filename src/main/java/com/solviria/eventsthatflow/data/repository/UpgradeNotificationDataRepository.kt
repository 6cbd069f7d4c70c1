/*
 * Stores when the upgrade notification was last closed as epoch milliseconds in a local data
 * source, and rebuilds that instant as a DateTime in UTC when it is read back.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.repository.datasource.upgradenotification.UpgradeNotificationLocalDataSource
import com.solviria.eventsthatflow.domain.repository.UpgradeNotificationRepository

import io.reactivex.Single

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class UpgradeNotificationDataRepository(
        private val upgradeNotificationLocalDataSource: UpgradeNotificationLocalDataSource
) : UpgradeNotificationRepository {

    /**
     * The zone is always UTC, so a value saved from another zone comes back as the same instant
     * but not in its original zone.
     */
    override fun getLastCancelNotificationDateTime(): Single<DateTime> =
        upgradeNotificationLocalDataSource.getNotificationClosedTimestamp()
            .map { DateTime(it, DateTimeZone.UTC) }

    override fun saveLastCancelNotificationDateTime(dateTime: DateTime) =
            upgradeNotificationLocalDataSource.saveNotificationClosedDateTime(dateTime.millis)
}
