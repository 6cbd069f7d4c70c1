/*
 * Keeps unsent message drafts, one per conversation, in the "conversation_pref" preferences file.
 * Each draft's key is the prefix joined to the conversation id, so the get, save and remove calls
 * for the same id always touch the same entry. clear drops every draft at once.
 */
package com.solviria.eventsthatflow.utils.sharedpreference

import android.content.Context
import android.content.SharedPreferences
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Используем для сохранения черновиков сообщений.
 */
object ConversationPrefUtils : KoinComponent {

    /**
     * Resolved lazily through Koin on first access, so Koin must already be started before any
     * method here is called.
     */
    private val context: Context by inject()

    private const val DRAFT_MESSAGE_PREFIX = "draft_message"

    private const val FILE_NAME = "conversation_pref"

    //Черновик хранится для каждого чата отдельно
    fun getDraftText(conversationId: String): String {
        return getPrefs(context).getString("${DRAFT_MESSAGE_PREFIX}_$conversationId", "") ?: ""
    }

    //Сохраняем черновик для каждого чата отдельно
    fun saveDraftText(conversationId: String, draftText: String) {
        getPrefs(context).edit().putString("${DRAFT_MESSAGE_PREFIX}_$conversationId", draftText).apply()
    }

    fun clearDraft(conversationId: String) {
        // Removing the key makes getDraftText return an empty string again for this conversation.
        getPrefs(context).edit().remove("${DRAFT_MESSAGE_PREFIX}_$conversationId").apply()
    }

    fun clear() {
        // Removes the drafts of every conversation, since this file holds nothing else.
        getPrefs(context).edit().clear().apply()
    }


    private fun getPrefs(context: Context): SharedPreferences {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    }
}
