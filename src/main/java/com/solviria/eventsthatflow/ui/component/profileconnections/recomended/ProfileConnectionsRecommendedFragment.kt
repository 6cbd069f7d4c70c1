/*
 * Fragment for recommended profile connections, built with view binding. newInstance stores a
 * ProfileConnectionsRecommendedConfig as a Serializable in the arguments Bundle. onCreateView
 * inflates the binding and keeps it in the binding field, and its root becomes the fragment's
 * view.
 */
package com.solviria.eventsthatflow.ui.component.profileconnections.recomended

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BaseFragment
import com.solviria.eventsthatflow.databinding.FragmentProfileConnectionsRecomendedBinding

class ProfileConnectionsRecommendedFragment : BaseFragment(R.layout.fragment_profile_connections_recomended) {
    companion object {
        /**
         * Argument key under which the serialized config is stored in the fragment's Bundle.
         */
        private const val EXTRA_CONFIG = "com.solviria.eventsthatflow.ui.component.profileconnections.pending.ProfileConnectionsPendingFragment#config"

        /**
         * Use this instead of the constructor so the config, kept in arguments, survives fragment
         * recreation.
         */
        fun newInstance(config: ProfileConnectionsRecommendedConfig) : ProfileConnectionsRecommendedFragment {
            val fragment = ProfileConnectionsRecommendedFragment()
            val bundle = Bundle()
            bundle.putSerializable(EXTRA_CONFIG, config)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentProfileConnectionsRecomendedBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProfileConnectionsRecomendedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

}
