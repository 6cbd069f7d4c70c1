/*
 * Shows the people list: builds the app bar and RecyclerView, asks ViewPeoplePresenter to load
 * users for the ids in its arguments, and receives the outcome through the ViewPeopleView
 * callbacks. The presenter is created lazily on first use in onCreateView, with company mode read
 * from the arguments, so the arguments must already be set, which newInstance does. Tapping a row
 * opens a profile screen only when the user has a userId.
 */
package com.solviria.eventsthatflow.ui.common.people

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.recycleView.decorator.DividerItemDecoration
import com.solviria.eventsthatflow.databinding.ActivityWithListBinding
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.getResDrawable
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showTryAgainDialog

class ViewPeopleFragment : MainNavigationFragment(), ViewPeopleView {

    private lateinit var binding: ActivityWithListBinding
    /**
     * The adapter lives as long as the fragment, so the list it was given outlasts a recreated
     * view.
     */
    private val adapter = MembersAdapter { openUserProfile(it) }
    private val presenter: ViewPeoplePresenter by lazy {
        val isCompanyMode = arguments?.getBoolean(EXTRA_IS_COMPANY_MODE, false) ?: false
        ViewPeoplePresenter(this, isCompanyMode)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_with_list, container, false)
        val appBar = binding.includeAppBar.appBar.apply {
            setBackgroundColor(DefaultAppearance.Color.messagingSectionColor)
            // Top padding is reset to 0 before the system-window top padding is applied on the
            // next line.
            setPadding(paddingLeft, 0, paddingRight, paddingBottom)
        }
        appBar.applyOnlyPaddingSystemWindows(top = true)

        with(binding.recyclerView) {
            // Turning off clipToPadding lets rows scroll through the bottom padding instead of
            // being cut off at it.
            clipToPadding = false
            applyOnlyPaddingSystemWindows(bottom = true)
        }

        val toolbar = binding.includeAppBar.toolbar
        // A missing title argument leaves the toolbar title null; otherwise it is upper-cased with
        // the default locale.
        toolbar.title = arguments?.getString(EXTRA_TITLE)?.toUpperCase()
        toolbar.setCancelButton(R.string.close) {
            closeFragment()
        }
        toolbar.setTextViewsColor(DefaultAppearance.Color.messagingMainColor)
        toolbar.setMenuItemsTint(DefaultAppearance.Color.messagingMainColor)
        binding.recyclerView.adapter = adapter
        // The divider is added only when the drawable resolves.
        getResDrawable(R.drawable.divider_with_left_padding_69)?.let {
            binding.recyclerView.addItemDecoration(DividerItemDecoration(it))
        }

        // A missing ids argument becomes an empty list, which is still passed to the presenter.
        val ids = arguments?.getLongArray(EXTRA_IDS)?.toList() ?: emptyList()

        // Loading starts on every view creation, so a recreated view loads the users again.
        presenter.loadUsers(ids)
        return binding.root
    }

    override fun showProgress(isShow: Boolean) {
        // Every progress change hides the empty view, so showEmptyView must come after
        // showProgress for the empty view to stay visible.
        binding.emptyView.gone()
        if (isShow) {
            binding.shimmer.startShimmerAnimation()
            binding.shimmer.show()
        } else {
            binding.shimmer.stopShimmerAnimation()
            binding.shimmer.gone()
        }
    }

    override fun setChatMembers(users: List<SeminarUser>) {
        adapter.submitList(users)
    }

    override fun showError() {
        showTryAgainDialog()
    }

    override fun showEmptyView() {
        binding.emptyView.show()
    }

    /**
     * Tapping a user without a userId does nothing.
     */
    private fun openUserProfile(user: SeminarUser) {
        if (user.userId != null) {
            openProfileScreen(user.userId!!)
        }
    }

    companion object {
        private const val EXTRA_TITLE = "com.solviria.eventsthatflow.ui.common.people.ViewPeopleFragment#title"
        private const val EXTRA_IDS = "com.solviria.eventsthatflowui.common.people.ViewPeopleFragment#ids"
        const val EXTRA_IS_COMPANY_MODE = "com.solviria.eventsthatflowui.common.people.ViewPeopleFragment#is_company_mode"

        @JvmStatic
        fun newInstance(title: String, isCompanyMode: Boolean, ids: List<Long>): ViewPeopleFragment {
            return ViewPeopleFragment().apply {
                arguments = bundleOf(
                        EXTRA_TITLE to title,
                        EXTRA_IDS to ids.toLongArray(),
                        EXTRA_IS_COMPANY_MODE to isCompanyMode
                )
            }
        }
    }
}
