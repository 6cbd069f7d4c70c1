/*
 * Reacts to each seminar by setting up, at most once each, two company-scoped Firebase queries on
 * the presenter and attaching a child listener to each. Additions from the private query feed
 * group conversations into the presenter, and additions from the public one feed channel
 * conversations. Removals from either query are passed on. All state lives in the presenter's
 * query and listener fields, which are filled lazily here and never replaced.
 */
package com.solviria.eventsthatflow.ui.component.conversation.conversationlist.presenter

import com.google.firebase.database.DataSnapshot
import com.solviria.eventsthatflow.domain.model.Seminar
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper

import io.reactivex.functions.Consumer

internal class SeminarListenerConsumer(private val presenter: ConversationsPresenter) : Consumer<Seminar> {

    override fun accept(it: Seminar) {
        // A missing or empty company code yields null, so no queries are built for that seminar.
        val companyCode = it.companySettings?.companyCode?.takeIf { it.isNotEmpty() }
        if (companyCode != null) {
            presenter.apply {
                // Each query is created only while its field is null, so a later seminar with a
                // different company code keeps the first query.
                if (changePublicCompanyQuery == null) {
                    changePublicCompanyQuery = FirebaseHelper.DataBase.conversations.orderByChild("companyId").equalTo(companyCode)
                }
                if (changePrivateCompanyQuery == null) {
                    changePrivateCompanyQuery = FirebaseHelper.DataBase.getConversationsList(userId).orderByValue().equalTo(companyCode)
                }
            }
        }

        // This block runs even without a company code; if a query is still null, the safe call
        // leaves its listener null, so the next seminar retries attaching it.
        presenter.apply {
            if (changePrivateCompanyListener == null) {
                changePrivateCompanyListener = changePrivateCompanyQuery?.addChildEventListener(object : SimpleChildEventListener() {
                    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
                        super.onChildAdded(snapshot, previousChildName)
                        // The predicate limits additions from the user's own conversation list to
                        // conversations of type group.
                        presenter.addConversation(snapshot) { it.type == "group" }
                    }

                    override fun onChildRemoved(snapshot: DataSnapshot) {
                        super.onChildRemoved(snapshot)
                        presenter.removeConversation(snapshot)
                    }
                })
            }

            if (changePublicCompanyListener == null) {
                changePublicCompanyListener = changePublicCompanyQuery?.addChildEventListener(object : SimpleChildEventListener() {
                    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
                        super.onChildAdded(snapshot, previousChildName)
                        // Additions from the company-wide query are limited to conversations of
                        // type channel, while removals go to the presenter unfiltered.
                        presenter.addConversation(snapshot) { it.type == "channel" }
                    }

                    override fun onChildRemoved(snapshot: DataSnapshot) {
                        super.onChildRemoved(snapshot)
                        presenter.removeConversation(snapshot)
                    }
                })
            }
        }
    }
}
