/*
 * Emits upgrade info unless the upgrade reminder was already cancelled today. The last cancel time
 * is read and checked against today, and the upgrade check runs only when that time is not today.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.data.util.DateUtils
import com.solviria.eventsthatflow.domain.model.UpgradeNotificationItemModel
import com.solviria.eventsthatflow.domain.repository.IpadDataRepository
import com.solviria.eventsthatflow.domain.repository.UpgradeNotificationRepository

import io.reactivex.Observable

import org.joda.time.DateTime

class CheckUpgradeInfoUseCase(private val ipadDataRepository: IpadDataRepository,
                              private val upgradeNotificationDataRepository: UpgradeNotificationRepository) {

    fun react(): Observable<UpgradeNotificationItemModel> {
        return upgradeNotificationDataRepository.getLastCancelNotificationDateTime()
            .map(this::checkIfRemainderCanceledForToday)
            .flatMapObservable { isRemainderCanceledForToday ->
                if (isRemainderCanceledForToday)
                    // Completing without items tells subscribers there is nothing to show today.
                    Observable.empty()
                else
                    ipadDataRepository.checkUpgradeInfo("2.5.000")
            }
    }

    /**
     * True when the stored cancel time falls on the current day.
     */
    private fun checkIfRemainderCanceledForToday(lastCanceledDateTime: DateTime): Boolean {
        return DateUtils.isToday(lastCanceledDateTime.toDate())
    }

}
