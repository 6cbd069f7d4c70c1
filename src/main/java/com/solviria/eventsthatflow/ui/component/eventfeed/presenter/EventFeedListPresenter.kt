/*
 * Drives a paged activity feed screen and also handles poll answers, likes, deletion, top marking,
 * link previews and menu selection for its items. The full load resets paging to page 1, later
 * pages are appended through the next-page load, and a refresh or local reload re-fetches from
 * page 1 everything paged so far in one request. The shared state is the page counter, the loading
 * flag, the last-page flag and the refine model. The loading flag makes the refresh and next-page
 * calls return early while another request runs. Company mode switches the repository, the sync
 * tracker and the deep-link id.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.presenter

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore.MediaColumns

import androidx.fragment.app.Fragment

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.api.ApiResult
import com.solviria.eventsthatflow.data.api.model.AnswerItemApi
import com.solviria.eventsthatflow.data.api.model.ApiResultListWrapOfQuestionStatisticsModel
import com.solviria.eventsthatflow.data.api.model.SaveQuestionSessionAnswerResultModelApi
import com.solviria.eventsthatflow.data.api.request.GetOrCreateQuestionSetSessionArgs
import com.solviria.eventsthatflow.data.api.request.SaveQuestionSessionAnswerArgs
import com.solviria.eventsthatflow.data.api.service.QuestionApiService
import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.data.repository.feed.FeedPaging
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.deeplink.CompanyWheelDeepLink
import com.solviria.eventsthatflow.deeplink.SeminarWheelDeepLink
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.FindMenuItemByNavigationDataUseCase
import com.solviria.eventsthatflow.domain.interactor.GetCurrentSeminarUseCase
import com.solviria.eventsthatflow.domain.model.QuestionSession
import com.solviria.eventsthatflow.domain.model.feed.FeedItem
import com.solviria.eventsthatflow.domain.repository.FeedRepository
import com.solviria.eventsthatflow.domain.repository.RepositoryResult
import com.solviria.eventsthatflow.domain.repository.Result
import com.solviria.eventsthatflow.domain.repository.Type
import com.solviria.eventsthatflow.firebase.CompanyFeedSync
import com.solviria.eventsthatflow.firebase.EventFeedSync
import com.solviria.eventsthatflow.firebase.FeedSync
import com.solviria.eventsthatflow.linkpreview.LinkPreviewLoader
import com.solviria.eventsthatflow.ui.component.eventfeed.refine.FeedsRefineModel
import com.solviria.eventsthatflow.ui.component.eventfeed.view.EventFeedListView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.extention.isCurrentUserAdmin
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.launch

import org.koin.core.component.inject
import org.koin.core.qualifier.named

/**
 * Page size for every paged request, and also the threshold that tells a full page from the last,
 * shorter one.
 */
private const val PAGE_SIZE = 50

/**
 * isCompanyMode chooses the repository binding, the sync tracker and the deep-link path, and
 * categoryId goes into every feed query and every sync-date update.
 */
