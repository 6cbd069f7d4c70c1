/*
 * Mirrors a Firebase query over one conversation's messages, sorted by their date child, into a
 * local snapshot list that FirebaseUI observers read. Each child event from the query inserts,
 * replaces, removes or moves a snapshot at a position found from the previous sibling key, and is
 * then passed on as a change event. The value listener reports when loading finishes and passes on
 * errors. Alongside the list, it tracks the non-deleted messages sent by other users so that
 * callers can read the latest one, and it sends extra CHANGED events to that message's row.
 * Listeners exist only between onCreate and onDestroy.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.adapter

import com.firebase.ui.common.ChangeEventType
import com.firebase.ui.database.ObservableSnapshotArray
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import com.solviria.eventsthatflow.ui.component.conversation.model.Message
import com.solviria.eventsthatflow.utils.extention.removeWhere
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils

internal class MessageFirebaseArray(conversationKey: String) :
    ObservableSnapshotArray<Message>(ChatAdapter.MessageParser), ChildEventListener,
    ValueEventListener {

    /**
     * Each message's parsed senderId is compared against this to tell the user's own messages from
     * everyone else's.
     */
    private val currentUserId = AuthUtils.getUserId()
    private val snapshots: MutableList<DataSnapshot> = mutableListOf()
    override fun getSnapshots(): MutableList<DataSnapshot> = snapshots
    // Non-deleted messages sent by other users, in display order
    private val otherMessages: MutableList<DataSnapshot> = mutableListOf()

    /**
     * Because the query is ordered by date, previousChildKey in every callback names the neighbour
     * just before, so the local list keeps date order.
     */
    private val query: Query = FirebaseHelper.DataBase.getMessages(conversationKey)
        .orderByChild("date")

    override fun onCreate() {
        super.onCreate()
        // The child listener is added first; Firebase fires a value event only after the child
        // events for the same data, so onDataChange marks the end of a load.
        query.addChildEventListener(this)
        query.addValueEventListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        query.removeEventListener(this as ValueEventListener)
        query.removeEventListener(this as ChildEventListener)
    }

    override fun onChildAdded(snapshot: DataSnapshot, previousChildKey: String?) {
        // A null previous key means the start of the list; if the previous key sits at index 3,
        // the snapshot goes in at index 4.
        val index = if (previousChildKey != null) {
            getIndexForKey(previousChildKey) + 1
        } else {
            0
        }
        snapshots.add(index, snapshot)

        // A missing senderId parses to -1, so such a message counts as another user's.
        val messageShouldShownInSeenStatus = ((snapshot.isNotMyMessage()) && !snapshot.isDeleted())
        notifyOnChildChanged(ChangeEventType.ADDED, snapshot, index, -1)

        if(messageShouldShownInSeenStatus){
            if (otherMessages.size > 1) {
                notifyOnChildChanged(
                    ChangeEventType.CHANGED,
                    snapshot,
                    getIndexForKey(otherMessages.last().key!!),
                    -1
                )
            }
            otherMessages.add(snapshot)
        }
    }

    override fun onChildChanged(snapshot: DataSnapshot, previousChildKey: String?) {
        // getIndexForKey throws if the key was never added, so this relies on onChildAdded having
        // run first.
        val index = getIndexForKey(snapshot.key!!)

        snapshots[index] = snapshot
        notifyOnChildChanged(ChangeEventType.CHANGED, snapshot, index, -1)
        if (snapshot.isDeleted()) {
            val indexOtherMessage = otherMessages.indexOfFirst { it.key == snapshot.key }
            if(indexOtherMessage != -1) {
                otherMessages.removeAt(indexOtherMessage)
                // Example: with 3 entries, removing index 2 leaves size 2, which equals that
                // index, so the row of the new last entry is notified.
                if ((indexOtherMessage == otherMessages.size) && otherMessages.size >= 1) {
                    notifyOnChildChanged(
                        ChangeEventType.CHANGED,
                        snapshot,
                        getIndexForKey(otherMessages.last().key!!),
                        -1
                    )
                }
            }
        }
    }

    override fun onChildRemoved(snapshot: DataSnapshot) {
        val index = getIndexForKey(snapshot.key!!)
        snapshots.removeAt(index)
        otherMessages.removeWhere { it.key == snapshot.key }
        notifyOnChildChanged(ChangeEventType.REMOVED, snapshot, index, -1)
        val indexOtherMessage = otherMessages.indexOfFirst { it.key == snapshot.key }
        if(indexOtherMessage != -1) {
            otherMessages.removeAt(indexOtherMessage)
            if ((indexOtherMessage == otherMessages.size) && otherMessages.size >= 1) {
                notifyOnChildChanged(
                    ChangeEventType.CHANGED,
                    snapshot,
                    getIndexForKey(otherMessages.last().key!!),
                    -1
                )
            }
        }
    }

    override fun onChildMoved(snapshot: DataSnapshot, previousChildKey: String?) {
        val oldIndex = getIndexForKey(snapshot.key!!)
        // The snapshot is removed before the new index is computed, so the previous key's index is
        // measured on the list without it.
        snapshots.removeAt(oldIndex)

        val newIndex = if (previousChildKey == null) {
            0
        } else {
            getIndexForKey(previousChildKey) + 1
        }
        snapshots.add(newIndex, snapshot)

        notifyOnChildChanged(ChangeEventType.MOVED, snapshot, newIndex, oldIndex)
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        notifyOnDataChanged()
    }

    override fun onCancelled(error: DatabaseError) {
        notifyOnError(error)
    }

    fun lastOtherMessage(): Message? {
        val lastOtherMessageSnapshot = lastOtherMessageSnapshot()
        return if(lastOtherMessageSnapshot != null){
            // This uses the same parser as the adapter and returns null while no message from
            // another user is tracked.
            ChatAdapter.MessageParser.parseSnapshot(lastOtherMessageSnapshot)
        }else{
            null
        }
    }
    fun lastOtherMessageSnapshot(): DataSnapshot? = otherMessages.lastOrNull()

    /** Determines the index of a database snapshot in the array. */
    private fun getIndexForKey(key: String): Int {
        // A linear scan, so each lookup costs O(n) in the number of loaded messages.
        var index = 0
        for (snapshot in snapshots) {
            if (snapshot.key == key) {
                return index
            } else {
                index++
            }
        }

        throw IllegalArgumentException("Key not found")
    }

    private fun DataSnapshot.isDeleted() : Boolean{
        // A missing field or a null value both count as not deleted.
        var isDeleted = false
        for (field in this.children) {
            if(field.key == "isDeleted"){
                isDeleted = (field.value as Boolean?) ?: false
            }
        }
        return isDeleted
    }

    private fun DataSnapshot.isNotMyMessage() : Boolean{
        var senderId = -1L
        for (field in this.children) {
            if(field.key == "senderId"){
                // senderId is stored as a String, and toLong throws NumberFormatException when it
                // is not numeric.
                senderId = (field.value as String?)?.toLong() ?: -1L
            }
        }
        return senderId != currentUserId
    }
}
