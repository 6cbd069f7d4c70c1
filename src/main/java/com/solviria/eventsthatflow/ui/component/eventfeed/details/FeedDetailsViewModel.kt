/*
 * Backs a feed-item details screen by running use cases for the item itself, link previews,
 * question statistics, answer saving and likes, each as an Rx chain subscribed on the io scheduler
 * and observed on the main thread. Each result or failure is wrapped in a LiveDataEvent and pushed
 * to its own LiveData for the screen to observe. All subscriptions go into the inherited
 * disposables. The event enums carry their data in a mutable payload on the shared constant, so a
 * payload stays attached to that constant until the next call of the same kind replaces it.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solviria.eventsthatflow.base.viewmodel.BaseViewModel
import com.solviria.eventsthatflow.base.viewmodel.LiveDataEvent
import com.solviria.eventsthatflow.data.api.model.ApiResultListWrapOfQuestionStatisticsModel
import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.domain.interactor.feed.FeedLikeUseCase
import com.solviria.eventsthatflow.domain.interactor.feed.GetFeedQuestionStatisticUseCase
import com.solviria.eventsthatflow.domain.interactor.feed.GetFeedUseCase
import com.solviria.eventsthatflow.domain.interactor.feed.SaveFeedAnswerUseCase
import com.solviria.eventsthatflow.domain.model.LinkPreview
import com.solviria.eventsthatflow.domain.model.QuestionSession
import com.solviria.eventsthatflow.domain.model.feed.FeedItem
import com.solviria.eventsthatflow.domain.model.feed.FeedItemComment
import com.solviria.eventsthatflow.linkpreview.LinkPreviewLoader
import com.solviria.eventsthatflow.retrofit.NoInternetConnectionException
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Receives its four use cases through the constructor and holds no reference to the screen,
 * exposing results only through the read-only LiveData below.
 */