class EventFeedListPresenter(
    view: EventFeedListView,
    private val isCompanyMode: Boolean,
    private val categoryId: Long?
) : BasePresenter<EventFeedListView>(view) {

    /**
     * Koin resolves this lazily on first use, with the "company_feed" qualifier in company mode
     * and the unqualified binding otherwise.
     */
    private val repository: FeedRepository by inject(if (isCompanyMode) named("company_feed") else null)

    /**
     * Records when a remote load last succeeded, per categoryId.
     */
    private val feedSync: FeedSync = if (isCompanyMode) CompanyFeedSync else EventFeedSync

    private val appExecutors: AppExecutors by inject()

    private val getCurrentSeminarUseCase: GetCurrentSeminarUseCase by inject()
    private val questionApiService: QuestionApiService by inject()
    private val context: Context by inject()
    internal val findMenuItemByNavigationDataUseCase: FindMenuItemByNavigationDataUseCase by inject()

    @Volatile
    private var page = 1
    /**
     * True while a feed request runs, and set by checkConfig while the seminar loads; initFeedLoad
     * and loadLocalFeedList set it without checking it first.
     */
    var loading = false
        private set
    /**
     * Set once a remote page comes back shorter than PAGE_SIZE; loadedSpan reads it to size
     * reloads.
     */
    var isLastPageLoaded = false
        private set

    /**
     * Sent with every feed query, so a new model only takes effect on the next request.
     */
    var refineModel: FeedsRefineModel? = null
        private set

    /**
     * Resets paging and shows the skeleton, then renders every distinct successful list the
     * repository emits. With the default strategy these can come from several sources, and only
     * remote ones move the paging state. A missing strategy falls back to
     * RepositoryStrategy.default.
     */
    fun initFeedLoad(strategy: RepositoryStrategy? = null) {
        loading = true
        view?.hideContentView()
        view?.showSkeleton(true)
        page = 1
        isLastPageLoaded = false
        // Raw repository results are filtered to successes and then deduplicated on the mapped
        // list, so a remote list equal to the local one does not redraw. If the stream completes
        // with no success, defaultIfEmpty emits an empty list and the empty view shows.
        disposables += getFeedListObservable(
            strategy ?: RepositoryStrategy.default,
            FeedPaging(page, PAGE_SIZE),
            false
        )
            .filter { it.result is Result.Success<*> }
            .doOnNext {
                // Local emissions leave page and isLastPageLoaded alone; only a remote answer
                // decides paging.
                if (it.type is Type.Remote) {
                    feedSync.updateSyncDate(categoryId)
                    val data = (it.result as Result.Success<List<FeedItem>>).data
                    // A remote page of 50 moves page from 1 to 2 and returns early, so the
                    // last-page flag stays false. A remote page of 30 falls through and marks the
                    // last page while page stays 1.
                    if (data.size >= PAGE_SIZE) {
                        if (data.isNotEmpty()) {
                            page++
                            return@doOnNext
                        }
                    }
                    isLastPageLoaded = true
                }

            }
            .map { (it.result as Result.Success<List<FeedItem>>).data }
            .distinctUntilChanged()
            .defaultIfEmpty(emptyList())
            .addSchedulers(appExecutors)
            .subscribe({
                // Runs for each distinct list, so a later remote list replaces the local one shown
                // first.
                view?.showSkeleton(false)
                view?.hideLoading()
                if (it.isEmpty()) {
                    view?.showEmptyView()
                } else {
                    view?.hideEmptyView()
                    view?.showContentView()
                    view?.setFeedList(it, true)
                }
                loading = false
            }, {
                // On error the skeleton is hidden, but neither content nor the empty view is
                // shown.
                processedError(it)
                loading = false
            })
    }

    /**
     * Remote-only refresh that reloads the whole span from page 1. A failed result becomes an
     * empty list and shows the empty view, and the skeleton is not touched here.
     */
    fun updateFeed() {
        if (loading) return
        loading = true
        // A refresh reloads everything paged so far in one request from page 1. For example, with
        // two full pages loaded (page = 3) this asks for 100 items, which keeps the list length and
        // scroll span unchanged.
        val downloadLimit = loadedSpan()
        disposables += getFeedListObservable(
            RepositoryStrategy.justRemote,
            FeedPaging(1, downloadLimit)
        )
            .map { (it.result as? Result.Success<List<FeedItem>>)?.data ?: emptyList() }
            .addSchedulers(appExecutors)
            .doOnNext {
                // Runs for every emission, including a failed result that was mapped to an empty
                // list.
                feedSync.updateSyncDate(categoryId)
            }
            .subscribe({
                if (it.isEmpty()) {
                    view?.showEmptyView()
                } else {
                    // The paging flag is recomputed from the reloaded size while page stays as it
                    // was. For example, a limit of 100 with 80 items returned sets it true.
                    isLastPageLoaded = it.size < downloadLimit
                    view?.hideEmptyView()
                    view?.showContentView()
                    view?.setFeedList(it, true)
                }
                loading = false
            }, {
                processedError(it)
                loading = false
            })
    }


    /**
     * Fetches the current page from the remote source and appends it. It is skipped while any feed
     * request is running.
     */
    fun loadNewPage() {
        if (loading) return
        loading = true
        disposables += getFeedListObservable(RepositoryStrategy.justRemote, FeedPaging(page, PAGE_SIZE))
            .map { (it.result as? Result.Success<List<FeedItem>>)?.data ?: emptyList() }
            .addSchedulers(appExecutors)
            .subscribe({
                // Only a full page advances the page counter. A shorter result is still appended
                // and marks the end of paging; an empty one only marks the end.
                if (it.isEmpty().not() && it.size >= PAGE_SIZE) {
                    page++
                    view?.appendFeedPageData(it, true)
                } else {
                    if (it.isNotEmpty()) view?.appendFeedPageData(it, true)
                    isLastPageLoaded = true
                }
                loading = false
            }, {
                processedError(it)
                loading = false
            })
    }

    /**
     * Re-reads the same loaded span from local storage only, for example after processTopMoment
     * changes an item. It does not check the loading flag but clears it when done.
     */
    fun loadLocalFeedList() {
        val downloadLimit = loadedSpan()
        disposables += getFeedListObservable(
            RepositoryStrategy.justLocal,
            FeedPaging(1, downloadLimit)
        )
            .map { (it.result as? Result.Success<List<FeedItem>>)?.data ?: emptyList() }
            .addSchedulers(appExecutors)
            .subscribe({
                view?.showSkeleton(false)
                view?.hideLoading()
                if (it.isEmpty()) {
                    view?.showEmptyView()
                } else {
                    view?.hideEmptyView()
                    view?.showContentView()
                    view?.setFeedList(it, true)
                }
                loading = false
            }, {
                processedError(it)
                loading = false
            })
    }

    /**
     * The items paged in so far: the full pages before [page], and page itself once it came in as
     * the last one. At least one page is asked for.
     */
    private fun loadedSpan() = (if (isLastPageLoaded) page else page - 1).coerceAtLeast(1) * PAGE_SIZE

    /**
     * The model is stored before the reload because getFeedListObservable reads the field. The
     * reload resets paging and asks only the remote source.
     */
    fun updateRefineModel(newModel: FeedsRefineModel?) {
        this.refineModel = newModel
        initFeedLoad(RepositoryStrategy.justRemote)
    }

    /**
     * The seminar id is read fresh on each call. With distinctObservable, consecutive results
     * equal by equals are dropped; initFeedLoad turns this off and deduplicates its mapped lists
     * instead.
     */
    private fun getFeedListObservable(
        repositoryStrategy: RepositoryStrategy,
        paging: FeedPaging,
        distinctObservable: Boolean = true
    ): Observable<RepositoryResult<List<FeedItem>>> {
        val observable = repository
            .getActivityFeedList(
                seminarId = SeminarUtils.getSeminarId(),
                categoryId = categoryId,
                strategy = repositoryStrategy,
                pagingArgs = paging,
                refineModel = refineModel
            )
        return if (distinctObservable) {
            observable.distinctUntilChanged()
        } else {
            observable
        }
    }

    /**
     * Gets or creates the session, saves the answer, then fetches statistics. concatMap keeps
     * these three calls strictly in order and carries the session along. Any failure, including a
     * null session id, reaches failedPollAnswer.
     */
    fun saveAnswer(feedId: Long, answerId: Long, questionSetId: Long, questionId: Long) {
        disposables += getOrCreateQuestionSessionObservable(questionSetId)
            .concatMap { questionSession ->
                saveAnswerObservable(answerId, questionId, questionSession.id!!)
                    .map { questionSession }
            }
            .concatMap { questionSession ->
                getStatisticObservable(questionSession.id!!, questionId)
                    .map { questionSession to it }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The view gets the session as well as the statistics.
                view?.showPollStatistic(feedId, answerId, it.first, it.second)
            }, {
                L.e(it)
                L.log(it)
                view?.failedPollAnswer(feedId)
            })
    }

    /**
     * Re-fetches statistics for a session that is already known; failures are only logged, and the
     * view is not told.
     */
    fun loadStatistic(feedId: Long, questionId: Long, questionSessionId: Long) {
        disposables += getStatisticObservable(questionSessionId, questionId)
            .doOnNext { }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.showPollStatistic(feedId, it)
            }, {
                L.e(it)
            })
    }

    /**
     * deleteSuccess is called only after the repository succeeds. On failure the spinner is hidden
     * and the error logged, so the item stays in the list.
     */
    fun deleteFeedItem(threadId: Long) {
        view?.showLoading()
        disposables += repository.deleteThread(threadId)
            .addSchedulers(appExecutors)
            .subscribe({
                view?.hideLoading()
                view?.deleteSuccess(threadId)
            }, {
                view?.hideLoading()
                L.e(it)
            })
    }

    /**
     * The view is updated with whatever the repository emits; failures are only logged.
     */
    fun threadLike(feedId: Long, isLike: Boolean) {
        disposables += repository.likeThread(feedId, isLike)
            .addSchedulers(appExecutors)
            .subscribe({
                view?.updateLike(it)
            }, {
                L.e(it)
            })
    }

    /**
     * Reads the MediaColumns.DATA value from the first row of the query result. A null cursor or a
     * null value throws NullPointerException, and a missing column makes getColumnIndexOrThrow
     * throw. The finally block closes the cursor on every path.
     */
    fun getRealPathFromURI(context: Context, contentUri: Uri): String {
        var cursor: Cursor? = null
        try {
            val projection = arrayOf(MediaColumns.DATA)
            cursor = context.contentResolver.query(contentUri, projection, null, null, null)
            val index = cursor?.getColumnIndexOrThrow(MediaColumns.DATA)
            cursor?.moveToFirst()
            return cursor?.getString(index ?: throw NullPointerException()) ?: throw NullPointerException()
        } finally {
            cursor?.close()
        }
    }

    /**
     * Sets loading so refresh and paging calls stay off until the seminar arrives, then runs
     * function whether the seminar loaded or failed.
     */
    fun checkConfig(function: () -> Unit) {
        loading = true
        disposables += getCurrentSeminarUseCase
            .react(GetCurrentSeminarUseCase.Params())
            .subscribe({ seminar ->
                if (isCompanyMode) {
                    view?.showAdminMenu(true)
                } else {
                    // Post actions are disabled whenever audience participation is off. The admin
                    // menu is hidden only for a non-admin in that case, and in company mode it is
                    // always shown.
                    if (seminar.disableFeedAudienceParticipation && seminar.isCurrentUserAdmin()) {
                        view?.disablePostActions()
                        view?.showAdminMenu(true)
                    } else if (seminar.disableFeedAudienceParticipation && seminar.isCurrentUserAdmin().not()) {
                        view?.disablePostActions()
                        view?.showAdminMenu(false)
                    } else if (seminar.disableFeedAudienceParticipation.not() && seminar.isCurrentUserAdmin().not()) {
                        view?.showAdminMenu(true)
                    } else {
                        view?.showAdminMenu(true)
                    }
                }
                loading = false
                function.invoke()
            }, {
                loading = false
                function.invoke()
            })
    }

    /**
     * After the server accepts the change, the adapter entry is updated at once. The loaded span
     * is then reloaded from local storage before the alert shows. On failure only the spinner is
     * hidden.
     */
    fun processTopMoment(threadId: Long, isTop: Boolean) {
        view?.showLoading()
        disposables += repository.markSeminarActivityFeedAsTop(threadId, isTop)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.hideLoading()
                view?.updateAdapterValue(threadId, isTop)
                loadLocalFeedList()
                view?.showMarkTopAlert(isTop)
            }, {
                view?.hideLoading()
                L.e(it)
            })
    }

    fun fastPostPhoto(fragment: Fragment) {
    }

    fun onEmptyActionClick() {
    }

    /**
     * Only hides the skeleton and logs; each caller clears the loading flag itself.
     */
    private fun processedError(throwable: Throwable) {
        view?.showSkeleton(false)
        L.e(throwable)
    }

    /**
     * A null returnValue throws inside map, so the error reaches the subscriber's error handler.
     */
    private fun getStatisticObservable(sessionId: Long, questionId: Long): Observable<ApiResultListWrapOfQuestionStatisticsModel> {
        return questionApiService
            .getQuestionSessionStatistics(questionId, sessionId)
            .map { it.returnValue!! }
    }

    /**
     * skipLocal adds LOCAL to the skip set of a fresh strategy. Emitted lists are not passed to
     * the view; only the loading flag is cleared.
     */
    private fun updateEventFeedList(skipLocal: Boolean, diffUtils: Boolean = true) {
        val repositoryStrategy = if (skipLocal) {
            RepositoryStrategy().apply {
                skip.add(RepositoryStrategy.DataSource.LOCAL)
            }
        } else {
            RepositoryStrategy()
        }
        disposables += getFeedListObservable(repositoryStrategy, FeedPaging(page, PAGE_SIZE))
            .addSchedulers(appExecutors)
            .subscribe({
                loading = false
            }, {
                processedError(it)
                loading = false
            })
    }

    /**
     * The request carries the current user and a single answer id. The result is turned into an
     * Observable so it can chain in saveAnswer's concatMap.
     */
    private fun saveAnswerObservable(
        answerId: Long,
        questionId: Long,
        questionSessionId: Long
    ): Observable<ApiResult<SaveQuestionSessionAnswerResultModelApi>> {

        val saveQuestionSessionAnswerArgs = SaveQuestionSessionAnswerArgs().apply {
            userId = AuthUtils.userId
            this.questionId = questionId
            this.questionSessionId = questionSessionId
            this.answers = createAnswers(answerId)
        }

        return questionApiService
            .saveQuestionSessionAnswer(saveQuestionSessionAnswerArgs)
            .doOnSuccess { }
            .toObservable()
    }

    /**
     * The chosen answer is sent as a list holding just this id.
     */
    private fun createAnswers(answerId: Long): List<AnswerItemApi> {
        return arrayListOf(AnswerItemApi(answerId))
    }

    private fun getOrCreateQuestionSessionObservable(questionSetId: Long): Observable<QuestionSession> {

        // The server opens a session if this user has none for the set; the poll needs neither
        // its questions nor the correct answers. A missing data or session throws and ends in
        // failedPollAnswer.
        return questionApiService
            .getOrCreateQuestionSetSession(
                GetOrCreateQuestionSetSessionArgs(
                    userId = AuthUtils.userId,
                    questionSetId = questionSetId,
                    loadQuestionSetQuestions = false,
                    includeCorrectAnswer = false,
                    seminarId = SeminarUtils.getSeminarId()
                )
            )
            .toObservable()
            .doOnNext { }
            .map { it.returnValue!! }
            .map { it.questionSession!! }
            .map {
                // Maps the server session into the domain model; its id is what saveAnswer passes
                // on, and the !! there throws if it is null.
                QuestionSession(
                    id = it.questionSessionId, attempts = it.attempts,
                    sessionTimeLeftSeconds = it.sessionTimeLeftSeconds, signaturePresent = it.isSignaturePresent,
                    assessmentStartingScreen = it.assessmentStartingScreen,
                    assessmentStartingScreenMessage = it.assessmentStartingScreenMessage
                )
            }
    }

    /**
     * Builds the deep-link id for this feed. The categoryId is appended only when present: company
     * mode with category 7 gives "<endpoint>://" + CompanyWheelDeepLink.CATEGORY +
     * "/COMPANY_LIVE_FEED_BY_CATEGORY/7".
     */
    fun loadTitleAndSelectMenu() {
        val seminarId = SeminarUtils.getSeminarId()
        val id = "${context.getString(R.string.deep_link_endpoint)}://${if (isCompanyMode) {
            "${CompanyWheelDeepLink.CATEGORY}/COMPANY_LIVE_FEED_BY_CATEGORY".let { if (categoryId == null) it else "$it/$categoryId"}
        } else {
            "${SeminarWheelDeepLink.CATEGORY}/$seminarId/EVENT_LIVE_FEED_BY_CATEGORY".let { if (categoryId == null) it else "$it/$categoryId"}
        }}"
        launch {
            // Passes a lambda that returns view rather than the view itself.
            loadTitleAndSelectMenu({ view }, id)
        }
    }

    /**
     * The preview is sent back with feedId so the view can attach it to the matching item;
     * failures are only logged.
     */
    fun loadPreview(feedId: Long, url: String) {
        disposables += LinkPreviewLoader.get().observable(url)
            .addSchedulers(appExecutors)
            .subscribe({
                view?.onLinkPreviewLoaded(feedId, it)
            }, {
                L.e(it)
            })
    }
}
