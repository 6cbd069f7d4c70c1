/*
 * Drives the company home screen by subscribing to reactive streams and pushing view models to
 * CompanyHomeView. initialize starts four subscriptions: a one-shot seminar header, a seminar
 * widget from the stored closed seminar, the home sections list and a live feed of new company
 * posts. The feed and widget streams fill widgetSeminarId and lastPostTime, which changeSeminar
 * and readLastPost read later, so those two calls do nothing until the matching stream has
 * emitted. Every subscription is added to the inherited disposables.
 */
package com.solviria.eventsthatflow.ui.component.home.company

import android.content.Context

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.repository.preference.ClosedSeminarEntityPreference
import com.solviria.eventsthatflow.domain.interactor.GetCurrentSeminarUseCase
import com.solviria.eventsthatflow.domain.interactor.GetUserUseCase
import com.solviria.eventsthatflow.domain.interactor.home.GetCompanyHomeSectionsUseCase
import com.solviria.eventsthatflow.domain.model.Seminar
import com.solviria.eventsthatflow.domain.model.SeminarModality
import com.solviria.eventsthatflow.domain.repository.Result
import com.solviria.eventsthatflow.domain.repository.UserRepository
import com.solviria.eventsthatflow.data.entity.SeminarEntity
import com.solviria.eventsthatflow.data.entity.mapper.SeminarDataMapper
import com.solviria.eventsthatflow.firebase.CompanyFeedSync
import com.solviria.eventsthatflow.firebase.LastPost
import com.solviria.eventsthatflow.resources.ResProviderImpl
import com.solviria.eventsthatflow.ui.component.home.company.viewmodel.CompanyFeedHomeWidgetViewModel
import com.solviria.eventsthatflow.ui.component.home.company.viewmodel.CompanyHomeViewModel
import com.solviria.eventsthatflow.ui.component.home.company.viewmodel.CompanyHomeWidgetViewModel
import com.solviria.eventsthatflow.user.UserSessionHelper
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils
import com.solviria.eventsthatflow.utils.sharedpreference.FirebaseSyncPrefUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.koin.core.inject
import org.koin.core.qualifier.named

