/*
 * Keeps the signed-in user's session in memory. startUserSession subscribes to the seminar and
 * user-profile preferences, maps each emitted entity to a domain model, caches it, and republishes
 * it through BehaviorSubjects; for seminars it also pushes menu colors into AppearanceHandler. The
 * top-level helpers read the cached seminar, so they report false until the first seminar arrives.
 * endUserSession disposes subscriptions, replaces the subjects, clears the caches, cancels HTTP
 * calls and then delegates to LogoutManager. A second startUserSession does nothing until
 * endUserSession resets the started flag.
 */
package com.solviria.eventsthatflow.user

import android.graphics.Color
import com.solviria.eventsthatflow.buildsettings.AppBuildConfig
import com.solviria.eventsthatflow.data.entity.mapper.SeminarDataMapper
import com.solviria.eventsthatflow.data.entity.mapper.UserProfileDataMapper
import com.solviria.eventsthatflow.data.repository.preference.SeminarEntityPreference
import com.solviria.eventsthatflow.data.repository.preference.UserProfilePreference
import com.solviria.eventsthatflow.data.util.disposeIfNeeded
import com.solviria.eventsthatflow.deeplink.ProgramDeepLink
import com.solviria.eventsthatflow.deeplink.SpecifiedProgramsDeepLink
import com.solviria.eventsthatflow.domain.interactor.GetAppMenuObservableUseCase
import com.solviria.eventsthatflow.domain.model.Seminar
import com.solviria.eventsthatflow.domain.model.SeminarWheel
import com.solviria.eventsthatflow.domain.model.UserProfile
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.appearance.getDefaultSectionColor
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.extention.isCurrentUserAdmin
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import okhttp3.OkHttpClient
import org.joda.time.DateTime
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Counts as enterprise when the cached seminar has at least one company wheel, and is false when
 * nothing is cached yet.
 */
fun isEnterpriseAccount() = UserSessionHelper.getSeminarCache()?.companyWheels?.isNotEmpty() == true
val isCurrentUserAdmin: Boolean get() = UserSessionHelper.getSeminarCache()?.isCurrentUserAdmin() ?: false
/**
 * The JvmName keeps this function from clashing on the JVM with the property getter of the same
 * name.
 */
@JvmName("isCurrentUserAdminCall") fun isCurrentUserAdmin() = isCurrentUserAdmin
/**
 * Event content is off when the build forces community mode or when SeminarUtils reports seminar
 * content as disabled.
 */
fun isEventContentDisable() = AppBuildConfig.get().FORCE_COMMUNITY_MODE || SeminarUtils.isSeminarContentDisable

object UserSessionHelper : KoinComponent {
    private val seminarEntityPreference: SeminarEntityPreference by inject()
    private val userProfilePreference: UserProfilePreference by inject()
    private val logoutManager: LogoutManager by inject()
    private val okHttpClient: OkHttpClient by inject()

    var lastUpdateSeminarDate: DateTime? = null
        set

    /**
     * AuthUtils returns -1 when no user id is stored.
     */
    val isUserLogin: Boolean get() = AuthUtils.getUserId() != -1L
    @JvmName("isUserLoginCall") fun isUserLogin() = isUserLogin

    var seminarCache: Seminar? = null
        private set
    var userProfileCache: UserProfile? = null
        private set
    /**
     * These JvmNames avoid signature clashes with the getters Kotlin generates for seminarCache
     * and userProfileCache.
     */
    @JvmName("seminarCacheCall") fun getSeminarCache() = seminarCache
    @JvmName("userProfileCacheCall") fun getUserProfileCache() = userProfileCache

    /**
     * Replaced with a fresh container in endUserSession, so the next startUserSession begins with
     * an empty one.
     */
    private var disposer = CompositeDisposable()
    private var isUserSesstionStarted = false

    /**
     * A BehaviorSubject replays its latest value, so a late subscriber gets the current profile or
     * seminar at once. Both subjects are recreated on session end, so subscribers of the old
     * observables never see the next user's data and must re-read these properties.
     */
    private var _userProfileSubject: BehaviorSubject<UserProfile> = BehaviorSubject.create()
    private var _seminarSubject: BehaviorSubject<Seminar> = BehaviorSubject.create()

    val userProfileObservable: Observable<UserProfile> get() = _userProfileSubject
    val seminarObservable: Observable<Seminar> get() = _seminarSubject

