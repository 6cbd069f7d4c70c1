/*
 * Maps a material's open-modality string to the screen that shows it. Pop-up modalities are
 * launched at once as activities by openPopUpModality, which also logs an open-material analytics
 * event. "Assessment" is the only non-pop-up type; getModalityFragment turns it into a navigation
 * fragment instead. Callers can ask isPopUpScreen first to choose which of the two methods
 * applies.
 */
package com.solviria.eventsthatflow.utils.helper

import android.content.Context

import com.solviria.eventsthatflow.domain.utils.LivePollingArsManager
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance
import com.solviria.eventsthatflow.ui.component.live_presentation.LivePresentationActivity
import com.solviria.eventsthatflow.ui.component.material.RegisteredUrlActivity
import com.solviria.eventsthatflow.ui.component.material.interactivevideo.InteractiveVideoActivity
import com.solviria.eventsthatflow.ui.component.material.pdf.PdfViewerActivity
import com.solviria.eventsthatflow.ui.component.material.podcast.PodcastActivity
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.utils.analytics.outside.OutsideAnalytics
import com.solviria.eventsthatflow.utils.analytics.outside.keys.OutsideLogEventKey

import timber.log.Timber

object ModalityHelper {

    /**
     * When the caller omits color, the default is looked up from the "MATERIALS_IPHONE" appearance
     * on each call, so it follows the appearance currently in effect.
     */
    fun openPopUpModality(context: Context,
                          openModality: String,
                          entityId: Long,
                          eventId: Long? = null,
                          entityTitle: String = "",
                          color: Int = AppearanceHandler.getAppearance("MATERIALS_IPHONE").mainColor,
                          activityId: Long? = null,
                          progress: Double? = null) {

        when (openModality) {

            "InteractiveVideo" -> {
                InteractiveVideoActivity.start(context, entityId, progress = progress, activityId = activityId, appearanceColor =  color)
            }
            "SeminarPresentation" -> {
                // Unlike the other branches, this one builds the intent itself and starts it on
                // the given context.
                context.startActivity(LivePresentationActivity.getStarterIntent(context, entityId, true, false))
            }
            "RegisteredUrl" -> {
                RegisteredUrlActivity.start(context, entityId, progress = progress, activityId = activityId, integer =  color)
            }
            "DigitalPrint" -> {
                PdfViewerActivity.start(context, entityId, entityTitle, color = color, activityId = activityId, progress = progress)
            }
            "Podcast" -> {
                PodcastActivity.start(context, entityId, title = entityTitle, progress = progress, activityId = activityId, appearanceColor = color)
            }
            else -> Timber.w("Unsupported open modality type %s", openModality)
        }
        // Runs after the when block for every modality, so an unsupported type still logs an open
        // event after its warning.
        OutsideAnalytics.get().logEvent(OutsideLogEventKey.ACTION_OPEN_MATERIAL, entityId)
    }

    /**
     * Any string other than "Assessment" counts as pop-up, including types that openPopUpModality
     * only warns about.
     */
    fun isPopUpScreen(openModality: String): Boolean = openModality != "Assessment"

    /**
     * Here the default color is the fixed DefaultAppearance materials color, not the appearance
     * lookup that openPopUpModality uses.
     */
    fun getModalityFragment(openModality: String,
                            entityId: Long,
                            eventId: Long? = null,
                            entityTitle: String = "",
                            color: Int = DefaultAppearance.Color.materialsSectionColor,
                            activityId: Long,
                            progress: Double): MainNavigationFragment? {

        // Returns null for every type except "Assessment", whose fragment comes from the
        // LivePollingArsManager singleton.
        return when (openModality) {
            "Assessment" -> {
                LivePollingArsManager.getInstance().getAssessmentIntent(entityId, eventId, color)
            }
            else -> null
        }
    }
}
