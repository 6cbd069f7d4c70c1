/*
 * Loads a room reservation and its host for an appointment detail screen, and opens or creates a
 * one-to-one chat with a seminar user. The reservation and host loads are Rx subscriptions kept in
 * the shared disposables, and they report to a view that may be null. Opening a chat reads the
 * current user's conversation keys from Firebase once. It then fetches those conversations and
 * looks for a oneToOne conversation that includes the target user. A new direct conversation is
 * created only when none is found.
 */
package com.solviria.eventsthatflow.ui.component.appointmentdetail.presenter

import android.content.Context
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.interactor.GetSeminarAttendeeUseCase
import com.solviria.eventsthatflow.domain.interactor.reservation.GetReservationModelUseCase
import com.solviria.eventsthatflow.domain.model.RoomReservationType
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.retrofit.NoInternetConnectionException
import com.solviria.eventsthatflow.ui.component.appointmentdetail.view.AppointmentFragmentView
import com.solviria.eventsthatflow.ui.component.conversation.GetFirebaseConversationRx
import com.solviria.eventsthatflow.ui.component.conversation.model.Conversation
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.NetworkUtils
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import org.koin.core.inject

class AppointmentFragmentPresenter(
    view: AppointmentFragmentView
) : BasePresenter<AppointmentFragmentView>(view) {

    private val getReservationModelUSeCase: GetReservationModelUseCase by inject()
    private val getSeminarUserAttendeeCase: GetSeminarAttendeeUseCase by inject()
    private val context: Context by inject()

    fun loadReservationModel(
        reservationId: Long,
        reservationType: RoomReservationType,
        reservationIsForCurrentUser: Boolean
    ) {
        // No subscribeOn or observeOn is applied here, so the threads used depend on what the use
        // case returns. The progress indicator is shown on subscribe.
        disposables.add(
            getReservationModelUSeCase.getReservationModel(
                reservationId,
                reservationIsForCurrentUser,
                reservationType = reservationType
            )
                .doOnSubscribe { view?.showProgress() }
                .subscribe(
                    {
                        view?.hideProgress()
                        view?.setReservation(it)
                    },
                    {
                        L.e(it)

                        view?.hideProgress()

                        // The flag is true only for NoInternetConnectionException. The retry
                        // lambda calls this method again with the same arguments, which adds a new
                        // subscription to disposables.
                        view?.showError(it is NoInternetConnectionException) {
                            loadReservationModel(reservationId, reservationType, reservationIsForCurrentUser)
                        }
                    }
                )
        )
    }

    fun loadHost(userId: Long) {
        // The host is fetched on the io scheduler and delivered on the main thread. Progress is
        // hidden on both success and error, but this method never shows it.
        disposables += getSeminarUserAttendeeCase.run(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    view?.setHost(it)
                    view?.hideProgress()
                },
                {
                    view?.hideProgress()
                    L.e(it)
                }
            )
    }

    fun openChat(seminarUser: SeminarUser) {
        view?.showProgress()
        FirebaseHelper.DataBase.getConversationsList(AuthUtils.getUserId())
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    // A null value means the current user has no conversations node at all.
                    if (dataSnapshot.value == null) {
                        // User has no conversations - no need to fetch conversations
                        createConversation(seminarUser)
                    } else {
                        // User has conversations
                        val conversationsKeys = dataSnapshot.children.filterNotNull().map { it.key ?: "" }
                        // A child with a null key becomes an empty string, so the key list has one
                        // entry per child. The empty check covers a node that exists but has no
                        // children.
                        if (conversationsKeys.isEmpty()) {
                            createConversation(seminarUser)
                        } else {
                            getDirectConversation(conversationsKeys, seminarUser)
                        }
                    }
                }

                // When the read is cancelled, the error is logged, progress is hidden and no chat
                // is opened.
                override fun onCancelled(databaseError: DatabaseError) {
                    L.e(databaseError.toException())
                    view?.hideProgress()
                }
            })
    }

    private fun getDirectConversation(conversationKeys: List<String>, user: SeminarUser?) {
        // The user's conversation keys are looked up under the top-level "conversations"
        // reference.
        val ref = FirebaseHelper.database.getReference("conversations")
        disposables.add(
            GetFirebaseConversationRx.create()
                .ref(ref)
                .keys(conversationKeys)
                .get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { conversations ->
                        val directConversation = getDirectConversationTo(conversations, user)
                        if (directConversation != null) {
                            // The existing conversation is opened by its id. No new conversation
                            // is created in this case.
                            view?.openConversation(user!!.fullName, directConversation.id)
                        } else {
                            createConversation(user)
                        }
                    },
                    {
                        it.run {
                            L.e(this)
                            view?.hideProgress()
                        }
                    }
                )
        )
    }

    /**
     * Returns the first conversation of type "oneToOne" whose participant map has the target's
     * userId as a string key. For example, userId 42 matches the key "42". Conversations of any
     * other type are skipped.
     */
    private fun getDirectConversationTo(conversations: List<Conversation>, user: SeminarUser?): Conversation? {
        conversations.forEach {
            if (it.type == "oneToOne") {
                val participantIds = it.participantUsersId!!.keys
                if (participantIds.contains(user!!.userId.toString())) return it
            }
        }
        return null
    }

    private fun createConversation(user: SeminarUser?) {
        // When no network is available, progress is hidden and the method returns without logging.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            view?.hideProgress()
            return
        }
        // A null user stops creation. The return inside run exits createConversation itself.
        user ?: run {
            view?.hideProgress()
            L.e("UserId is null")
            return
        }
        // A null userId aborts in the same way. On success, the task result is passed to
        // openConversation as the conversation id, together with the user's full name.
        FirebaseHelper.DataBase.createDirectConversationToUser(user.userId ?: run {
            view?.hideProgress()
            L.e("UserId is null")
            return
        }).addOnCompleteListener { response ->
            if (response.isSuccessful) {
                view?.hideProgress()
                view?.openConversation(user.fullName, response.result)
            } else {
                L.e(response.exception)
                view?.hideProgress()
            }
        }
    }
}
