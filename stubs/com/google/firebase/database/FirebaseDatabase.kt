// Stand-in for Firebase Realtime Database (not served): a working database kept as a tree of values in memory, one per FirebaseApp; listeners hear about changes on the main thread. Nothing reaches a server.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseApp
import java.util.WeakHashMap

class FirebaseDatabase private constructor() {

    private val repo = Repo()

    /** The tree is only ever in memory. */
    fun setPersistenceEnabled(isEnabled: Boolean) = Unit

    val reference: DatabaseReference get() = DatabaseReference(repo, emptyList())

    fun getReference(path: String): DatabaseReference = DatabaseReference(repo, Values.path(path))

    companion object {
        private val instances = WeakHashMap<Any, FirebaseDatabase>()
        private val noApp = Any()

        @JvmStatic
        fun getInstance(): FirebaseDatabase {
            val app: Any = try {
                FirebaseApp.getInstance()
            } catch (e: IllegalStateException) {
                noApp
            }
            // When no default FirebaseApp is set up, this stub falls back to one shared database,
            // while Firebase's getInstance throws the IllegalStateException that
            // FirebaseApp.getInstance raises.
            return synchronized(instances) { instances.getOrPut(app) { FirebaseDatabase() } }
        }
    }
}

internal data class QueryParams(
        val orderBy: List<String>? = null,
        val byValue: Boolean = false,
        val hasEqualTo: Boolean = false,
        val equalTo: Any? = null,
        val limitToLast: Int? = null
) {
    val isDefault: Boolean get() = this == DEFAULT

    companion object {
        val DEFAULT = QueryParams()
    }

    /** The children of node that the query keeps, in the query's order. */
    fun apply(node: Any?): Any? {
        if (isDefault || node !is Map<*, *>) return node
        val ordered = !byValue && orderBy == null
        var entries = node.entries.map { it.key as String to it.value }
        fun sortValue(v: Any?): Any? = if (byValue) v else Values.at(v, orderBy ?: emptyList())
        if (!ordered) entries = entries.sortedWith { a, b ->
            Values.compareValues(sortValue(a.second), sortValue(b.second)).takeIf { it != 0 } ?: Values.KEYS.compare(a.first, b.first)
        }
        if (hasEqualTo) entries = entries.filter {
            if (ordered) it.first == equalTo else Values.compareValues(sortValue(it.second), equalTo) == 0
        }
        limitToLast?.let { entries = entries.takeLast(it) }
        return if (entries.isEmpty()) null else LinkedHashMap<String, Any?>().apply { entries.forEach { put(it.first, it.second) } }
    }
}

internal class Registration(val query: Query, val valueListener: ValueEventListener?, val childListener: ChildEventListener?, val once: Boolean) {
    @Volatile var active = true
    var view: Any? = null
}

/** The tree, its listeners and its writes. Nodes are never changed once built, so snapshots stay as they were. */
internal class Repo {
    private var root: Any? = null
    private val registrations = mutableListOf<Registration>()
    private val main: Handler get() = Handler(Looper.getMainLooper())
    private var lastPushTime = 0L
    private val lastPushRandom = IntArray(12)
    private val random = java.util.Random()

    // .info/connected reads true: the in-memory tree is always connected
    private fun viewOf(query: Query): Any? = if (query.path == listOf(".info", "connected")) true else query.params.apply(Values.at(root, query.path))

    fun register(registration: Registration) = synchronized(this) {
        val view = viewOf(registration.query)
        registration.view = view
        val events = mutableListOf<() -> Unit>()
        if (registration.childListener != null) diff(registration, null, view, events)
        if (registration.valueListener != null) events += {
            if (registration.active) registration.valueListener.onDataChange(DataSnapshot(registration.query.ref, view))
        }
        registrations += registration
        main.post {
            if (registration.once) synchronized(this) { registrations.remove(registration) }
            events.forEach { it() }
            registration.active = !registration.once && registration.active
        }
    }

    fun unregister(query: Query, listener: Any) = synchronized(this) {
        // A listener added through a query is also removed through its plain reference.
        registrations.removeAll {
            val match = (it.valueListener === listener || it.childListener === listener) && it.query.path == query.path &&
                    (query.params.isDefault || it.query.params == query.params)
            if (match) it.active = false
            match
        }
        Unit
    }

