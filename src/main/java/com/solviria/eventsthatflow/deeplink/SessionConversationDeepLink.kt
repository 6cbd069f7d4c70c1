/*
 * Builds a chat screen from an eventchat deep link whose path reads /{sessionId}/{seminarId}. The
 * path is split once at construction, and each id is parsed lazily with a logged fallback: -1 for
 * the session and SEMINAR_NOT_SUPPORTED for the seminar. toModel passes both into ChatFragment
 * along with the title.
 */
package com.solviria.eventsthatflow.deeplink

import android.content.Context
import android.net.Uri

import androidx.core.app.TaskStackBuilder

import com.solviria.eventsthatflow.ui.component.conversation.chat.ChatFragment
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.toNLong

class SessionConversationDeepLink(val context: Context, deepLink: Uri,val title: String?) : DeepLink(deepLink) {
    companion object {
        const val CATEGORY = "eventchat"

        @JvmStatic
        fun getCATEGORY(): String {
            return CATEGORY
        }
    }


    /**
     * Split eagerly at construction, so a null path throws here; drop(1) removes the leading
     * slash.
     */
    private val list: List<String> = deepLink.path!!.drop(1).split("/")

    private val sesstionId: Long by lazy {
        try {
            // A missing or unparseable first segment is logged and becomes -1.
            list[0].toNLong()
        } catch (e: Exception) {
            L.e("Something went wrong during parse session in $deepLink")
            L.e(e)
            -1L
        }
    }

    private val _seminarId: Long by lazy {
        try {
            list[1].toNLong()
        } catch (e: Exception) {
            L.e("Something went wrong during parse seminar id from $deepLink")
            L.e(e)
            DeepLink.SEMINAR_NOT_SUPPORTED
        }
    }

    override suspend fun toModel(): Model {
        return Model().apply {
            screen = ChatFragment.newInstance(_seminarId!!, sesstionId!!, title)
        }
    }

    override fun toTaskStack(excludeHome: Boolean): TaskStackBuilder? {
        return null
    }

    /**
     * Only the host is checked, so a link with a malformed path is still valid and falls back to
     * the default ids.
     */
    override fun isValid(): Boolean = deepLink.host == CATEGORY

    override val seminarId: Long get() {
        return _seminarId
    }
}
