/*
 * Backs the support settings screen: it ends the user session, registers the current profile with
 * Intercom and Crashlytics, and loads the seminar's language list. Both Rx subscriptions are added
 * to the disposables inherited from BasePresenter. Language loading is one chain: it fetches the
 * current seminar, picks a default language (the seminar's, else the profile's, else English) and
 * passes it to the view, then fetches the seminar's languages and stores them in languageList. The
 * view receives languageList when the chain terminates, so after a failure it gets the last list
 * that loaded, which starts out empty.
 */
package com.solviria.eventsthatflow.ui.component.settings.presenter

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.api.service.IpadDataApiService
import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.GetCurrentSeminarUseCase
import com.solviria.eventsthatflow.domain.interactor.GetCurrentUserProfileUseCase
import com.solviria.eventsthatflow.domain.interactor.session.GetCurrentSessionUseCase
import com.solviria.eventsthatflow.domain.model.Language
import com.solviria.eventsthatflow.domain.model.UserProfile
import com.solviria.eventsthatflow.domain.repository.CurrentUserProfileRepository
import com.solviria.eventsthatflow.domain.repository.Result
import com.solviria.eventsthatflow.ui.component.settings.view.SupportView
import com.solviria.eventsthatflow.user.LogoutManager
import com.solviria.eventsthatflow.user.UserSessionHelper
import com.solviria.eventsthatflow.utils.AppIntercom
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import okhttp3.OkHttpClient
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.util.Locale

class SupportPresenter(view: SupportView) : BasePresenter<SupportView>(view), KoinComponent {

    private val currentUserProfileUseCase by inject<GetCurrentUserProfileUseCase>()
    private val logoutManager by inject<LogoutManager>()
    private val executor by inject<AppExecutors>()
    private val seminarUserCase by inject<GetCurrentSeminarUseCase>()
    private val currentUserProfileRepository by inject<CurrentUserProfileRepository>()
    private val ipadDataApi by inject<IpadDataApiService>()
    private val okHttpClient by inject<OkHttpClient>()
    /**
     * Replaced only by a successful load; it keeps its old value when loading fails.
     */
    private var languageList: List<Language> = emptyList()

    fun logout() {
        UserSessionHelper.endUserSession()
    }

    fun initIntercomUser() {

        disposables += currentUserProfileUseCase
            .react(GetCurrentSessionUseCase.Params())
            .subscribe(
                {
                    L.d("options storage load ${it.firstName} ${it.position}")
                    // A profile is registered only if it has an email, because the email is also
                    // the Crashlytics user id; with a null email, neither Intercom nor Crashlytics
                    // is set up.
                    it.email.let { email ->
                        if (email != null) {
                            AppIntercom.initUser(
                                it.userId,
                                email,
                                it.firstName + " " + it.lastName,
                                it.phone
                            )
                            FirebaseCrashlytics.getInstance().setUserId(email)
                        } else {
                            L.e("Profile email is null.")
                        }
                    }
                },
                {
                    L.e("options storage error $it")
                })


    }

    fun loadLanguages() {
        disposables += seminarUserCase
            .react(GetCurrentSeminarUseCase.Params(forceUpdate = true))
            .addSchedulers(executor)
            .map {
                // The seminar language is asserted non-null, so a null one throws here and goes to
                // the error handler, which only hides loading.
                return@map it.language!! to it.seminarWheels
            }
            .concatMap {
                // A language with a null code counts as unset. The profile is read only from the
                // remote source, and any emission that is not a Success with a language is
                // filtered out. If nothing passes, English (code "en") is emitted.
                return@concatMap if (it.first.code == null) {
                    // Seminar has no language: use the profile's language, or English if none
                    currentUserProfileRepository
                        .userProfile(RepositoryStrategy.justRemote)
                        .filter { (it.result as? Result.Success)?.data?.language != null }
                        .map { (it.result as Result.Success<UserProfile>).data.language!! }
                        .defaultIfEmpty(Language(Locale.ENGLISH.language, Locale.ENGLISH.displayName))
                } else {
                    Observable.just(it.first)
                }
            }
            .concatMap { seminarlangauge ->
                view?.setDefaultLanguage(seminarlangauge)
                // The default language reaches the view before the list request starts.
                ipadDataApi.getLanguages(SeminarUtils.getSeminarId()).toObservable().addSchedulers(executor)
            }
            .map {
                return@map it.returnValue
                    ?.map {
                        // Codes are lower-cased, so "EN" becomes "en", the same form as the
                        // English fallback. A null returnValue gives an empty list.
                        return@map Language(it.code?.toLowerCase(), it.name)
                    } ?: emptyList()

            }
            .doOnSubscribe({ view?.showLoading(true) })
            .doOnTerminate {
                view?.showLoading(false)
                // This runs on both completion and error. It comes after onNext has stored the new
                // list, so the view always gets a list.
                view?.setLanguages(languageList)
            }
            .subscribe({
                languageList = it
                view?.showLoading(false) },
                {
                    L.e(it)
                    view?.showLoading(false)
                }
            )
    }

}
