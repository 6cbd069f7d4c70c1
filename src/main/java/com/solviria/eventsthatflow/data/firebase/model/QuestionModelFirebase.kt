/*
 * Maps a question node from a Firebase snapshot. getValue fills questionId and lockResponses from
 * their capitalized keys, then parse copies the snapshot key into the excluded id field. A null
 * snapshot or a failed mapping gives null.
 */
package com.solviria.eventsthatflow.data.firebase.model

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.Exclude
import com.google.firebase.database.PropertyName

class QuestionModelFirebase {
    /**
     * This is the node key, not a stored child.
     */
    @get:Exclude
    @set:Exclude
    var id: String? = null

    @get:PropertyName("QuestionID")
    @set:PropertyName("QuestionID")
    var questionId: Long? = null

    @get:PropertyName("LockResponses")
    @set:PropertyName("LockResponses")
    var lockResponses: Boolean? = null

    companion object {
        private const val KEY_QUESTION_ID = "QuestionID"
        private const val KEY_LOCK_RESPONSES = "LockResponses"
        fun parse(dataSnapshot: DataSnapshot?) = dataSnapshot?.getValue(QuestionModelFirebase::class.java)?.apply {
            id = dataSnapshot.key
        }
    }
}
