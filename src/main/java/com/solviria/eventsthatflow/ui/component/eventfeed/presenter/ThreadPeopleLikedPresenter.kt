/*
 * Loads the users who liked a thread or a comment for the view, and sends connection requests to a
 * user. Each load starts the view's shimmer and fetches from the feed repository on the IO
 * scheduler. It sorts the list by full name and delivers it on the main thread, where success and
 * failure both stop the shimmer. Subscriptions go into the presenter's disposables.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.interactor.ConnectToExUserUseCase
import com.solviria.eventsthatflow.domain.repository.FeedRepository
import com.solviria.eventsthatflow.ui.component.eventfeed.view.ThreadPeopleLikedView
import com.solviria.eventsthatflow.utils.L

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

import org.koin.core.inject
import org.koin.core.qualifier.named

class ThreadPeopleLikedPresenter(view: ThreadPeopleLikedView, isCompany: Boolean) :
    BasePresenter<ThreadPeopleLikedView>(view) {

    /**
     * When isCompany is true, Koin resolves the binding qualified "company_feed"; otherwise it
     * uses the unqualified FeedRepository binding.
     */
    private val feedRepository: FeedRepository by inject(if (isCompany) named("company_feed") else null)
    private val connectToExUserUseCase: ConnectToExUserUseCase by inject()

    fun getThreadUsers(threadId: Long) {
        view?.startShimmering()
        // Names are lowercased before sorting, so "bob" comes before "Zed", and a null fullName
        // sorts first. distinctUntilChanged drops a list equal to the previous one.
        disposables += feedRepository.getThreadLikeUsers(threadId)
            .map { it.sortedBy { it.fullName?.toLowerCase() } }
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.stopShimmering()
                view?.setChatMembers(it)
            }, {
                view?.stopShimmering()
                L.e(it)
            })
    }

    fun getPostUsers(commentId: Long) {
        view?.startShimmering()
        // Unlike thread likes, this sort is case-sensitive, so "Zed" comes before "bob".
        disposables += feedRepository.getCommentLikeUsers(commentId)
            .map { it.sortedBy { it.fullName } }
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.stopShimmering()
                view?.setChatMembers(it)
            }, {
                view?.stopShimmering()
                L.e(it)
            })
    }

    fun connectToUser(userId: Long) {
        // A true result calls userConnected and false calls userNotConnected. An error is only
        // logged, so the view gets neither callback.
        disposables += connectToExUserUseCase.connect(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it) {
                    view?.userConnected(userId)
                } else {
                    view?.userNotConnected(userId)
                }
            }, { L.e(it) })
    }
}
