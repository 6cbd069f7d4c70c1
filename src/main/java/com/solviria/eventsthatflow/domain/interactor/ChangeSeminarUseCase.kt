/*
 * Switches the app to another seminar: fetches the seminar entity remotely, wipes the local
 * seminar tables, stores the new entity and derived settings, picks a language and applies it,
 * then resets and restarts sync and logs the change. Everything runs as one Single chain, so each
 * step runs only after the previous one succeeds, and any error skips the rest, including the
 * success side effects. A private helper preloads an image through Glide and signals completion
 * whether the load works or not.
 */
package com.solviria.eventsthatflow.domain.interactor

import android.content.Context
import android.graphics.drawable.Drawable

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.solviria.eventsthatflow.data.entity.mapper.SeminarDataMapper
import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.data.repository.datasource.seminar.SeminarRemoteDataStore
import com.solviria.eventsthatflow.data.repository.preference.ClosedSeminarEntityPreference
import com.solviria.eventsthatflow.data.repository.preference.SeminarEntityPreference
import com.solviria.eventsthatflow.domain.model.Seminar
import com.solviria.eventsthatflow.domain.model.UserProfile
import com.solviria.eventsthatflow.domain.repository.CurrentUserProfileRepository
import com.solviria.eventsthatflow.domain.repository.Result
import com.solviria.eventsthatflow.firebase.FirebaseSync
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.component.home.seminar.presenter.HomePresenter
import com.solviria.eventsthatflow.utils.CompanyUtils
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.analytics.outside.OutsideAnalytics
import com.solviria.eventsthatflow.utils.analytics.outside.keys.OutsideLogEventKey
import com.solviria.eventsthatflow.utils.helper.DBHelper
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils

import io.reactivex.Single

import java.util.Locale

class ChangeSeminarUseCase(
    private val context: Context,
    private val DBHelper: DBHelper,
    private val currentUserProfileRepository: CurrentUserProfileRepository,
    private val setLanguageUseCase: SetLanguageUseCase,
    private val remoteDataStore: SeminarRemoteDataStore,
    private val seminarEntityPreference: SeminarEntityPreference,
    private val closedSeminarEntityPreference: ClosedSeminarEntityPreference
) {

    fun changeSeminar(
        seminarId: Long?,
        ignoreCurrentSeminar: Boolean = false,
        saveClosedSeminar: Boolean = false
    ): Single<Seminar> {
        return remoteDataStore.seminarEntity(seminarId)
            .flatMap { seminarInfo ->
                if (seminarInfo.id != null && seminarInfo.id == SeminarUtils.seminarId && ignoreCurrentSeminar) {
                    throw RuntimeException(
                        "Abort reload all seminar data because the seminar is the same, id " +
                                "${seminarInfo.id} name ${seminarInfo.name}"
                    )
                }
                // Waits for the table wipe, then passes the fetched entity on instead of the
                // wipe's own result.
                DBHelper.clearAllSeminarTables().map { seminarInfo }
            }.map { response ->
                seminarEntityPreference.set(response)
                // The entity is also kept as the closed seminar, but only when the caller asks for
                // it.
                if (saveClosedSeminar)
                    closedSeminarEntityPreference.set(response)
                val seminar = SeminarDataMapper.map(response)
                SeminarUtils.saveCommonSeminarData(seminar)
                // The company menu is enabled only when the seminar has at least one company
                // wheel.
                CompanyUtils.saveIsCompanyMenuAvailable(context, !response.companyWheels.isEmpty())
                return@map seminar
            }.doOnDispose {
            }.flatMap {seminar ->
                // Without a seminar language, fall back to the locally stored user profile language
                return@flatMap if (seminar.language?.code == null) {
                    // Reads only the local profile, and a profile without a language gives
                    // English. If no success result arrives, the default pair keeps the seminar's
                    // null code, so no language change happens below.
                    currentUserProfileRepository.userProfile(RepositoryStrategy.justLocal)
                        .filter { (it is Result.Success<*>) }
                        .map { (it as Result.Success<UserProfile>).data }
                        .map { userProfile ->
                            val languageCode = userProfile.language?.code ?: Locale.ENGLISH.language
                            return@map Pair(languageCode, seminar)
                        }.first(Pair(seminar.language?.code, seminar))
                } else {
                    Single.just(Pair(seminar.language?.code, seminar))
                }
            }
            .map {
                // A null code skips the language change, and the seminar passes on unchanged
                // either way.
                it.first?.let { languageCode ->
                    setLanguageUseCase.changeTo(languageCode, true)
                }
                return@map it.second
            }.doOnSuccess {
                // Runs before the next doOnSuccess, so sync state is cleared before the fresh
                // subscription.
                FirebaseSync.clear()
                AuthUtils.saveEventMenuHidden(false)
                HomePresenter.isFirstScheduleLoad = true
            }
            .doOnSuccess {
                FirebaseSync.updateLastFeedUpdateDate()
                FirebaseSync.subscribe()
                OutsideAnalytics.get().logEvent(OutsideLogEventKey.ACTION_SEMINAR_CHANGED)
            }
    }


    /**
     * Calls complete whether the image loads or fails. Both callbacks return false, so Glide still
     * handles the result itself. submit starts the load without a view, and DATA caches the
     * fetched source data on disk.
     */
    private fun loadStaticBackGround(url: String, complete: () -> Unit) {
        GlideApp.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        complete()
                        return false
                    }

                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        complete()
                        return false
                    }
                })
                .submit()
    }


}
