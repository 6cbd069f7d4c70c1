/*
 * Recognises ScoreboardScan links by host but routes nowhere: toModel returns an empty Model, no
 * task stack is built, and the seminar id is always SEMINAR_NOT_SUPPORTED.
 */
package com.solviria.eventsthatflow.deeplink

import android.content.Context
import android.net.Uri
import androidx.core.app.TaskStackBuilder
import com.solviria.eventsthatflow.utils.L

class ScoreboardScanDeepLink(val context: Context, deepLink: Uri) : DeepLink(deepLink) {

    /**
     * Keeps the path after its leading slash, or an empty string when the path is null or empty.
     */
    private val code by lazy {
        try {
            deepLink.path!!.substring(1)
        } catch (ex:java.lang.Exception){
            L.e(ex)
            ""
        }
    }

    override suspend fun toModel(): Model {
        return Model()
    }

    override fun isValid(): Boolean = deepLink.host==CATEGORY

    override fun toTaskStack(excludeHome: Boolean): TaskStackBuilder? = null

    override val seminarId: Long get() = SEMINAR_NOT_SUPPORTED

    companion object {
        @JvmStatic
        val CATEGORY = "ScoreboardScan"
    }
}