class CompanyHomePresenter(_view: CompanyHomeView) :
    BasePresenter<CompanyHomeView>(_view) {

    private val resProvider: ResProviderImpl by inject()
    private val context: Context by inject()
    private val getCompanyHomeSectionsUseCase: GetCompanyHomeSectionsUseCase by inject()
    private val companyUserDataRepository: UserRepository by inject(named("company_users"))
    private val getUserUserCase: GetUserUseCase by inject()
    private val clossedSeminar: ClosedSeminarEntityPreference by inject()
    private val getCurrentSeminarUseCase: GetCurrentSeminarUseCase by inject()
    /**
     * Set only by the closed-seminar stream; stays null until it emits, and changeSeminar is a
     * no-op while it is null.
     */
    private var widgetSeminarId: Long? = null
    private var seminarWidgetViewModel: CompanyHomeWidgetViewModel? = null
    /**
     * Time of the feed post currently shown; reset to null whenever a post fails isPostValid, so
     * readLastPost never marks a post the widget is not showing.
     */
    private var lastPostTime: DateTime? = null

    fun initialize() {
        loadCurrentSeminarData()
        loadCompanyHomeSections()
        listenFeedsChanges()
    }

    /**
     * Hands the widget's seminar id to the view; the id comes from the closed seminar, the cached
     * seminar or the API fallback chosen in loadCurrentSeminarData.
     */
    fun changeSeminar() {
        widgetSeminarId?.let { itSeminarId ->
            view?.changeSeminarTo(itSeminarId.toLong())
        }
    }

    /**
     * concatMap resolves one post's author at a time, keeping posts in arrival order. The user use
     * case is tried first; on error the company attendee lookup is used, taking its first Success.
     * If both fail, the error reaches the subscriber, which logs it, and the feed stream ends.
     */
    private fun listenFeedsChanges() {
        disposables += CompanyFeedSync.getNewFeedPost()
            .filter { isPostValid(it).also { isValid -> if (!isValid) lastPostTime = null } }
            .concatMap { (userId, time) ->
                getUserUserCase.run(userId).firstOrError()
                    .onErrorResumeNext(
                        companyUserDataRepository.getAttendee(userId, 0L)
                            .filter { it.result is Result.Success }
                            .map { (it.result as Result.Success).data }
                            .firstOrError()
                    )
                    .map { Pair(it, time) }
                    .toObservable()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (user, postTime) ->
                val widgetViewModel = CompanyFeedHomeWidgetViewModel.Builder(resProvider, context)
                    .appendUser(user)
                    .appendPostTime(postTime)
                    .build()
                lastPostTime = postTime
                view?.showFeedPostCompanyWidgets(widgetViewModel)
            }) { err ->
                L.e(err)
            }
    }

    /**
     * A post passes only if it is under three hours old, not yet marked read for this company, and
     * not by the signed-in user. Example: a post at 10:00 UTC passes at 12:59 UTC but is expired
     * at 13:01.
     */
    private fun isPostValid(post: LastPost): Boolean {
        val lastPostValid = post.time.isAfter(DateTime.now(DateTimeZone.UTC).minusHours(3))
        if (lastPostValid) L.d("Last post is up to date.") else L.d("Last post is expired.")
        val postAlreadyRead =
            FirebaseSyncPrefUtil.isCompanyPostRead(SeminarUtils.getCompanyId().orEmpty(), post.time.millis)
        if (postAlreadyRead) L.d("this post already read.") else L.d("this post haven't been read yet.")
        return lastPostValid && !postAlreadyRead && post.userId != AuthUtils.getUserId()
    }

    /**
     * The same use-case stream serves twice: take(1) feeds the header once, and it is also the
     * fallback source for the widget stream below.
     */
    private fun loadCurrentSeminarData() {
        val currentSeminarFromApi = getCurrentSeminarUseCase
            .react(GetCurrentSeminarUseCase.Params(false, false))

        disposables += currentSeminarFromApi.take(1)
            .subscribe({seminar ->
                val homeViewModel = CompanyHomeViewModel.Builder()
                    .create(seminar)
                view?.showCompanyHomeData(homeViewModel)
            }) { err -> L.e(err) }

        disposables += clossedSeminar.asObservable()
            .map {
                // A failing cast or mapping here is caught by onErrorResumeNext, which switches to
                // the API seminar.
                var seminar: Seminar? = SeminarDataMapper.map(it as SeminarEntity)

                // A closed seminar other than the current one is replaced by the cached seminar
                if (seminar?.id != SeminarUtils.getSeminarId()) seminar = null

                // If the session cache is also null, the !! below throws, which likewise routes to
                // the API fallback.
                if (seminar == null) seminar = UserSessionHelper.getSeminarCache()

                seminar!!
            }
            .onErrorResumeNext (currentSeminarFromApi)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ seminar ->
                widgetSeminarId = seminar.id
                seminarWidgetViewModel = CompanyHomeWidgetViewModel.Builder()
                    .create(seminar, resProvider)
                seminarWidgetViewModel?.let { itSeminarViewModel ->
                    view?.showCompanyWidgets(itSeminarViewModel)
                }
            }) { err -> L.e(err) }
    }

    private fun loadCompanyHomeSections() {
        // The loading indicator is shown on subscribe and hidden on the first emission or on
        // error; an empty list and an error both show the empty state.
        disposables += getCompanyHomeSectionsUseCase.react(Unit)
            .doOnSubscribe { view?.showCompanyHomeSectionsLoading(true) }
            .doOnNext { view?.showCompanyHomeSectionsLoading(false) }
            .doOnError { view?.showCompanyHomeSectionsLoading(false) }
            .subscribe({ homeSections ->
                if (homeSections.isEmpty()) {
                    view?.showEmptyState(true)
                } else {
                    view?.apply {
                        showEmptyState(false)
                        showCompanyHomeSection(homeSections)
                    }
                }

            }) { error ->
                L.e(error)
                view?.showEmptyState(true)
            }
    }

    /**
     * Stores the shown post's time under the company id, so isPostValid rejects that post from
     * then on and its widget is not shown again.
     */
    fun readLastPost() {
        lastPostTime?.let { FirebaseSyncPrefUtil.readCompanyPost(SeminarUtils.getCompanyId().orEmpty(), it.millis) }
    }

    fun onSeminarModalityClick(seminarModality: SeminarModality) {

    }

    fun onSeminarModalityOptionsClick(seminarModality: SeminarModality) {

    }
}
