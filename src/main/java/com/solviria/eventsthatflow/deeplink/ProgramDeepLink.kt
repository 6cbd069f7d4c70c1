/*
 * Resolves a program deep link into a Model. A path that parses as a program id opens
 * CollectionsDetailFragment as a screen, and any other path opens the CollectionsFragment section.
 * The seminar id comes lazily from the seminarID query parameter, falling back to
 * SEMINAR_NOT_SUPPORTED. isValid checks only that the host is "program".
 */
package com.solviria.eventsthatflow.deeplink

import android.content.Context
import android.net.Uri
import androidx.core.app.TaskStackBuilder
import com.solviria.eventsthatflow.ui.component.collections.CollectionsDetailFragment
import com.solviria.eventsthatflow.ui.component.collections.CollectionsFragment
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.toNLong

class ProgramDeepLink(
    val context: Context,
    deepLink: Uri,
    val title: String?,
    val isCompany: Boolean = false
) : DeepLink(deepLink) {

    companion object {
        @JvmStatic val CATEGORY = "program"
    }

    private val seminarIdCash: Long by lazy {
        try {
            deepLink.getQueryParameter("seminarID")?.toNLong() ?: DeepLink.SEMINAR_NOT_SUPPORTED
        } catch (ignore: Exception) {
            L.e(ignore)
            DeepLink.SEMINAR_NOT_SUPPORTED
        }
    }

    private val programId by lazy {
        try {
            // Every slash is removed, not just the leading one, so both "/55" and "/5/5" become
            // "55". A null path throws at !!, and the catch returns null without calling L.e.
            deepLink.path!!.replace("/", "").toNLong()
        } catch (ignore: Exception) {
            null
        }
    }

    override suspend fun toModel(): Model {
        return Model().apply {
            // The null branch covers a missing, empty or non-numeric path.
            if (programId == null) {
                section = CollectionsFragment.newInstance(
                    isCompany = isCompany,
                    isDeepLink = true,
                    title = title
                )
            } else {
                // Here programId!! cannot throw, because the lazy value was just seen as non-null
                // and never changes.
                screen = CollectionsDetailFragment.newInstance(
                    programId!!,
                    false,
                    true,
                    isCompany,
                    title,
                    true
                )
            }
        }
    }

    /**
     * An empty or non-numeric path still passes this check and yields the collections section.
     */
    override fun isValid() = deepLink.host == CATEGORY
    override val seminarId: Long
        get() = seminarIdCash

    override fun toTaskStack(excludeHome: Boolean): TaskStackBuilder? {
        return null
    }
}
