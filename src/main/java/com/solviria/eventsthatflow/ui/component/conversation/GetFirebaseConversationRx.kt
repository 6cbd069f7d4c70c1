/*
 * Loads a set of conversations from a database reference, once per key, and returns them as one
 * list. Instances come only from create(). Configure them with ref() and keys() before calling
 * get(), because get() reads the keys at the moment it is called. Each key's snapshot is parsed
 * into a Conversation. Entries that fail to parse or have an empty id are left out of the result.
 */
package com.solviria.eventsthatflow.ui.component.conversation

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.solviria.eventsthatflow.ui.component.conversation.model.Conversation
import com.solviria.eventsthatflow.utils.L
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class GetFirebaseConversationRx private constructor() {

    companion object {

        fun create() = GetFirebaseConversationRx()
    }

    private var reference: DatabaseReference? = null

    private var conversationKeys: List<String> = emptyList()

    /**
     * Observable.just captures the current key list eagerly, so later keys() calls do not change a
     * Single already returned. flatMap merges the lookups, so the list follows completion order,
     * not key order.
     */
    fun get(): Single<List<Conversation>> =
            Observable.just(conversationKeys)
                    .flatMapIterable { ids -> ids.map { it } }
                    .flatMap { key -> Observable.create<DataSnapshot> { emitter ->
                        val listener = object : ValueEventListener {

                            override fun onDataChange(data: DataSnapshot) {
                                // A single-value listener fires once, so each key gives at most
                                // one snapshot before completing.
                                emitter.onNext(data)
                                emitter.onComplete()
                            }

                            override fun onCancelled(error: DatabaseError) {
                                emitter.onError(error.toException())
                            }
                        }

                        reference?.child(key)?.addListenerForSingleValueEvent(listener)
                        emitter.setCancellable { reference?.removeEventListener(listener) }
                    } }
                    .map { data -> try {
                        Conversation.parse(data)
                    } catch (e: Exception) {
                        // A failed parse is logged and becomes an empty Conversation, which the id
                        // filter below then removes.
                        L.e(e); Conversation()
                    } }
                    .subscribeOn(Schedulers.io())
                    .filter { conversation -> !conversation.id.isNullOrEmpty() }
                    .toList()

    /**
     * ref and keys return the same instance so they can be chained before get().
     */
    fun ref(reference: DatabaseReference) = this.apply { this.reference = reference }

    fun keys(conversationKeys: List<String>) = this.apply { this.conversationKeys = conversationKeys }
}
