/*
 * Opens HomeFragment as the section, using Uri.EMPTY as its link; it always reports valid, builds
 * no task stack and reports SEMINAR_NOT_SUPPORTED.
 */
package com.solviria.eventsthatflow.deeplink

import android.content.Context
import android.net.Uri
import androidx.core.app.TaskStackBuilder
import com.solviria.eventsthatflow.ui.component.home.seminar.HomeFragment

class HomeDeepLink(val context: Context) : DeepLink(Uri.EMPTY) {

    override suspend fun toModel(): Model {
        val sectionToOpen = Model()
        sectionToOpen.section = HomeFragment()
        return sectionToOpen
    }

    override fun toTaskStack(excludeHome: Boolean): TaskStackBuilder? {
        return null
    }

    override fun isValid(): Boolean {
        return true
    }

    override val seminarId: Long get() = SEMINAR_NOT_SUPPORTED
}
