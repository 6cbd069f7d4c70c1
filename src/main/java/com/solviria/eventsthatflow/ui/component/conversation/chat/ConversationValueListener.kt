/*
 * Handles each snapshot of a conversation node by parsing it into a Conversation. A public
 * conversation triggers reading its public messages for the current user. A private conversation
 * whose participants lack the user triggers joining that user. Cancellations are only logged.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.solviria.eventsthatflow.ui.component.conversation.model.Conversation
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils

internal class ConversationValueListener : ValueEventListener {

	override fun onDataChange(snapshot: DataSnapshot) {
		val conversation = Conversation.parse(snapshot)
		// A missing sessionId counts as 0, so creatorId null with sessionId null proceeds, while
		// creatorId null with sessionId 5 is skipped.
		if (conversation.creatorId != null || (conversation.sessionId ?: 0L) <= 0L) {   // skip creator-less session conversations
			val userId = AuthUtils.userId
			// A parsed conversation without an id throws here, inside the database callback.
			val conversationId = conversation.id ?: throw NullPointerException()

			if (conversation.isPublic) {
				FirebaseHelper.DataBase.readPublicMessages(conversationId, AuthUtils.userId, conversation.messagesCount)
			} else if (conversation.participantUsersId?.get(AuthUtils.userId.toString()) == null) {
				FirebaseHelper.DataBase.joinUserToConversation(userId, conversationId, SeminarUtils.seminarId, conversation.messagesCount)
					.addOnSuccessListener {
						L.e("User [$userId] success added to conversation [$conversationId]")
					}
			}
		}
	}

	override fun onCancelled(error: DatabaseError) {
		L.e(error)
	}

}
