/*
 * Defines the contract that each link type fills in: a seminar id, a validity check, a suspending
 * conversion to a Model and an optional back stack. isForCurrentSeminar compares that id with
 * SeminarUtils.getSeminarId(). getModelFromSeminar simply delegates to toModel.
 */
package com.solviria.eventsthatflow.deeplink

import android.content.Intent
import android.net.Uri
import androidx.core.app.TaskStackBuilder
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.utils.SeminarUtils

/**
 * An app link parsed by DeepLinkHandler: each host has its own subclass that says which seminar it
 * belongs to and what it opens.
 */
abstract class DeepLink(val deepLink: Uri) {

    companion object {
        /** The seminar id of a link that belongs to no seminar in particular. */
        const val SEMINAR_NOT_SUPPORTED = -1L
    }

    /**
     * What the main drawer does with the link: start the intent, open the section, the screen or
     * the screens, view the action, or open the wheel code; the first one set wins.
     */
    class Model {
        var intent: Intent? = null
        var section: MainNavigationFragment? = null
        var screen: MainNavigationFragment? = null
        var screens: List<MainNavigationFragment> = emptyList()
        var action: Uri? = null
        var wheelCode: String? = null
    }

    /**
     * Returning SEMINAR_NOT_SUPPORTED (-1) makes isForCurrentSeminar true whatever the current
     * seminar is.
     */
    abstract val seminarId: Long

    /**
     * The base accepts every link, and subclasses override this to reject links that lack required
     * parts.
     */
    open fun isValid(): Boolean = true

    abstract suspend fun toModel(): Model

    abstract fun toTaskStack(excludeHome: Boolean): TaskStackBuilder?

    /** A link without a seminar is taken to be for the current one. */
    fun isForCurrentSeminar(): Boolean =
        seminarId == SEMINAR_NOT_SUPPORTED || seminarId == SeminarUtils.getSeminarId()

    /** The model of the link once its seminar is the current one. */
    suspend fun getModelFromSeminar(): Model = toModel()
}
