/*
 * Decides whether the current user may edit a given company by combining the current seminar with
 * the companies configuration. It emits true when the user is a seminar admin or when the company
 * id appears in the list of sponsors allowed to edit.
 */
package com.solviria.eventsthatflow.domain.interactor.company

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.GetCurrentSeminarUseCase
import com.solviria.eventsthatflow.domain.interactor.UseCase
import com.solviria.eventsthatflow.domain.model.Seminar
import com.solviria.eventsthatflow.domain.model.companies.CompanyConfigModel
import com.solviria.eventsthatflow.domain.repository.companies.CompaniesRepository
import com.solviria.eventsthatflow.utils.extention.isCurrentUserAdmin

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class IsUserAdminForCompanyUseCase(appExecutors: AppExecutors,
                                   private val companyRepository: CompaniesRepository,
                                   private val getCurrentSeminarUseCase: GetCurrentSeminarUseCase) : UseCase<Boolean, IsUserAdminForCompanyUseCase.Params>(appExecutors) {

    override fun buildUseCaseObservable(params: Params) =
            Observable.zip(getCurrentSeminarUseCase.react(GetCurrentSeminarUseCase.Params()),
                    companyRepository.getCompaniesConfig(), BiFunction<Seminar, CompanyConfigModel, Boolean> { seminar, companyConfig ->
                seminar.isCurrentUserAdmin() || companyConfig.allowedToEditSponsorIds.contains(params.companyId)
            }
            )

    data class Params(val companyId: Long = -1)
}
