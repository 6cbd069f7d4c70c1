/*
 * Resolves a question-set deep link into a Model that shows AssessmentFragment for the question
 * set id. The path is split once at construction. Its first segment is read lazily as the seminar
 * id and its third as the question set id, with -1 marking a failed parse. isValid depends on that
 * marker, and toModel uses the parsed id as it stands.
 */
package com.solviria.eventsthatflow.deeplink

import android.content.Context
import android.net.Uri
import androidx.core.app.TaskStackBuilder
import com.solviria.eventsthatflow.ui.component.material.assessment.AssessmentFragment
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.toNLong

class MaterialQuestionSetDeepLink(
    val context: Context,
    deepLink: Uri,
    val title: String?
) : DeepLink(deepLink) {

    companion object {
        @JvmStatic val CATEGORY = "eventmaterialquestionset"
    }

    // Path segments: seminar id first, question set id third
    private val list = deepLink.path?.substring(1)?.split("/") ?: listOf()

    private val _seminarId: Long by lazy {
        try {
            list[0].toNLong()
        } catch (ignore: Exception) {
            L.e(ignore)
            DeepLink.SEMINAR_NOT_SUPPORTED
        }
    }
    override val seminarId: Long
        get() = _seminarId

    private val questionSetId: Long by lazy {
        try {
            // A path with fewer than three segments throws here, and the catch maps it to -1.
            list[2].toNLong()
        } catch (ignore: Exception) {
            L.e(ignore)
            -1
        }
    }

    /**
     * Reading questionSetId here triggers the lazy parse. The seminar id is not checked, so an
     * unparseable first segment still passes.
     */
    override fun isValid() = deepLink.path.isNullOrEmpty().not() && list.isNullOrEmpty()
        .not() && (questionSetId != -1L)

    override suspend fun toModel(): Model {
        return Model().apply {
            screen = AssessmentFragment.newInstance(
                questionSetId = questionSetId,
                isDeeplink = true,
                title = title
            )
        }
    }

    override fun toTaskStack(excludeHome: Boolean): TaskStackBuilder? {
        return null
    }
}
