/*
 * Base for onboarding step fragments. On attach it requires the host activity to implement
 * OnboardingNavigation and keeps a weak reference to it, which subclasses use to move between
 * steps. It also offers a shared helper that loads the event logo.
 */
package com.solviria.eventsthatflow.ui.component.onboarding

import android.content.Context
import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BaseFragment
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.extention.loadImage
import java.lang.ref.WeakReference

abstract class OnboardingBaseFragment(@LayoutRes contentLayoutId: Int = 0) : BaseFragment(contentLayoutId) {

    protected lateinit var navigator: WeakReference<OnboardingNavigation>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws when the host lacks OnboardingNavigation, so subclasses can use navigator after
        // attach without checking the type.
        if (context !is OnboardingNavigation) {
            val message = "$context must implement ${OnboardingNavigation::class.java.simpleName}"
            throw RuntimeException(message)
        }
        navigator = WeakReference(context)
    }

    fun loadLogo(view: ImageView) {
        // The bundled logo shows while loading and stays if loading fails.
        view.loadImage(SeminarUtils.getEventNavDrawerLogoPath()) {
            placeholder(R.drawable.all_cadence_logo_black)
            error(R.drawable.all_cadence_logo_black)
        }
    }

}