class FeedDetailsViewModel(
    private val getFeedUseCase: GetFeedUseCase,
    private val getFeedQuestionStatisticUseCase: GetFeedQuestionStatisticUseCase,
    private val saveFeedAnswerUseCase: SaveFeedAnswerUseCase,
    private val feedLikeUseCase: FeedLikeUseCase
) : BaseViewModel() {

    /**
     * Each private mutable stream has a matching read-only public property, except the fragment
     * config, which is stored but never exposed.
     */
    private val _eventLoading = MutableLiveData<LiveDataEvent<LoadingEvent>>()
    private val _eventLinkPreviewLoading = MutableLiveData<LiveDataEvent<LinkPreviewEvent>>()
    private val _eventQuestionStatistics = MutableLiveData<LiveDataEvent<QuestionStatisticsEvent>>()
    private val _eventSaveAnswer = MutableLiveData<LiveDataEvent<SaveAnswerEvent>>()
    private val _eventUpdateLike = MutableLiveData<LiveDataEvent<UpdateLikeEvent>>()
    private val _eventFeedLoad = MutableLiveData<LiveDataEvent<LoadFeedError>>()
    private val _fragmentConfig = MutableLiveData<FeedDetailsConfig>()
    private val _rawData = MutableLiveData<FeedItem>()
    // Last non-empty comment list, reused when a reload comes back without comments
    private var lastCommentsHuck : List<FeedItemComment>? = null

    val eventLoading: LiveData<LiveDataEvent<LoadingEvent>> = _eventLoading
    val eventLinkPreviewLoading: LiveData<LiveDataEvent<LinkPreviewEvent>> = _eventLinkPreviewLoading
    val eventQuestionStatistics: LiveData<LiveDataEvent<QuestionStatisticsEvent>> = _eventQuestionStatistics
    val eventSaveAnswer: LiveData<LiveDataEvent<SaveAnswerEvent>> = _eventSaveAnswer
    val eventUpdateLike: LiveData<LiveDataEvent<UpdateLikeEvent>> = _eventUpdateLike
    val eventFeedError: LiveData<LiveDataEvent<LoadFeedError>> = _eventFeedLoad
    val rawData: LiveData<FeedItem> = _rawData

    /**
     * Stores the config, then loads the item with a null strategy, so the repository default
     * applies.
     */
    fun initFragmentConfig(config: FeedDetailsConfig) {
        _fragmentConfig.postValue(config)
        loadFeed(config.isCompany, config.id)
    }

    /**
     * Both the success and error events go to the same stream, and only the success event names
     * the feed item through its payload.
     */
    fun loadPreview(feedId: Long, url: String) {
        disposables.add(
            LinkPreviewLoader.get().observable(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    _eventLinkPreviewLoading.setValue(
                        LiveDataEvent(LinkPreviewEvent.LINK_LOADED.apply {
                            // Setting payload here mutates the shared enum constant, so the event is
                            // set synchronously on the main thread and observers read the payload
                            // before the next load can overwrite it.
                            payload = LinkLoadPayload(feedId, it)
                        })
                    )
                }, {
                    // The error constant never receives a payload, so observers cannot tell which
                    // feed item's preview failed.
                    _eventLinkPreviewLoading.postValue(LiveDataEvent(LinkPreviewEvent.LINK_LOADING_ERROR))
                    L.e(it)
                })
        )
    }

    /**
     * The method takes feedId, questionId, questionSessionId, but Params receives
     * questionSessionId first and questionId second; feedId is used only to tag the result.
     */
    fun loadStatistic(feedId:Long, questionId:Long, questionSessionId: Long) {
        disposables.add(
            getFeedQuestionStatisticUseCase.react(
                GetFeedQuestionStatisticUseCase.Params(
                    questionSessionId,
                    questionId
                )
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    _eventQuestionStatistics.setValue(LiveDataEvent(QuestionStatisticsEvent.STATISTICS_LOADED.apply {
                        payload = QuestionStatisticsPayload(
                            feedId,
                            it
                        )
                    }))
                }, {
                    // No payload is set, so this error event does not identify the feed item.
                    _eventQuestionStatistics.postValue(LiveDataEvent(QuestionStatisticsEvent.STATISTICS_LOADING_ERROR))
                    L.e(it)
                })
        )
    }

    /**
     * The user and seminar ids are read from global utilities at call time, not passed in by the
     * caller.
     */
    fun saveAnswer(feedId: Long, answerId: Long, questionSetId: Long, questionId: Long) {
        disposables.add(
            saveFeedAnswerUseCase.react(
                SaveFeedAnswerUseCase.Params(
                    AuthUtils.userId, questionSetId,
                    true, SeminarUtils.seminarId,
                    true, answerId, questionId
                )
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The success value is a pair that fills the payload's questionSession (first)
                    // and statistic (second), alongside the answer that was sent.
                    _eventSaveAnswer.postValue(LiveDataEvent(SaveAnswerEvent.SAVE_ANSWER_SUCCESS.apply {
                        payload = SaveAnswerPayload(
                            feedId,
                            answerId,
                            it.first,
                            it.second
                        )
                    }))
                }, {
                    // On failure only feedId is filled, so the screen can tell which item's answer
                    // failed while the other fields stay null.
                    _eventSaveAnswer.postValue(LiveDataEvent(SaveAnswerEvent.SAVE_ANSWER_ERROR.apply {
                        payload = SaveAnswerPayload(
                            feedId
                        )
                    }))
                    L.e(it)
                })
        )
    }

    /**
     * On success the payload carries the FeedItem that the use case returns after the like change.
     */
    fun threadLike(feedId: Long, isLike: Boolean) {
        disposables.add(
            feedLikeUseCase.react(FeedLikeUseCase.Params(feedId, isLike)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    _eventUpdateLike.postValue(LiveDataEvent(UpdateLikeEvent.UPDATE_LIKE_SUCCESS.apply {
                        payload = LikeEventPayload(it)
                    }))
                }, {
                    _eventUpdateLike.postValue(LiveDataEvent(UpdateLikeEvent.UPDATE_LIKE_ERROR))
                    L.e(it)
                })
        )
    }

    /**
     * A null strategy falls back to RepositoryStrategy.default.
     */
    fun loadFeed(
        isCompany:Boolean,
        feedId: Long,
        strategy: RepositoryStrategy? = null) {
        disposables.add(
            getFeedUseCase.react(
                GetFeedUseCase.Params(isCompany, feedId, strategy
                    ?: RepositoryStrategy.default))
                .doOnSubscribe {
                    // doOnSubscribe sits above subscribeOn, so it runs on the io thread, which is
                    // why postValue is used here instead of setValue.
                    _eventLoading.postValue(LiveDataEvent(LoadingEvent.SHOW_PROGRESS))
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The cache updates only when the list is non-empty and commentCount is above
                    // zero. For example, a first load with 3 comments and count 3 is cached, and a
                    // later reload that returns an empty list gets those 3 comments back.
                    if (it.lastComments != null && it.lastComments!!.isNotEmpty() && it.commentCount > 0){
                        lastCommentsHuck = it.lastComments
                    }
                    // Hiding progress is posted before the item, so observers see the spinner
                    // removed before the data arrives.
                    _eventLoading.postValue(LiveDataEvent(LoadingEvent.HIDE_PROGRESS))
                    // This always replaces the item's comments with the cache, so a response with
                    // comments but count 0 still shows the earlier cached list, or null if nothing
                    // was cached yet.
                    it.lastComments = lastCommentsHuck
                    _rawData.postValue(it)
                }, {
                    _eventLoading.postValue(LiveDataEvent(LoadingEvent.HIDE_PROGRESS))
                    // A missing connection gets its own error so the screen can show a different
                    // message; every other failure maps to DEFAULT_ERROR.
                    if (it is NoInternetConnectionException) {
                        _eventFeedLoad.postValue(LiveDataEvent(LoadFeedError.NO_INTERNET_EXCEPTION_ERROR))
                    } else {
                        _eventFeedLoad.postValue(LiveDataEvent(LoadFeedError.DEFAULT_ERROR))
                    }
                    L.e(it)
                })
        )
    }


    /**
     * loadFeed emits SHOW_PROGRESS when it subscribes and HIDE_PROGRESS on both success and
     * failure.
     */
    enum class LoadingEvent {
        SHOW_PROGRESS,
        HIDE_PROGRESS
    }

    /**
     * Distinguishes a NoInternetConnectionException from every other load failure.
     */
    enum class LoadFeedError {
        NO_INTERNET_EXCEPTION_ERROR,
        DEFAULT_ERROR
    }

    /**
     * Ties a loaded preview to the feed item that requested it, since several items can load
     * previews at once.
     */
    data class LinkLoadPayload (
        val feedId: Long,
        val linkPreview: LinkPreview
    )

    /**
     * payload is a var on each enum constant, shared by every use of that constant.
     */
    enum class LinkPreviewEvent(var payload: LinkLoadPayload? = null) {
        LINK_LOADED,
        LINK_LOADING_ERROR
    }

    /**
     * model is nullable and passed through exactly as the use case returns it.
     */
    data class QuestionStatisticsPayload(
        val feedId: Long,
        val model: ApiResultListWrapOfQuestionStatisticsModel?

    )

    /**
     * Only STATISTICS_LOADED ever gets a payload from this class.
     */
    enum class QuestionStatisticsEvent(var payload: QuestionStatisticsPayload? = null) {
        STATISTICS_LOADED,
        STATISTICS_LOADING_ERROR
    }

    /**
     * Defaults let the error path fill only feedId.
     */
    data class SaveAnswerPayload(
        val feedId: Long,
        val answerId: Long? = null,
        val questionSession: QuestionSession? = null,
        val statistic: ApiResultListWrapOfQuestionStatisticsModel? = null
    )

    /**
     * Both constants are given a payload by saveAnswer.
     */
    enum class SaveAnswerEvent(var payload: SaveAnswerPayload? = null) {
        SAVE_ANSWER_SUCCESS,
        SAVE_ANSWER_ERROR
    }

    /**
     * Wraps the item returned by the like use case.
     */
    data class LikeEventPayload(
        val feedItem: FeedItem
    )

    /**
     * UPDATE_LIKE_ERROR is posted without a payload, so it does not identify the item.
     */
    enum class UpdateLikeEvent(var payload: LikeEventPayload? = null) {
        UPDATE_LIKE_SUCCESS,
        UPDATE_LIKE_ERROR
    }
}
