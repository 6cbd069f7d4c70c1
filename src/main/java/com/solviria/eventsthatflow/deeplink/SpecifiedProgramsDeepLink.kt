/*
 * Turns a URI whose host equals CATEGORY into a Model whose screen is a CollectionsFragment, built
 * from the caller's title and company flag and marked as a deep link. The menu wheel id comes from
 * the path and the seminar id from the seminarID query parameter. Both are parsed lazily on first
 * read. A missing or failing seminarID falls back to SEMINAR_NOT_SUPPORTED, and no task stack is
 * built.
 */
package com.solviria.eventsthatflow.deeplink

import android.content.Context
import android.net.Uri
import androidx.core.app.TaskStackBuilder
import com.solviria.eventsthatflow.ui.component.collections.CollectionsFragment
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.toNInt
import com.solviria.eventsthatflow.utils.extention.toNLong

class SpecifiedProgramsDeepLink(
    val context: Context,
    deepLink: Uri,
    val title:String?,
    val isCompany: Boolean
) : DeepLink(deepLink) {
    companion object {
        const val CATEGORY = "specifiedPrograms"

        @JvmStatic
        fun getCATEGORY() = CATEGORY
    }

    /**
     * Every slash is removed before conversion, so "/12" becomes "12" and "/1/2" becomes "12" as
     * well. A null path throws at !!, and any exception gives null, which is passed on to the
     * fragment as is.
     */
    private val menuWheelId: Int? by lazy {
        try {
            deepLink.path!!.replace("/", "").toNInt()
        } catch (e: Exception) {
            null
        }
    }

    private val seminarIdCash: Long by lazy {
        try {
            deepLink.getQueryParameter("seminarID")?.toNLong() ?: SEMINAR_NOT_SUPPORTED
        } catch (e: Exception) {
            L.e(e)
            SEMINAR_NOT_SUPPORTED
        }
    }
    override suspend fun toModel(): Model =
        Model().apply {
            screen = CollectionsFragment.newInstance(
                isCompany = isCompany,
                menuWheelId = menuWheelId,
                isDeepLink = true,
                title = title
            )
        }

    override fun toTaskStack(excludeHome: Boolean): TaskStackBuilder? {
        return null
    }

    override fun isValid() = deepLink.host == CATEGORY

    override val seminarId: Long
        get() = seminarIdCash

}
