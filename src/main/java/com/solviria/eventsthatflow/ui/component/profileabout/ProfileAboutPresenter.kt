/*
 * Loads a user's profile details, then a metadata catalog, and turns both into a list of labelled
 * text rows for a profile view. loadProfileAbout fetches the user and copies its fields into a
 * ProfileAboutViewModel. It then hands that model and the user's metadata item ids to getMetadata.
 * getMetadata resolves the ids to category names and values and passes the finished model to
 * processedAboutModel, which calls initFields to build the rows. Both subscriptions go into the
 * shared disposables, and every step updates the view only through the nullable view reference.
 */
package com.solviria.eventsthatflow.ui.component.profileabout

import android.content.Context

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.entity.mapper.MetadataDataMapper
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.GetSeminarUserUseCase
import com.solviria.eventsthatflow.domain.model.LabelItem
import com.solviria.eventsthatflow.domain.repository.CatalogRepository
import com.solviria.eventsthatflow.domain.repository.Result
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.extention.removeHtmlMarkup
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils

import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign

import org.koin.core.inject

class ProfileAboutPresenter(view: ProfileAboutView, private val mUserId: Long)
    : BasePresenter<ProfileAboutView>(view) {

    /**
     * These dependencies are resolved lazily through Koin on first use, not when the presenter is
     * built.
     */
    private val context by inject<Context>()
    private val getUserUseCase by inject<GetSeminarUserUseCase>()
    private val catalogDataRepository by inject<CatalogRepository>()
    private val appExecutors by inject<AppExecutors>()

    fun loadProfileAbout() {
        // Content and the empty view are hidden first, so only the progress indicator shows until
        // one of the callbacks decides what to display.
        view?.hideContent()
        view?.hideEmptyView()
        view?.showProgress(true)

        // When no positive id was passed in, the options menu is shown and the id comes from
        // AuthUtils.getUserId() instead.
        if (mUserId <= 0L) {
            view?.showOptionsMenu()
        }

        val userId = if (mUserId > 0L) mUserId else AuthUtils.getUserId()
        // When no source gives the user, the stream ends in an error that reaches the error
        // callback. In that case the progress indicator is hidden and getMetadata is never called.
        disposables += getUserUseCase.run(userId, SeminarUtils.getSeminarId())
                .filter { it.result is Result.Success }
                .switchIfEmpty(Observable.error(IllegalStateException("Failed to load user")))
                .map { (it.result as Result.Success).data }
                .addSchedulers(appExecutors)
                .map {
                    val profileAboutViewModel = ProfileAboutViewModel()

                    profileAboutViewModel.biography = it.biography

                    // If detail is null, motto and the three favorites stay null, and initFields
                    // then skips them.
                    it.detail?.run {
                        profileAboutViewModel.motto = motto
                        profileAboutViewModel.favoriteMovie = favoriteMovie
                        profileAboutViewModel.favoriteSong = favoriteSong
                        profileAboutViewModel.favoriteQuote = favoriteQuote
                    }

                    profileAboutViewModel.customFields = it.customFields

                    // The metadata ids travel with the model so that getMetadata can resolve them
                    // after the user has loaded.
                    return@map Pair(profileAboutViewModel, it.metadataDictionaryItemIds)
                }
                .subscribe({
                    getMetadata(it.first, it.second)
                }, {
                    processedError(it)
                    view?.showProgress(false)
                })
    }

    private fun getMetadata(profileAboutViewModel: ProfileAboutViewModel, metadataIds: List<Long>) {
        disposables +=
                catalogDataRepository.getMetadata()
                        .addSchedulers(appExecutors)
                        .subscribe({
                            // Each category name collects the names of its items whose id appears
                            // in metadataIds; mutableMapOf keeps insertion order, so categories
                            // appear in the order of their first match. For example, ids [3, 7]
                            // with category "Hobbies" holding items 3 "Chess" and 7 "Golf" give
                            // "Hobbies" -> ["Chess", "Golf"]. A repeated id adds its name again.
                            val metadataCategories = it.map { MetadataDataMapper.toEntity(it) }

                            val infoList = mutableMapOf<String, MutableList<String?>>()

                            for (metadataId in metadataIds) {
                                metadataCategories.forEach { metadataCategory ->
                                    metadataCategory.items.forEach { metadataValue ->
                                        if (metadataValue.id == metadataId) {
                                            if (infoList[metadataCategory.mane].isNullOrEmpty()) {
                                                infoList[metadataCategory.mane] = mutableListOf(metadataValue.name)
                                            } else {
                                                infoList[metadataCategory.mane]?.add(metadataValue.name)
                                            }
                                        }
                                    }

                                }
                            }

                            val metadataInfo = mutableListOf<Pair<String, String>>()

                            // Each category's names are joined with newlines into one string, so
                            // the example above becomes the pair ("Hobbies", "Chess\nGolf").
                            infoList.keys.forEach {
                                val value = StringBuilder()
                                infoList[it]?.forEach { text ->
                                    if (value.isNotBlank()) value.append("\n")
                                    value.append(text)
                                }

                                metadataInfo.add(Pair(it, value.toString()))
                            }

                            profileAboutViewModel.metadata = metadataInfo

                            processedAboutModel(profileAboutViewModel)
                            view?.showProgress(false)
                        }, {
                            L.e(it)
                            // A failed catalog load still shows the user's own fields when the
                            // model has any content; only an empty model turns into an error.
                            if (profileAboutViewModel.isEmpty()) {
                                processedError(it)
                            } else {
                                processedAboutModel(profileAboutViewModel)
                            }
                            view?.showProgress(false)
                        })
    }

    /**
     * Chooses between the empty view and the content, depending on whether initFields produced any
     * rows.
     */
    private fun processedAboutModel(model: ProfileAboutViewModel) {
        val fields = initFields(model)

        if (fields.isEmpty()) {
            view?.showEmptyView()
            view?.hideContent()
        } else {
            view?.setProfileAboutFields(fields)
            view?.hideEmptyView()
            view?.showContent()

        }
    }

    /**
     * Rows are built in a fixed order: motto, biography, favorite movie, song and quote, then
     * metadata rows, then custom fields. Null or blank text fields produce no row.
     */
    private fun initFields(model: ProfileAboutViewModel): List<LabelItem> {
        val fields = mutableListOf<LabelItem>()

        model.motto?.let {
            if (it.isNotBlank()) {
                fields.add(LabelItem(getString(R.string.profile_about_label_motto), it))
            }
        }

        model.biography?.let {
            if (it.isNotBlank()) {
                // HTML markup is stripped from the biography and the result trimmed; a null result
                // becomes an empty value.
                fields.add(LabelItem(getString(R.string.profile_about_label_biography),
                        it.removeHtmlMarkup()?.trim()?.toString() ?: ""))
            }
        }

        model.favoriteMovie?.let {
            if (it.isNotBlank()) {
                fields.add(LabelItem(getString(R.string.profile_about_label_favorite_movie), it))
            }
        }

        model.favoriteSong?.let {
            if (it.isNotBlank()) {
                fields.add(LabelItem(getString(R.string.profile_about_label_favorite_song), it))
            }
        }

        model.favoriteQuote?.let {
            if (it.isNotBlank()) {
                fields.add(LabelItem(getString(R.string.profile_about_label_favorite_quote), it))
            }
        }

        model.metadata.forEach {
            fields.add(LabelItem(it.first, it.second))
        }

        // Custom fields are ordered by ordinal, and those with a null or blank value are dropped.
        // A null name becomes an empty label.
        model.customFields.sortedBy { it.ordinal }.forEach {
            if (it.value?.isNotBlank() == true) {
                fields.add(LabelItem(it.name ?: "", it.value ?: ""))
            }
        }

        return fields
    }

    /**
     * Shows the empty view together with the error text. Content was already hidden when loading
     * began.
     */
    private fun processedError(throwable: Throwable) {
        L.e("options storage error $throwable")
        view?.showEmptyView()
        view?.showError(throwable.toString())
    }

    private fun getString(resId: Int): String = context.getString(resId)

    /**
     * Forwards the menu action to the view as a dialog.
     */
    fun onOptionsMenuClick() {
        view?.showMenuDialog()
    }
}
