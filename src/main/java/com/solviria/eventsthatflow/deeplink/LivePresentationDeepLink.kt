/*
 * Turns a live presentation link into a starter Intent for LivePresentationActivity. The path is
 * split eagerly at construction: the second segment is the presentation id, and the first is the
 * seminar id, which is parsed again on every read. Any testMode query parameter, whatever its
 * value, marks the link as a review.
 */
package com.solviria.eventsthatflow.deeplink

import android.content.Context
import android.net.Uri
import androidx.core.app.TaskStackBuilder
import com.solviria.eventsthatflow.ui.component.live_presentation.LivePresentationActivity
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.toNLong

class LivePresentationDeepLink(private val context: Context, deepLink: Uri) : DeepLink(deepLink) {

    /**
     * drop(1) removes the leading slash, so /7/42 gives [7, 42]. A null path gives an empty list,
     * which makes both index reads throw and fall back.
     */
    private val parametersList: List<String> = deepLink.path?.drop(1)?.split("/") ?: listOf()

    override fun toTaskStack(excludeHome: Boolean): TaskStackBuilder? {
        return null
    }

    val presentationId = try {
        parametersList[1].toNLong()
    } catch (e: Exception) {
        L.e(e)
        INVALID_ID
    }

    val isPresentationReview = try {
        deepLink.getQueryParameter("testMode") != null
    } catch (e: Exception) {
        L.e(e)
        false
    }

    override suspend fun toModel(): Model {
        val sectionToOpen = Model()
        sectionToOpen.intent = LivePresentationActivity.getStarterIntent(context, presentationId, isPresentationReview, true)
        return sectionToOpen
    }

    override fun isValid(): Boolean {
        return deepLink.path != null && !deepLink.path.isNullOrEmpty() && presentationId != INVALID_ID
    }

    override val seminarId: Long get() {
        return try {
            parametersList[0].toNLong()
        } catch (e: Exception) {
            L.e(e)
            SEMINAR_NOT_SUPPORTED
        }
    }

    companion object {
        @JvmStatic
        val CATEGORY = "seminareventpresentation"
        private const val INVALID_ID = -1L
    }
}
