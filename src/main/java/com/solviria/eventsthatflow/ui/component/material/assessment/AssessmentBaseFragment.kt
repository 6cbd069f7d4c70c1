/*
 * Base class for assessment question fragments. On attach it takes the parent fragment as the
 * AssessmentHandler, and on create it reads the Assessment from the arguments bundle. Subclasses
 * then call setHeader to render the question text and optional image. Because attach runs before
 * create, both fields are set before any view code runs, as long as the host supplies both.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.solviria.eventsthatflow.base.BaseFragment
import com.solviria.eventsthatflow.databinding.QuestionTitleLayoutBinding
import com.solviria.eventsthatflow.domain.model.Assessment
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.loadImage
import com.solviria.eventsthatflow.utils.extention.setHtml
import com.solviria.eventsthatflow.utils.extention.show

abstract class AssessmentBaseFragment : BaseFragment() {
    companion object {
        /**
         * Argument key under which the parcelable Assessment must be stored; onCreate reads only
         * this key.
         */
        const val EXTRA_ASSESSMENT = "com.solviria.eventsthatflow.ui.component.material.assessment.AssessmentBaseFragment#ASSESSMENT"
    }

    protected lateinit var assessmentHandler: AssessmentHandler
    protected lateinit var assessment: Assessment
    /**
     * Resolved on first access and then cached; setHeader uses its mainColor when rendering the
     * question HTML.
     */
    protected val appearance : Appearance by lazy { AppearanceHandler.getAppearance("MATERIALS_IPHONE")}

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val parent = parentFragment
        // The fragment must be nested in a parent fragment that implements AssessmentHandler; a
        // null parent fails at the !! with a NullPointerException.
        if (parent is AssessmentHandler) {
            assessmentHandler = parent
        } else {
            throw ClassCastException(parent!!.javaClass.name + " must bo extends " + AssessmentHandler::class.java.name)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this key, assessment stays uninitialized, and any later read such as setHeader
        // throws UninitializedPropertyAccessException.
        if (arguments != null && (arguments!!.containsKey(EXTRA_ASSESSMENT))) {
            assessment = arguments!!.getParcelable<Assessment>(EXTRA_ASSESSMENT)!!
        }
    }

    protected fun setHeader(layout: QuestionTitleLayoutBinding) {
        // A null questionText is rendered as an empty string.
        layout.question.setHtml(assessment.questionText ?: "", appearance.mainColor)

        // Shown before the load starts; a null or blank image URL is passed on as null.
        layout.questImage.show()
        // The image view is hidden again if the question image fails to load
        layout.questImage.loadImage(assessment.questionImage?.takeIf { !it.isBlank() }) {
            listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    layout.questImage.gone()
                    // Returning false leaves Glide's own failure handling in place after the view
                    // is hidden.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any?,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    layout.questImage.show()
                    return false
                }
            })
        }
    }
}
