package com.solviria.eventsthatflow.ui.component.conversation.chat.adapter

import com.firebase.ui.common.ChangeEventType
import com.firebase.ui.database.ObservableSnapshotArray
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import com.solviria.eventsthatflow.ui.component.conversation.model.Message
import com.solviria.eventsthatflow.utils.extention.containsWhere
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils

/**
 * Keeps query results in date order and also tracks, in otherMessages, the messages not sent by
 * the current user that are not deleted, so the last bubble of a group can be redrawn.
 */
class OptimizedMessageFirebaseArray(conversationKey: String) :
    ObservableSnapshotArray<Message>(ChatAdapter.MessageParser),
    ChildEventListener, ValueEventListener {

    private val snapshots: MutableList<DataSnapshot> = mutableListOf()
    private val otherMessages = mutableListOf<DataSnapshot>()
    private var childEventListenerInitialized: Boolean = false
    private val query: Query = FirebaseHelper.DataBase.getMessages(conversationKey).orderByChild(Message.KEY_DATE)
    private val currentUserId = AuthUtils.getUserId()

    override fun getSnapshots(): MutableList<DataSnapshot> {
        return snapshots
    }

    override fun onCreate() {
        super.onCreate()
        query.addValueEventListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        query.removeEventListener(this as ValueEventListener)
        query.removeEventListener(this as ChildEventListener)
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        // Add the first value event data to the snapshots.
        // The child listener is attached only after this initial load.
        if (!childEventListenerInitialized) {
            childEventListenerInitialized = true
            if (snapshot.children.count() > 0) {
                // All children but the last go in without per-item events; the last goes through
                // onChildAdded so it is counted in otherMessages and the grouping update runs. The
                // single notifyOnDataChanged below covers the bulk add.
                snapshots.addAll(snapshot.children.take(snapshot.children.count() - 1))
                onChildAdded(snapshot.children.last(), snapshots.lastOrNull()?.key)
            }
            // Attached after the initial load; the duplicate-key check in onChildAdded drops the
            // children this listener replays from that load.
            query.addChildEventListener(this)
        }
        notifyOnDataChanged()
    }

    override fun onCancelled(error: DatabaseError) {
        notifyOnError(error)
    }

    override fun onChildAdded(snapshot: DataSnapshot, previousChildKey: String?) {
        // Check if snapshot is actually already added, if not add it.
        if (snapshots.containsWhere { it.key == snapshot.key }) {
            return
        }
        // A null previous key means the child goes first; with keys [a,b] and previous key b, the
        // index is 2.
        val index = previousChildKey?.let { getIndexForKey(it) + 1 } ?: 0
        snapshots.add(index, snapshot)
        notifyOnChildChanged(ChangeEventType.ADDED, snapshot, index, -1)
        if (isNotMyMessage(snapshot) && !isDeleted(snapshot)) {
            // Changing bubble work as grouping. e.g. [{1,senderId},{1,senderId},{2,receiverId}]
            // When the next message comes, then the first group of messages will update for the last item to be group recognized
            if (otherMessages.size > 1) {
                val lastMessage = otherMessages[otherMessages.lastIndex]
                val lastMessageIndex: Int = getIndexForKey(lastMessage.key!!)
                notifyOnChildChanged(ChangeEventType.CHANGED, snapshot, lastMessageIndex, -1)
            }
            otherMessages.add(snapshot)
        }
    }

    override fun onChildChanged(snapshot: DataSnapshot, previousChildKey: String?) {
        val index: Int = getIndexForKey(snapshot.key!!)
        snapshots[index] = snapshot
        notifyOnChildChanged(ChangeEventType.CHANGED, snapshot, index, -1)
        // If deleted, remove the message from [otherMessages],
        // and if its the last item, then we update its grouping
        // if its not the last item of the [otherMessages] then just do nothing
        if (isDeleted(snapshot)) {
            // Find it first.
            val otherMessageIndex = otherMessages.indexOfFirst { it.key == snapshot.key }
            if (otherMessageIndex != -1) {
                // If it exist, remove from list.
                otherMessages.removeAt(otherMessageIndex)
                // If it was the last item, update the "grouping"
                if (otherMessageIndex == otherMessages.size && otherMessages.size >= 1) {
                    val newLastOtherMessage = otherMessages[otherMessages.lastIndex]
                    val newLastMessageIndex = getIndexForKey(newLastOtherMessage.key!!)
                    notifyOnChildChanged(ChangeEventType.CHANGED, snapshot, newLastMessageIndex, -1)
                }
            }
        }
    }

    override fun onChildRemoved(snapshot: DataSnapshot) {
        val index = getIndexForKey(snapshot.key!!)
        snapshots.removeAt(index)
        notifyOnChildChanged(ChangeEventType.REMOVED, snapshot, index, -1)
        // Remove the message from [otherMessages],
        // and if its the last item, then we update its grouping
        // if its not the last item of the [otherMessages] then just do nothing
        // Find it first.
        val otherMessageIndex = otherMessages.indexOfFirst { it.key == snapshot.key }
        if (otherMessageIndex != -1) {
            // If it exist remove from list.
            otherMessages.removeAt(otherMessageIndex)
            // If it was the last item, update the "grouping".
            if (otherMessageIndex == otherMessages.size && otherMessages.size >= 1) {
                val newLastOtherMessage = otherMessages[otherMessages.lastIndex]
                val newLastMessageIndex = getIndexForKey(newLastOtherMessage.key!!)
                notifyOnChildChanged(ChangeEventType.CHANGED, snapshot, newLastMessageIndex, -1)
            }
        }
    }

    override fun onChildMoved(snapshot: DataSnapshot, previousChildKey: String?) {
        val oldIndex = getIndexForKey(snapshot.key!!)
        // Removing first shifts later indices, so the new index is computed on the list without
        // the moved snapshot.
        snapshots.removeAt(oldIndex)
        val newIndex = previousChildKey?.let{ getIndexForKey(it) + 1 } ?: 0
        snapshots.add(newIndex, snapshot)
        notifyOnChildChanged(ChangeEventType.MOVED, snapshot, newIndex, oldIndex)
    }

    fun lastOtherMessageSnapshot(): DataSnapshot? {
        return otherMessages.lastOrNull()
    }

    // The last "senderId" child decides; a missing or null value counts as -1.
    private fun isNotMyMessage(snapshot: DataSnapshot) = snapshot.children.filter { it.key == "senderId" }.fold(-1L) { _, item ->
        val senderId = item.value as String?
        senderId?.toLong() ?: -1L
    } != currentUserId
    private fun getIndexForKey(key: String): Int {
        var index = 0
        for (snapshot in snapshots) {
            if (snapshot.key == key) return index
            else index++
        }
        // Callers pass keys they expect to be present; an unknown key throws instead of returning
        // -1.
        throw IllegalArgumentException("Key not found")
    }

    // The last "isDeleted" child decides; a missing or null value counts as false.
    private fun isDeleted(snapshot: DataSnapshot): Boolean = snapshot.children.filter { it.key == "isDeleted" }.fold(false) { _, item ->
        val value = item.value as Boolean?
        value ?: false
    }
}
