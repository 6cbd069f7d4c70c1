// Stand-in for Firebase Realtime Database (not served): references and queries into the in-memory tree; writes return Tasks that complete after the listeners have been told.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

open class Query internal constructor(internal val repo: Repo, internal val path: List<String>, internal val params: QueryParams) {

    val ref: DatabaseReference get() = DatabaseReference(repo, path)

    /**
     * A second orderBy call just replaces the order here, while Firebase throws
     * IllegalArgumentException when orderBy calls are combined.
     */
    fun orderByChild(path: String): Query = Query(repo, this.path, params.copy(orderBy = Values.path(path), byValue = false))

    fun orderByValue(): Query = Query(repo, path, params.copy(orderBy = null, byValue = true))

    fun equalTo(value: String?): Query = Query(repo, path, params.copy(hasEqualTo = true, equalTo = value))

    fun equalTo(value: Double): Query = Query(repo, path, params.copy(hasEqualTo = true, equalTo = value))

    fun equalTo(value: Boolean): Query = Query(repo, path, params.copy(hasEqualTo = true, equalTo = value))

    /**
     * A limit of zero or less is not rejected here, unlike Firebase, which throws
     * IllegalArgumentException; a limit of zero then keeps no children.
     */
    fun limitToLast(limit: Int): Query = Query(repo, path, params.copy(limitToLast = limit))

    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        repo.register(Registration(this, listener, null, false))
        return listener
    }

    fun addListenerForSingleValueEvent(listener: ValueEventListener) {
        repo.register(Registration(this, listener, null, true))
    }

    fun addChildEventListener(listener: ChildEventListener): ChildEventListener {
        repo.register(Registration(this, null, listener, false))
        return listener
    }

    fun removeEventListener(listener: ValueEventListener) = repo.unregister(this, listener)

    fun removeEventListener(listener: ChildEventListener) = repo.unregister(this, listener)

    /** Everything is held in memory, so there is nothing to keep synced. */
    fun keepSynced(keepSynced: Boolean) = Unit
}

class DatabaseReference internal constructor(repo: Repo, path: List<String>) : Query(repo, path, QueryParams.DEFAULT) {

    fun interface CompletionListener {
        fun onComplete(error: DatabaseError?, ref: DatabaseReference)
    }

    val key: String? get() = path.lastOrNull()

    val parent: DatabaseReference? get() = if (path.isEmpty()) null else DatabaseReference(repo, path.dropLast(1))

    val root: DatabaseReference get() = DatabaseReference(repo, emptyList())

    fun child(pathString: String): DatabaseReference = DatabaseReference(repo, path + Values.path(pathString))

    fun push(): DatabaseReference = child(repo.pushKey())

    fun setValue(value: Any?): Task<Void> = repo.write(listOf(path to value), null, this)

    fun setValue(value: Any?, listener: CompletionListener?) {
        repo.write(listOf(path to value), listener, this)
    }

    fun updateChildren(update: Map<String, Any?>): Task<Void> =
            repo.write(update.map { (key, value) -> path + Values.path(key) to value }, null, this)

    fun updateChildren(update: Map<String, Any?>, listener: CompletionListener?) {
        repo.write(update.map { (key, value) -> path + Values.path(key) to value }, listener, this)
    }

    fun removeValue(): Task<Void> = setValue(null)

    fun removeValue(listener: CompletionListener?) = setValue(null, listener)

    fun runTransaction(handler: Transaction.Handler) = repo.transaction(this, handler)

    fun onDisconnect(): OnDisconnect = OnDisconnect(this)

    override fun equals(other: Any?): Boolean = other is DatabaseReference && other.repo === repo && other.path == path

    override fun hashCode(): Int = path.hashCode()

    /**
     * Firebase gives the node's full https address of the database here; this stub gives only the
     * in-memory path.
     */
    override fun toString(): String = "memory://db/" + path.joinToString("/")
}

/**
 * The tree lives in this process and never loses its connection: a write queued for a disconnect
 * would only run when the process, and the tree with it, is gone. It is accepted and dropped.
 */
class OnDisconnect internal constructor(private val reference: DatabaseReference) {

    fun setValue(value: Any?): Task<Void> = Tasks.forResult(null)
}
