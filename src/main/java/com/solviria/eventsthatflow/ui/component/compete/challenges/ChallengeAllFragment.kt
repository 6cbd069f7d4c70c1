/*
 * Lists the challenges of the compete section and opens a challenge's details when it is tapped.
 * The fragment acts as the view for ChallengesAllPresenter: it asks the presenter to fetch, and
 * the presenter calls back showLoading, showNoChallenges, showChallenges or goToChallengeDetails.
 * Fetching happens once in onViewCreated and again on every later resume, so returning from
 * another screen reloads the list. The presenter is notified in onDestroy.
 */
package com.solviria.eventsthatflow.ui.component.compete.challenges

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivityChallengesAllBinding
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardInfo
import com.solviria.eventsthatflow.ui.component.compete.challenges.presenter.ChallengesAllPresenter
import com.solviria.eventsthatflow.ui.component.compete.challenges.view.ChallengesAllView
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.utils.analytics.outside.OutsideAnalytics
import com.solviria.eventsthatflow.utils.analytics.outside.keys.OutsideLogEventKey
import com.solviria.eventsthatflow.utils.extention.show

class ChallengeAllFragment : MainNavigationFragment(), ChallengesAllView {

    private lateinit var binding: ActivityChallengesAllBinding
    /**
     * Created lazily on first access, with this fragment passed in as its view.
     */
    private val presenter: ChallengesAllPresenter by lazy { ChallengesAllPresenter(this) }

    /**
     * Suppresses the fetch in the first onResume, which directly follows the fetch already done in
     * onViewCreated.
     */
    private var isFirstLaunch = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_challenges_all, container, false)
        binding.toolbar.setTitle(R.string.competitions)
        binding.appBar.setBackgroundColor(appearance.mainColor)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(binding.toolbar)
        setNavigationClick(binding.toolbar)

        binding.recyclerViewChallengesAllList.layoutManager = LinearLayoutManager(requireContext())

        // Vertical dividers between rows use the white 1px drawable when it resolves; otherwise
        // the decoration keeps its default divider.
        val itemDecor = DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL)
        requireContext().getDrawable(R.drawable.all_white_divider_1px)?.let { itemDecor.setDrawable(it) }
        binding.recyclerViewChallengesAllList.addItemDecoration(itemDecor)

        presenter.fetchChallenges()

        // monochrome icon only when the appearance color is not the default one
        binding.layoutChallengesAllEmptyView.enableMonochromeIcon(!appearance.isDefaultColor)

        OutsideAnalytics.get().logEvent(OutsideLogEventKey.OPEN_SECTION_CHALLENGES)
    }

    override fun onResume() {
        if (isFirstLaunch) {
            isFirstLaunch = false
        } else {
            // Reloads after coming back to this screen, for example after closing challenge
            // details.
            presenter.fetchChallenges()
        }

        super.onResume()
    }

    override fun onDestroy() {
        // Accessing the lazy presenter here creates it if it was never used before.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun showLoading(isLoading: Boolean) {
        binding.appProgressBarChallengesAll.show(isLoading)
    }

    override fun showNoChallenges(enabled: Boolean) {
        binding.layoutChallengesAllEmptyView.show(enabled)
    }

    override fun showChallenges(scoreboardList: List<ScoreboardInfo>) {
        // Each result replaces the whole adapter. A tapped row is passed to
        // presenter.onChallengeChecked rather than opening details directly.
        binding.recyclerViewChallengesAllList.adapter = ChallengesAdapter(scoreboardList) {
            presenter.onChallengeChecked(it)
        }
    }

    override fun goToChallengeDetails(challenge: ScoreboardInfo) {
        openScreen(ChallengeDetailsFragment.newInstance(challenge))
    }

    override fun getNavDrawerItem() = "COMPETE_COMPETITIONS"
}