    fun write(updates: List<Pair<List<String>, Any?>>, listener: DatabaseReference.CompletionListener?, ref: DatabaseReference): Task<Void> {
        val source = TaskCompletionSource<Void>()
        synchronized(this) {
            val now = System.currentTimeMillis()
            val nodes = try {
                updates.map { it.first to ClassMapper.serialize(it.second, now) }
            } catch (e: DatabaseException) {
                // A value that cannot be serialized fails the returned Task and reaches the
                // listener as an error here, whereas Firebase's setValue and updateChildren throw
                // the DatabaseException straight to their caller.
                source.setException(e)
                main.post { listener?.onComplete(DatabaseError.fromException(e), ref) }
                return source.task
            }
            for ((path, node) in nodes) root = Values.set(root, path, 0, node)
            val events = changes()
            main.post {
                events.forEach { it() }
                source.setResult(null)
                listener?.onComplete(null, ref)
            }
        }
        return source.task
    }

    fun transaction(ref: DatabaseReference, handler: Transaction.Handler) = synchronized(this) {
        val data = MutableData(ref.key, Values.at(root, ref.path))
        var error: DatabaseError? = null
        val result = try {
            // doTransaction runs exactly once and at once, against the current tree, while
            // Firebase may call it several times, the first time with locally cached data that can
            // be null.
            handler.doTransaction(data)
        } catch (e: Throwable) {
            error = DatabaseError.fromException(e)
            Transaction.abort()
        }
        if (result.success) root = Values.set(root, ref.path, 0, result.node)
        val events = if (result.success) changes() else emptyList()
        val snapshot = DataSnapshot(ref, Values.at(root, ref.path))
        main.post {
            events.forEach { it() }
            handler.onComplete(error, result.success, snapshot)
        }
    }

    /** Time-ordered keys: 8 characters of milliseconds, then 12 random ones, raised by one within the same millisecond. */
    fun pushKey(): String = synchronized(this) {
        var now = System.currentTimeMillis()
        val sameTime = now == lastPushTime
        lastPushTime = now
        val key = CharArray(20)
        for (i in 7 downTo 0) {
            key[i] = PUSH_CHARS[(now % 64).toInt()]
            now /= 64
        }
        if (!sameTime) {
            for (i in 0 until 12) lastPushRandom[i] = random.nextInt(64)
        } else {
            var i = 11
            while (i >= 0 && lastPushRandom[i] == 63) lastPushRandom[i--] = 0
            if (i >= 0) lastPushRandom[i]++
        }
        for (i in 0 until 12) key[8 + i] = PUSH_CHARS[lastPushRandom[i]]
        String(key)
    }

    /** Brings every listener's view up to date and returns the events that tell them, in order. */
    private fun changes(): List<() -> Unit> {
        val events = mutableListOf<() -> Unit>()
        for (registration in registrations) {
            if (registration.once) continue
            val old = registration.view
            val new = viewOf(registration.query)
            if (old == new) continue
            registration.view = new
            if (registration.childListener != null) diff(registration, old, new, events)
            if (registration.valueListener != null) events += {
                if (registration.active) registration.valueListener.onDataChange(DataSnapshot(registration.query.ref, new))
            }
        }
        return events
    }

    private fun diff(registration: Registration, old: Any?, new: Any?, events: MutableList<() -> Unit>) {
        val listener = registration.childListener!!
        val ref = registration.query.ref
        val before = old as? Map<*, *> ?: emptyMap<String, Any?>()
        val after = new as? Map<*, *> ?: emptyMap<String, Any?>()
        fun snapshot(key: Any?, node: Any?) = DataSnapshot(ref.child(key as String), node)
        fun guarded(block: () -> Unit): () -> Unit = { if (registration.active) block() }
        for ((key, node) in before) if (!after.containsKey(key)) events += guarded { listener.onChildRemoved(snapshot(key, node)) }
        val commonBefore = before.keys.filter { after.containsKey(it) }
        val commonAfter = after.keys.filter { before.containsKey(it) }
        var previous: String? = null
        for ((key, node) in after) {
            val previousKey = previous
            if (!before.containsKey(key)) {
                events += guarded { listener.onChildAdded(snapshot(key, node), previousKey) }
            } else {
                val i = commonAfter.indexOf(key)
                val j = commonBefore.indexOf(key)
                if ((if (i > 0) commonAfter[i - 1] else null) != (if (j > 0) commonBefore[j - 1] else null)) {
                    events += guarded { listener.onChildMoved(snapshot(key, node), previousKey) }
                }
                if (before[key] != node) events += guarded { listener.onChildChanged(snapshot(key, node), previousKey) }
            }
            previous = key as String
        }
    }

    companion object {
        private const val PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz"
    }
}
