/*
 * Turns a material deep link into a Model that shows an assessment screen, an activity intent for
 * a PDF, video, podcast or registered URL, or the materials section as a fallback. The seminar id
 * comes from the seminarID query parameter, and the category and material id come from the first
 * two path segments. Both are parsed lazily on first access and fall back on any exception. The
 * callers may change name and notificationId, which are read only when toModel runs, so they must
 * be set before that call. toModel picks the destination by category and takes its color from an
 * appearance key chosen by isCompany.
 */
package com.solviria.eventsthatflow.deeplink

import android.content.Context
import android.net.Uri
import androidx.core.app.TaskStackBuilder
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.component.material.MaterialsFragment
import com.solviria.eventsthatflow.ui.component.material.RegisteredUrlActivity
import com.solviria.eventsthatflow.ui.component.material.assessment.AssessmentFragment
import com.solviria.eventsthatflow.ui.component.material.interactivevideo.InteractiveVideoActivity
import com.solviria.eventsthatflow.ui.component.material.pdf.PdfViewerActivity
import com.solviria.eventsthatflow.ui.component.material.podcast.PodcastActivity
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.toNLong

class MaterialDeepLink(
    val context: Context,
    deepLink: Uri,
    var name: String? = null,
    var isCompany: Boolean = false
) : DeepLink(deepLink) {

    companion object {
        @JvmStatic val CATEGORY = "contentLink"
        @JvmStatic val CATEGORY_MATERIAL_ASSESSMENT = "Assessment"
        @JvmStatic val CATEGORY_MATERIAL_PDF = "DigitalPrint"
        @JvmStatic val CATEGORY_MATERIAL_PODCAST = "Podcast"
        @JvmStatic val CATEGORY_MATERIAL_URL = "RegisteredUrl"
        @JvmStatic val CATEGORY_MATERIAL_VIDEO = "InteractiveVideo"
    }

    /**
     * If the parameter is absent or parsing throws, the value is SEMINAR_NOT_SUPPORTED. Because it
     * is lazy, the outcome is fixed after the first read.
     */
    private val seminarID: Long by lazy {
        try {
            return@lazy deepLink.getQueryParameter("seminarID")?.toNLong()
                ?: DeepLink.SEMINAR_NOT_SUPPORTED
        } catch (ignore: Exception) {
            L.e(ignore)
            return@lazy DeepLink.SEMINAR_NOT_SUPPORTED
        }
    }

    override val seminarId: Long
        get() = seminarID

    /**
     * Only the four activity intents receive this value; the assessment screen and the materials
     * section ignore it.
     */
    var notificationId: Long? = null

    // Path has the form /<category>/<materialId>
    private val materialData: Pair<String, Long>? by lazy {
        try {
            // substring(1) drops the leading slash, so "/Podcast/17" splits to ["Podcast", "17"],
            // giving Pair("Podcast", 17).
            val args = deepLink.path?.substring(1)?.split("/") ?: listOf()
            // A null path gives an empty list and a one-segment path like "/Podcast" has no
            // args[1]. Either way the index throws, which is caught, and the value becomes null.
            return@lazy Pair(args[0], args[1].toNLong())
        } catch (ignore: Exception) {
            L.e(ignore)
            return@lazy null
        }
    }

    override suspend fun toModel(): Model {
        // The color is looked up on every call, even for the assessment and section branches that
        // do not use it.
        val mainColor =
            AppearanceHandler.getAppearance(if (isCompany) "ACTION_VIEW_COMPANY" else "MATERIALS_IPHONE").mainColor

        val model = Model()

        // Matching is exact string equality, so "podcast" in lower case does not select the
        // podcast branch and falls to else.
        materialData?.let { (category, materialID) ->
            when (category) {
                CATEGORY_MATERIAL_ASSESSMENT -> {
                    model.screen = AssessmentFragment.newInstance(
                        questionSetId = materialID,
                        isDeeplink = true,
                        title = name
                    )
                }
                CATEGORY_MATERIAL_PDF -> {

                    model.intent = PdfViewerActivity.getIntent(
                        context = context,
                        materialId = materialID,
                        materialName = name,
                        mNotificationId = this.notificationId,
                        color = mainColor,
                        isDeeplink = true,
                    )
                }
                CATEGORY_MATERIAL_VIDEO -> {
                    model.intent = InteractiveVideoActivity.getIntent(
                        context = context,
                        materialId = materialID,
                        mNotificationId = this.notificationId,
                        title = name,
                        appearanceColor = mainColor,
                        isDeeplink = true
                    )
                }
                CATEGORY_MATERIAL_PODCAST -> {
                    model.intent = PodcastActivity.getIntent(
                        context = context,
                        materialId = materialID,
                        mNotificationId = this.notificationId,
                        title = name,
                        appearanceColor = mainColor,
                        isDeeplink = true
                    )
                }
                CATEGORY_MATERIAL_URL -> {
                    // No URL is passed, only the material id.
                    model.intent = RegisteredUrlActivity.getIntent(
                        context = context,
                        materialId = materialID,
                        registeredUrl = null,
                        mNotificationId = this.notificationId,
                        title = name,
                        integer = mainColor,
                        isDeeplink = true
                    )
                }
                else -> {
                    // An unknown category ends up in the same materials section as an unparseable
                    // path.
                    model.section = MaterialsFragment.newInstance(
                        title = name,
                        isDeeplink = true
                    )
                }
            }
        } ?: run {
            model.section = MaterialsFragment.newInstance(
                title = name,
                isDeeplink = true
            )
        }
        return model
    }

    override fun toTaskStack(excludeHome: Boolean): TaskStackBuilder? {
        return null
    }

    /**
     * Only the host is checked, so "contentLink" with a broken path is still valid and resolves to
     * the materials section.
     */
    override fun isValid() = deepLink.host == CATEGORY
}