    fun startUserSession() {
        if (isUserSesstionStarted) return
        isUserSesstionStarted = true

        // Entities without an id are dropped. distinctUntilChanged compares the mapped models, so
        // an unchanged seminar does not re-apply appearance. Mapping runs on the io scheduler,
        // while the cache, subject and AppearanceHandler are updated on the main thread.
        disposer += seminarEntityPreference
                .asObservable()
                .filter { it.id != null }
                .map { SeminarDataMapper.map(it) }
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    seminarCache = it
                    _seminarSubject.onNext(it)
                    // Seminar wheels are applied before company wheels, each with its own set of
                    // action keys.
                    setAppearance(it.seminarWheels, false)
                    setAppearance(it.companyWheels, true)
                }, {
                    L.e(it)
                })

        // Profiles with a userId of 0 or less are skipped.
        disposer += userProfilePreference.asObservable()
                .filter { it.userId > 0 }
                .map { UserProfileDataMapper.map(it) }
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    userProfileCache = it
                    _userProfileSubject.onNext(it)
                }, {
                    L.e(it)
                })
    }

    fun endUserSession() {
        // Subscriptions are disposed before the caches are nulled, so a late emission cannot
        // repopulate them.
        disposer.disposeIfNeeded()
        disposer = CompositeDisposable()
        _seminarSubject = BehaviorSubject.create()
        _userProfileSubject = BehaviorSubject.create()
        seminarCache = null
        userProfileCache = null
        lastUpdateSeminarDate = null
        // Cancels both queued and running OkHttp calls for the shared client.
        okHttpClient.dispatcher.cancelAll()
        logoutManager.logout()
        // The flag is reset last, after LogoutManager.logout has started, so a new session can
        // start afterwards.
        isUserSesstionStarted = false
    }

    /**
     * Works in ordered passes over the implemented wheels. Top-level wheels get their own color,
     * then child wheels copy their parent's appearance, which the first pass must already have
     * set. Finally, the first wheel with both navigation data and a color sets the action color
     * for non-program links, and the first such wheel with a program link sets the program action
     * color.
     */
    private fun setAppearance(wheels: List<SeminarWheel>, isCompany: Boolean) {

        val homeIphone =
                wheels.find { it.code == "HOME_IPHONE" }?.color
        val companyHome =
                wheels.find { it.code == "COMPANY_HOME" }?.color

        wheels.filter { GetAppMenuObservableUseCase.isImplemented(it.code) }
                .filter { it.parentCode.isNullOrEmpty() }
                .forEach {
                    // Profile entries reuse the home entry's color: PROFILE_IPHONE takes
                    // HOME_IPHONE's color, and COMPANY_PROFILE takes COMPANY_HOME's, even when
                    // that is null.
                    val colorStr = when (it.code) {
                        "PROFILE_IPHONE" -> homeIphone
                        "COMPANY_PROFILE" -> companyHome
                        else -> it.color
                    }
                    // Color.parseColor throws on an unparseable string. "#1E88E5" gives
                    // Appearance(parsed, false), while null or "xyz" falls back to the section's
                    // default color flagged true.
                    val apparence = if (colorStr != null) try {
                        Appearance(Color.parseColor(colorStr), false)
                    } catch (e: Exception) {
                        Appearance(getDefaultSectionColor(it.code), true)
                    } else Appearance(getDefaultSectionColor(it.code), true)
                    AppearanceHandler.setColor(it.code, apparence)
                }

        wheels.filter { GetAppMenuObservableUseCase.isImplemented(it.code) }
                .filter { !it.parentCode.isNullOrEmpty() }
                .forEach {
                    // The filter above guarantees a non-empty parentCode, so the empty-string
                    // fallback only satisfies the type.
                    val parent = AppearanceHandler.getAppearance(it.parentCode ?: "")
                    AppearanceHandler.setColor(it.code, parent)
                }

        if (isCompany) {
            // Only the first matching wheel is considered: if its color fails to parse, the result
            // is null, no key is set and later wheels are not tried.
            wheels.filter { GetAppMenuObservableUseCase.isImplemented(it.code) }
                    .firstOrNull { !it.navigationData.isNullOrEmpty() && !it.color.isNullOrEmpty() && !it.navigationData!!.isProgramNavigationData }
                    ?.color
                    ?.let { try { Color.parseColor(it) } catch (e: Exception) { null } }
                    ?.let {
                        AppearanceHandler.setColor("ACTION_VIEW_COMPANY",it)
                    }

            wheels.filter { GetAppMenuObservableUseCase.isImplemented(it.code) }
                    .firstOrNull { !it.navigationData.isNullOrEmpty() && !it.color.isNullOrEmpty() && it.navigationData!!.isProgramNavigationData }
                    ?.color
                    ?.let { try { Color.parseColor(it) } catch (e: Exception) { null } }
                    ?.let {
                        AppearanceHandler.setColor("ACTION_VIEW_PROGRAM_COMPANY",it)
                    }
        } else {
            wheels.filter { GetAppMenuObservableUseCase.isImplemented(it.code) }
                    .firstOrNull { !it.navigationData.isNullOrEmpty() && !it.color.isNullOrEmpty() && !it.navigationData!!.isProgramNavigationData }
                    ?.color
                    ?.let { try { Color.parseColor(it) } catch (e: Exception) { null } }
                    ?.let {
                        AppearanceHandler.setColor("ACTION_VIEW",it)
                    }

            wheels.filter { GetAppMenuObservableUseCase.isImplemented(it.code) }
                    .firstOrNull { !it.navigationData.isNullOrEmpty() && !it.color.isNullOrEmpty() && it.navigationData!!.isProgramNavigationData }
                    ?.color
                    ?.let { try { Color.parseColor(it) } catch (e: Exception) { null } }
                    ?.let {
                        AppearanceHandler.setColor("ACTION_VIEW_PROGRAM",it)
                    }
        }
    }

    private val String.isProgramNavigationData
        get(): Boolean {
            return this.contains("://${ProgramDeepLink.CATEGORY}/")
                    || this.contains("://${SpecifiedProgramsDeepLink.CATEGORY}/")
        }
}
