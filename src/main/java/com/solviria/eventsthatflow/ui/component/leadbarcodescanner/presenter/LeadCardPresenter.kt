/*
 * Looks up a lead by scanned barcode and, when the card is clicked, gathers survey metadata, the
 * lead's answers and customer custom fields to open its profile. verifyNewLead saves the looked-up
 * model in leadModel, which onCardClicked reads, so clicks do nothing until one lookup has
 * succeeded. Loading a profile runs in two stages: a zip of surveys and answers, then a
 * custom-field request that carries the zipped pair forward. Progress shown when the zip starts is
 * hidden once custom fields resolve or either stage fails, and every subscription is added to
 * disposables.
 */
package com.solviria.eventsthatflow.ui.component.leadbarcodescanner.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.interactor.lead.GetCustomerCustomFieldsUseCase
import com.solviria.eventsthatflow.domain.interactor.lead.GetLeadAnswersUseCase
import com.solviria.eventsthatflow.domain.interactor.lead.GetLeadByBarcodeUseCase
import com.solviria.eventsthatflow.domain.interactor.lead.GetLeadSurveysMetaDataUseCase
import com.solviria.eventsthatflow.domain.model.lead.LeadListItem
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyAnswer
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyListItem
import com.solviria.eventsthatflow.domain.model.lead.ProcessScanModel
import com.solviria.eventsthatflow.ui.component.leadbarcodescanner.view.LeadCardView
import com.solviria.eventsthatflow.utils.L

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import org.koin.core.inject

class LeadCardPresenter(view: LeadCardView) : BasePresenter<LeadCardView>(view) {
    private val getLeadByBarcodeUseCase: GetLeadByBarcodeUseCase by inject()
    private val getLeadSurveysMetaDataUseCase: GetLeadSurveysMetaDataUseCase by inject()
    private val getLeadAnswersUseCase: GetLeadAnswersUseCase by inject()
    private val getCustomerCustomFieldsUseCase: GetCustomerCustomFieldsUseCase by inject()
    /**
     * Latest successful lookup result; a failed lookup leaves the previous value in place, so a
     * later click opens the earlier lead.
     */
    private var leadModel: ProcessScanModel? = null

    fun verifyNewLead(barcode: String) {
        disposables.add(
            getLeadByBarcodeUseCase.react(GetLeadByBarcodeUseCase.Params(barcode))
                .doOnSubscribe {
                    view?.showShimmerProgress()
                }
                .subscribe(
                    {
                        // Stored before the view is told, so a click handled after
                        // verificationSuccess already finds the model.
                        leadModel = it
                        view?.verificationSuccess(it)
                        view?.hideShimmerProgress()
                    },
                    {
                        L.e(it)
                        view?.verificationFailure(it)
                        view?.hideShimmerProgress()
                    }
                )
        )
    }

    fun onCardClicked() {
        leadModel?.let {
            loadLeadProfileDataAndOpen(it.lead)
        }
    }

    private fun loadLeadProfileDataAndOpen(leadModel: LeadListItem) {
        // zip emits one pair only after both sources emit, matching items by position; an error
        // from either goes to the error handler and skips custom fields. leadMasterID must be
        // non-null, since the !! throws while the stream is being built, outside that handler.
        disposables.add(
            Observable.zip(
                getLeadSurveysMetaDataUseCase.react(Unit),
                getLeadAnswersUseCase.react(GetLeadAnswersUseCase.Params(leadModel.leadMasterID!!)),
                BiFunction<List<LeadSurveyListItem>, List<LeadSurveyAnswer>, Pair<List<LeadSurveyListItem>, List<LeadSurveyAnswer>>> { surveyMetaDataList, surveyAnswerList ->
                    Pair(surveyMetaDataList, surveyAnswerList)
                }
            )
                .doOnSubscribe {
                    view?.showProgress()
                }
                .subscribe(
                    {
                        // Progress stays visible here; getCustomFields hides it after the third
                        // request finishes.
                        getCustomFields(
                            leadModel,
                            it.first,
                            it.second
                        )
                    },
                    {
                        L.e(it)
                        // No profile opens when surveys or answers fail.
                        view?.hideProgress()
                    }
                )
        )
    }

    private fun getCustomFields(
        leadModel: LeadListItem,
        surveyMetaDataList: List<LeadSurveyListItem>,
        surveyAnswerList: List<LeadSurveyAnswer>
    ) {
        disposables.add(
            getCustomerCustomFieldsUseCase.react(
                GetCustomerCustomFieldsUseCase.Params(
                    leadModel.companyCustomerId,
                    leadModel.userID
                )
            )
                .subscribe(
                    {
                        view?.hideProgress()
                        view?.openLeadProfile(
                            leadModel,
                            surveyMetaDataList,
                            surveyAnswerList,
                            it
                        )
                    },
                    {
                        // A failed custom-field request still opens the profile, with an empty
                        // field list in place of the result.
                        view?.openLeadProfile(
                            leadModel,
                            surveyMetaDataList,
                            surveyAnswerList,
                            emptyList()
                        )
                        view?.hideProgress()
                        L.e(it)
                    }
                )
        )
    }
}
