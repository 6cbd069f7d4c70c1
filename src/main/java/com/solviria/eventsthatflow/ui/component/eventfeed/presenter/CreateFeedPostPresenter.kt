/*
 * Runs the create or edit feed post screen: it looks up mention suggestions after a short delay,
 * sends the post through a FeedRepository, loads an existing thread for editing and starts a
 * camera capture. Koin injects the dependencies, and the constructor's company flag chooses which
 * repository is used. Most Rx subscriptions go into the base presenter's disposables. The mention
 * lookup is kept in its own field so that each new query can cancel the one before it.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.presenter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo
import com.miguelbcr.ui.rx_paparazzo2.entities.size.CustomMaxSize
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.api.request.SaveSeminarActivityFeedThreadV2Args
import com.solviria.eventsthatflow.data.util.disposeIfNeeded
import com.solviria.eventsthatflow.domain.interactor.GetMentionsUseCase
import com.solviria.eventsthatflow.domain.repository.FeedRepository
import com.solviria.eventsthatflow.retrofit.NoInternetConnectionException
import com.solviria.eventsthatflow.ui.component.eventfeed.view.CreateFeedPostView
import com.solviria.eventsthatflow.ui.component.mention.model.MentionSuggestionsData
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.clearTmpFolder
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import org.koin.core.inject
import org.koin.core.qualifier.named

/**
 * Wait in milliseconds before a mention query is sent; a new call within this window disposes the
 * pending lookup first.
 */
private const val MENTION_LOADING_DELAY = 300L

class CreateFeedPostPresenter(view: CreateFeedPostView, isCompany: Boolean) : BasePresenter<CreateFeedPostView>(view) {

    private val context: Context by inject()

    /**
     * When isCompany is true the Koin qualifier "company_feed" picks the binding; otherwise the
     * unqualified FeedRepository is injected.
     */
    private val repository: FeedRepository by inject(if (isCompany) named("company_feed") else null)

    private val mentionDataUseCase by inject<GetMentionsUseCase>()
    /**
     * Kept apart from disposables so loadMentions can cancel only the previous lookup.
     */
    private var mentionLoadingDisposable: Disposable? = null

    override fun onDestroy() {
        context.clearTmpFolder()
        mentionLoadingDisposable?.disposeIfNeeded()
        super.onDestroy()
    }

    fun loadMentions(searchQuery: String, isCompany: Boolean) {
        // Cancelling first stops results for an older query from arriving after a newer one and
        // overwriting it.
        mentionLoadingDisposable?.disposeIfNeeded()
        if (searchQuery.isEmpty()) {
            view?.setMentionsData(MentionSuggestionsData.empty())
            return
        }
        // Starting from Single.just(Unit) and delaying makes this a debounce: typing "a" then "an"
        // 100 ms later disposes the "a" chain before the use case is ever called.
        mentionLoadingDisposable = Single.just(Unit)
                .delay(MENTION_LOADING_DELAY, TimeUnit.MILLISECONDS)
                .flatMap { mentionDataUseCase.getMentions(searchQuery, isCompany) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view?.setMentionsData(it)
                }, {
                    // Errors are only logged, so the suggestions already shown stay in place.
                    L.e(it)
                })
    }

    fun sendPost(model: SaveSeminarActivityFeedThreadV2Args) {
        view?.showProgress(true)

        // original values of the model, restored on failure before a retry
        val lastAwsUploadImageCache = model.videoPreviewImageFileAwsKey
        val lastAwsUploadVideoFileCache = model.videoFileAwsKey

        // The copy keeps the snapshot apart from the list the model holds; a null list is stored
        // as an empty list, so after a failure the field is no longer null.
        val lastAwsUploadImageCacheForFeedAttachments = model.attachmentsAwsKeys?.toMutableList() ?: mutableListOf()
        val lastGifImageCache = model.localGifFileUri

        disposables += repository.sendPost(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ post ->
                    view?.showProgress(false)
                    view?.sendSuccess()
                }, {
                    model.attachmentsAwsKeys = lastAwsUploadImageCacheForFeedAttachments
                    model.videoPreviewImageFileAwsKey = lastAwsUploadImageCache
                    model.videoFileAwsKey = lastAwsUploadVideoFileCache
                    model.localGifFileUri = lastGifImageCache
                    L.log(it)
                    view?.showProgress(false)
                    // The boolean tells the view whether the failure was a
                    // NoInternetConnectionException; the lambda retries with the restored model.
                    view?.sendFailed(it is NoInternetConnectionException) { sendPost(model) }
                })
    }

    @SuppressLint("CheckResult")
    fun takePhoto(activity: Activity) {
        // Takes one cropped camera photo into internal storage; on success only its path is
        // logged.
        val disposable: Disposable = RxPaparazzo.single(activity)
                .crop()
                .size(CustomMaxSize())
                .useInternalStorage()
                .usingCamera()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { error ->
                    L.e(error)
                }
                .subscribe({ response ->
                    if (response.resultCode() != Activity.RESULT_OK) {
                        // A result other than RESULT_OK, such as a cancelled capture, just hides
                        // progress.
                        view?.showProgress(false)
                        return@subscribe
                    }
                    val file: File = response.data().file
                    L.d(file.path)
                }, { error ->
                    L.e(error)
                })
        disposables.add(disposable)
    }

    fun loadPost(threadId: Long) {
        view?.showProgress(true)
        // The fetched thread goes to setupEdit; on failure progress is hidden and the error is
        // only logged, with no message to the view.
        disposables += repository.getThread(threadId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ post ->
                    view?.showProgress(false)
                    view?.setupEdit(post)
                }, {
                    view?.showProgress(false)
                    L.e(it)
                })
    }
}
