/*
 * Shows the users who liked either a thread or a comment, with a separate mode for company feeds.
 * A factory method stores one id and the company flag in the arguments. `onCreateView` builds the
 * screen and asks the presenter to load users for whichever id was stored. The presenter reports
 * back through the `ThreadPeopleLikedView` callbacks, which update the shimmer and the adapter.
 * Row clicks from the adapter either open a profile or go to the presenter as a connect request.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.recycleView.decorator.DividerItemDecoration
import com.solviria.eventsthatflow.databinding.ActivityWithListBinding
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.component.eventfeed.adapter.LikedUsersAdapter
import com.solviria.eventsthatflow.ui.component.eventfeed.presenter.ThreadPeopleLikedPresenter
import com.solviria.eventsthatflow.ui.component.eventfeed.view.ThreadPeopleLikedView
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.utils.extention.getResDrawable
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showTryAgainDialog

class PeopleLikedListFragment : MainNavigationFragment(), ThreadPeopleLikedView,
    LikedUsersAdapter.ClickListener {

    companion object {

        private const val EXTRA_THREAD_ID = "com.solviria.eventsthatflowui.component.eventfeed.ThreadPeopleLikedFragment#thread_id"
        private const val EXTRA_COMMENT_ID = "com.solviria.eventsthatflow.ui.component.eventfeed.PeopleLikedListFragment#comment_id"
        /**
         * This key is public, unlike the two id keys, so code outside this class can read the
         * company flag.
         */
        const val EXTRA_IS_COMPANY_MODE = "com.solviria.eventsthatflowui.component.eventfeed.ThreadPeopleLikedFragment#is_company_mode"

        /**
         * Only the thread id is stored, so the comment id reads as 0 in `onCreateView` and only
         * thread likes are requested.
         */
        @JvmStatic
        fun newThreadInstance(threadId: Long, isCompanyMode: Boolean) =
            PeopleLikedListFragment().apply {
                arguments = Bundle().apply {
                    putLong(EXTRA_THREAD_ID, threadId)
                    putBoolean(EXTRA_IS_COMPANY_MODE, isCompanyMode)
                }
            }

        /**
         * Only the comment id is stored, so only the presenter's post-users request runs.
         */
        @JvmStatic
        fun newCommentInstance(commentId: Long, isCompanyMode: Boolean) =
            PeopleLikedListFragment().apply {
                arguments = Bundle().apply {
                    putLong(EXTRA_COMMENT_ID, commentId)
                    putBoolean(EXTRA_IS_COMPANY_MODE, isCompanyMode)
                }
            }
    }

    private lateinit var binding: ActivityWithListBinding

    /**
     * Missing arguments or a missing flag both give false, since a null result does not equal
     * true.
     */
    private val isCompanyMode: Boolean by lazy { arguments?.getBoolean(EXTRA_IS_COMPANY_MODE) == true }

    /**
     * Colours the app bar and the list by using the company or event feed appearance. It is
     * resolved lazily, so the arguments are read on first use, which is after the factory has set
     * them.
     */
    private val appearanceColor: Int by lazy {
        if (isCompanyMode) {
            AppearanceHandler.getAppearance("COMPANY_LIVE_FEED").mainColor
        } else {
            AppearanceHandler.getAppearance("EVENT_FEED_IPHONE").mainColor
        }
    }

    /**
     * The adapter receives this fragment as its click listener, so row taps come back to
     * `onUserClick` and `onConnectClick`.
     */
    private val adapter: LikedUsersAdapter by lazy {
        LikedUsersAdapter(appearanceColor, this)
    }

    /**
     * The presenter gets this fragment as its view and reports results through the overridden
     * callbacks below.
     */
    private val presenter: ThreadPeopleLikedPresenter by lazy { ThreadPeopleLikedPresenter(this, isCompanyMode) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The loads start further down this method, after binding is assigned, so callbacks that
        // touch binding find it ready.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_with_list, container, false)

        binding.includeAppBar.appBar.setBackgroundColor(appearanceColor)
        binding.includeAppBar.toolbar.setTitle("Liked")
        binding.includeAppBar.toolbar.setCancelButton(R.string.close) { closeFragment() }
        binding.includeAppBar.toolbar.showArrow()

        binding.recyclerView.adapter = adapter
        // The divider is added only when the drawable resolves to non-null.
        getResDrawable(R.drawable.divider_with_left_padding_69)?.let { binding.recyclerView.addItemDecoration(
            DividerItemDecoration(it)
        ) }

        // A zero id means the argument was not supplied
        arguments?.let {
            val id = it.getLong(EXTRA_THREAD_ID)
            // For example, `newThreadInstance(42, false)` loads thread 42, and the absent comment
            // id reads as 0 and is skipped.
            if (id != 0L) presenter.getThreadUsers(id)
        }

        arguments?.let {
            val id = it.getLong(EXTRA_COMMENT_ID)
            if (id != 0L) presenter.getPostUsers(id)
        }

        return binding.root
    }

    override fun showProgress(isShow: Boolean) {
        // The empty view is hidden on both start and stop of progress.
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
        // `submitList` replaces the adapter's whole current list with the loaded users.
        adapter.submitList(users)
    }

    override fun showError() {
        showTryAgainDialog()
    }

    override fun startShimmering() {
        binding.shimmer.startShimmerAnimation()
        binding.shimmer.show()
    }

    override fun stopShimmering() {
        binding.shimmer.stopShimmerAnimation()
        binding.shimmer.gone()
    }

    private fun openUserProfile(user: SeminarUser) {
        // A user without a `userId` is ignored on tap.
        user.userId?.let { openProfileScreen(it) }
    }

    override fun onUserClick(user: SeminarUser) {
        openUserProfile(user)
    }

    override fun onConnectClick(user: SeminarUser) {
        // The connect outcome comes back through `userConnected` or `userNotConnected`.
        user.userId?.let { presenter.connectToUser(it) }
    }

    override fun userConnected(userId: Long) {
    }

    override fun userNotConnected(userId: Long) {
    }
}
