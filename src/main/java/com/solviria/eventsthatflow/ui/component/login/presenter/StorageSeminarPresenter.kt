/*
 * Loads the current seminar and hands it, or the error, to the storage-seminar view on the main
 * thread. loadSeminar goes through the injected current-seminar use case and unwraps its Result
 * into a Seminar. A private chain fetches a seminar from the API service, rejects unsuccessful
 * responses, and maps it. That chain also persists the seminar and several derived settings before
 * converting it to the domain model. Dependencies resolve lazily through Koin, and subscriptions
 * join the base presenter's disposables.
 */
package com.solviria.eventsthatflow.ui.component.login.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.api.mapper.SeminarApiMapper
import com.solviria.eventsthatflow.data.api.service.SeminarApiService
import com.solviria.eventsthatflow.data.repository.preference.SeminarEntityPreference
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.GetCurrentSeminarRepositoryResultUseCase
import com.solviria.eventsthatflow.domain.interactor.SetLanguageUseCase
import com.solviria.eventsthatflow.domain.model.Seminar
import com.solviria.eventsthatflow.resources.ResProviderImpl
import com.solviria.eventsthatflow.ui.component.login.view.StorageSeminarView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.user.NoSeminarException
import com.solviria.eventsthatflow.user.SeminarLinkExpiredException
import com.solviria.eventsthatflow.utils.CompanyUtils
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.data.entity.mapper.SeminarDataMapper
import com.solviria.eventsthatflow.domain.repository.Result

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign

import org.koin.core.inject

class StorageSeminarPresenter(view: StorageSeminarView) : BasePresenter<StorageSeminarView>(view) {

    /**
     * Each dependency is resolved from Koin on first access, so these bindings must exist before
     * any method here runs.
     */
    private val service by inject<SeminarApiService>()
    private val seminarPreference by inject<SeminarEntityPreference>()
    private val resProvider by inject<ResProviderImpl>()
    private val setLanguageUseCase by inject<SetLanguageUseCase>()
    private val appExecutors by inject<AppExecutors>()

    private val getCurrentSeminarUseCase by inject<GetCurrentSeminarRepositoryResultUseCase>()

    fun loadSeminar(seminarId: Long? = null, fromLink: Boolean = false) {
        // When opened from a link, any failure is reported as an expired link
        disposables += getCurrentSeminarUseCase.react(GetCurrentSeminarRepositoryResultUseCase.Params(true, true)).onErrorResumeNext { e: Throwable ->
            // The original error is replaced with SeminarLinkExpiredException when opened from a link.
            Observable.error(if (fromLink) SeminarLinkExpiredException() else e)
        }.map<Seminar> {
            // A Success yields its data, and any other result is cast to Fail and its exception
            // thrown. This map runs after onErrorResumeNext, so such a failure reaches the view
            // unchanged even when fromLink is true.
            when (val seminar = it.result) {
                is Result.Success -> seminar.data
                else -> throw (seminar as Result.Fail).exception
            }
        }.observeOn(AndroidSchedulers.mainThread()).subscribe({ seminar ->
            view?.seminarLoadComplete(seminar)
        }, { e ->
            L.e(e)
            // The error path logs the error, passes it to the view and hides loading, while the
            // success path does not call hideLoading here.
            view?.processError(e)
            view?.hideLoading()
        })
    }

    private fun getSeminarObservable(seminarId: Long?): Observable<Seminar> = service.getSeminar(
        seminarId, "iPhoneApp", null
    ).toObservable().map {
        // Only result code 0 with a non-null return value passes; code 0 with a null value, or
        // code 1, both end in NoSeminarException.
        if (it.resultCode?.equals(0) == true && it.returnValue != null)
            it.returnValue!!
        else throw NoSeminarException()
    }.map { it.seminar!! }.map { SeminarApiMapper.map(it, resProvider) }.doOnNext { seminarPreference.set(it) }
        .doOnNext {
            // These saves and the preference write run before the null-id filter below, so a
            // seminar without an id is still persisted.
            SeminarUtils.saveSeminarId(it.id)
            SeminarUtils.saveCompanyId(it.companySettings?.companyCode)
            SeminarUtils.saveAutoConnectAttendees(it.autoConnectAttendees)
            SeminarUtils.saveBackgroundPath(it.iphoneBackgroundImagePath)
            SeminarUtils.saveNavDrawerLogoPath(it.clientLogoImage)
            // The company menu is flagged available exactly when companyWheels has at least one
            // entry.
            CompanyUtils.saveIsCompanyMenuAvailable(it.companyWheels.isNotEmpty())
        }.doOnNext {
            // The language changes only when both the language and its code are non-null.
            it.language?.code?.let { code -> setLanguageUseCase.changeTo(code) }
        }.filter {
            // A null id drops the item, so the stream completes without emitting any seminar.
            it.id != null
        }.map { SeminarDataMapper.map(it) }.addSchedulers(appExecutors).doOnError { L.e(it) }
}
