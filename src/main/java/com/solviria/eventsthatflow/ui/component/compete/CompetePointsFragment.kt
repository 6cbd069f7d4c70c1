/*
 * Full-screen page that shows a compete section's points details in a web view, with its toolbar
 * colored and titled from the arguments. newInstance stores the color, name and URL in the
 * arguments bundle, and the lazy properties read them back on first use in onCreateView and
 * onViewCreated. onCreateView must run first because it assigns the binding that onViewCreated
 * uses.
 */
package com.solviria.eventsthatflow.ui.component.compete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.FragmentCompetePointsBinding
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment

class CompetePointsFragment : MainNavigationFragment() {


    /**
     * The fallback appearance color is used only when there is no arguments bundle at all; a
     * bundle that lacks the key makes getInt return 0.
     */
    private val appearanceColor by lazy {
        (arguments?.getInt(EXTRA_APPEARANCE_COLOR) ?: AppearanceHandler.getAppearance("COMPETE").mainColor)
    }

    private val competeName by lazy {
        // A missing name, including one passed as null to newInstance, becomes "Compete" here.
        arguments?.getString(EXTRA_COMPETE_NAME) ?: "Compete"
    }

    private val detailsUrl by lazy {
        arguments?.getString(EXTRA_DETAILS_URL)
    }

    private lateinit var binding: FragmentCompetePointsBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_compete_points, container, false)

        binding.appbar.appBar.setBackgroundColor(appearanceColor)
        binding.appbar.toolbar.showArrow(true)
        setNavigationClick(binding.appbar.toolbar)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appbar.toolbar.title = getString(R.string.compete_points_title, competeName)

        // loadUrl returns Unit, so the elvis branch runs only when no details URL was passed.
        detailsUrl?.let { binding.wvContent.loadUrl(it) }
                ?: detailsUrlError()

    }

    private fun detailsUrlError() {
    }

    override fun getNavDrawerItem() = "COMPETE"

    companion object {
        private const val EXTRA_APPEARANCE_COLOR = "com.solviria.eventsthatflow.ui.component.compete.CompetePointsFragment#appearance_color"
        private const val EXTRA_COMPETE_NAME = "com.solviria.eventsthatflow.ui.component.compete.CompetePointsFragment#compete_name"
        private const val EXTRA_DETAILS_URL = "com.solviria.eventsthatflow.ui.component.compete.CompetePointsFragment#details_url"

        /**
         * Both strings may be null; putString stores the null, and the lazy readers then fall back
         * to the default name or skip loading the page.
         */
        fun newInstance(appearanceColor: Int, competeName: String?, detailsUrl: String?): CompetePointsFragment {
            return CompetePointsFragment().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_APPEARANCE_COLOR, appearanceColor)
                    putString(EXTRA_COMPETE_NAME, competeName)
                    putString(EXTRA_DETAILS_URL, detailsUrl)
                }
            }
        }
    }

}
