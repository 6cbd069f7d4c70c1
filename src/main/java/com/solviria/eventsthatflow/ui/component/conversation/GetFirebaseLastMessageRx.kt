/*
 * Fills in the last message of each conversation from a Firebase Realtime Database reference and
 * delivers the updated list through an RxJava Observable. Callers build it with create(), then
 * ref() and conversations(), and then read observable; the reference and list are shared state
 * that is read at subscription time. For each conversation it runs a one-time query for the last
 * child under that conversation's id. Each answer goes through setLastMessage, which changes the
 * matching Conversation objects in place, and a shared counter emits the list once every query has
 * answered. The work is subscribed on the io scheduler.
 */
package com.solviria.eventsthatflow.ui.component.conversation

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.solviria.eventsthatflow.ui.component.conversation.model.Conversation
import com.solviria.eventsthatflow.ui.component.conversation.model.Message
import com.solviria.eventsthatflow.utils.L
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Cancellable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicInteger

class GetFirebaseLastMessageRx private constructor() {
    /**
     * Parent node whose children are keyed by conversation id; if it is never set, no query runs
     * and a non-empty list is never emitted.
     */
    private var reference: DatabaseReference? = null

    private var list: List<Conversation> = listOf()

    companion object {
        fun create(): GetFirebaseLastMessageRx {
            return GetFirebaseLastMessageRx()
        }
    }

    fun ref(reference: DatabaseReference): GetFirebaseLastMessageRx {
        this.reference = reference
        return this
    }

    fun conversations(list: List<Conversation>): GetFirebaseLastMessageRx {

        this.list = list
        return this
    }

    /**
     * Each read builds a new cold Observable, so every subscriber starts its own round of queries
     * against the same list.
     */
    val observable: Observable<List<Conversation>>
        get() {
            val observable: Observable<List<Conversation>> =
                Observable.create { emitter: ObservableEmitter<List<Conversation>> ->
                    if (list.isEmpty()) {
                        emitter.onNext(list)
                        emitter.onComplete()
                        return@create
                    }
                    // Emits the list once every conversation has answered
                    val counter = AtomicInteger(0)
                    for (item in list) {
                        val eventListener: ValueEventListener = object : ValueEventListener {
                            override fun onDataChange(dataSnapshot: DataSnapshot) {
                                try {
                                    setLastMessage(dataSnapshot)
                                    // With three conversations, the third answer emits the list,
                                    // whatever order the answers arrive in; conversations with no
                                    // messages still count.
                                    if (counter.incrementAndGet() == list.size) {
                                        emitter.onNext(list)
                                        emitter.onComplete()
                                    }
                                } catch (e: Exception) {
                                    L.e(
                                        e
                                    )
                                    emitter.onError(e)
                                }
                            }

                            override fun onCancelled(databaseError: DatabaseError) {
                                if (!emitter.isDisposed) {
                                    emitter.onError(databaseError.toException())
                                }
                            }
                        }
                        reference?.let {
                            // A null id throws here, and Observable.create turns that exception
                            // into an onError.
                            it.child(item.id!!)?.let {
                                // The query yields at most one child, the last one in key order.
                                it.limitToLast(
                                    1
                                )?.let {
                                    it.addListenerForSingleValueEvent(eventListener)
                                }
                            }
                        }


                        // On dispose, this detaches the listener in case its query has not
                        // answered yet.
                        emitter.setCancellable(Cancellable {
                            reference?.removeEventListener(
                                eventListener
                            )
                        })
                    }
                }
            return observable.subscribeOn(Schedulers.io())
        }

    /**
     * Takes the snapshot of a limitToLast(1) query; a null value means the conversation has no
     * messages, so nothing changes.
     */
    internal fun setLastMessage(dataSnapshot: DataSnapshot) {

        if (dataSnapshot.value == null) return

        val data = dataSnapshot.children.iterator().next()
        if (data != null) {
            val message = Message.parse(data)
            val toSet: MutableList<Conversation> = ArrayList()
            for (item in list) {
                // Only conversations without a lastMessage whose id matches the message's
                // conversationId are filled, so an existing lastMessage is kept.
                if (item.lastMessage == null && item.id == message?.conversationId) {
                    toSet.add(item)
                }
            }
            for (item in toSet) {
                item.lastMessage = message
            }
        }
    }

}
