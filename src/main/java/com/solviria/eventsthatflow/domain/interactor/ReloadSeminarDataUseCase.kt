/*
 * Reloads a seminar and, on success, stores its common data and whether the company menu is
 * available.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.domain.model.Seminar
import com.solviria.eventsthatflow.domain.repository.SeminarRepository
import com.solviria.eventsthatflow.utils.CompanyUtils
import com.solviria.eventsthatflow.utils.SeminarUtils

import io.reactivex.Single

class ReloadSeminarDataUseCase constructor(
    private val seminarRepository: SeminarRepository
) {
    
    fun reloadCurrentSeminar(): Single<Seminar> {
        // SeminarUtils.seminarId is read at call time.
        return reloadSeminar(SeminarUtils.seminarId)
    }
    
    fun reloadSeminar(seminarId: Long?): Single<Seminar> {
        return seminarRepository.reloadSeminarData(seminarId)
            .doOnSuccess { seminar ->
                SeminarUtils.saveCommonSeminarData(seminar)
                // Available only when the seminar has at least one company wheel.
                CompanyUtils.saveIsCompanyMenuAvailable(isAvailable = seminar.companyWheels.isNotEmpty())
            }
    }
}
