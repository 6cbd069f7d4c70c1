/*
 * Fragment in the main navigation that declares a view binding over its inflated view and a
 * Koin-provided ProfileVideoChatViewModel, and adds no behaviour of its own.
 */
package com.solviria.eventsthatflow.ui.component.profilevideochat

import com.solviria.eventsthatflow.databinding.FragmentProfileVideoChatBinding
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileVideoChatFragment : MainNavigationFragment() {

    /**
     * Read only after the view exists, because requireView() throws before onCreateView returns a
     * view.
     */
    private val binding: FragmentProfileVideoChatBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentProfileVideoChatBinding.bind(requireView())
    }

    private val viewModel: ProfileVideoChatViewModel by viewModel()

}
