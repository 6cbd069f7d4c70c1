/*
 * Shows the list of speakers: the fragment inflates a data-bound layout and hands loading and
 * decisions to SpeakersPresenter. The presenter calls back through SpeakersView to show progress,
 * the list, the empty state or the admin menu, or to open another screen. The create, filter and
 * details screens are opened with request codes, and onActivityResult passes their results back to
 * the presenter to add, update or filter speakers. The presenter is initialised in onViewCreated
 * and on each later resume, and it is destroyed in onDestroy.
 */
package com.solviria.eventsthatflow.ui.component.speaker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivitySpeakersBinding
import com.solviria.eventsthatflow.domain.model.Facilitator
import com.solviria.eventsthatflow.ui.common.FullScreenImageNavigator
import com.solviria.eventsthatflow.ui.common.search.BaseSearchFragment
import com.solviria.eventsthatflow.ui.common.search.models.BaseSearchConfig
import com.solviria.eventsthatflow.ui.common.search.models.SearchSpeakersConfig
import com.solviria.eventsthatflow.ui.common.search.models.Source
import com.solviria.eventsthatflow.ui.component.speaker.adapter.SpeakerItemClickListener
import com.solviria.eventsthatflow.ui.component.speaker.adapter.SpeakersAdapter
import com.solviria.eventsthatflow.ui.component.speaker.presenter.SpeakersPresenter
import com.solviria.eventsthatflow.ui.component.speaker.view.SpeakersView
import com.solviria.eventsthatflow.ui.component.speakercreateedit.SpeakerCreateEditActivity
import com.solviria.eventsthatflow.ui.component.speakerdetails.SpeakerDetailsFragment
import com.solviria.eventsthatflow.ui.component.speakersfilter.SpeakersFilterActivity
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.main.MainNavigator
import com.solviria.eventsthatflow.ui.main.navigation.WheelMemoryCache
import com.solviria.eventsthatflow.utils.analytics.outside.OutsideAnalytics
import com.solviria.eventsthatflow.utils.analytics.outside.keys.OutsideLogEventKey
import com.solviria.eventsthatflow.utils.extention.changeColorTo
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.getResDrawable
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show

class SpeakersFragment : MainNavigationFragment(), SpeakersView, FullScreenImageNavigator {

    /**
     * Lazy, so the presenter is built on first use, which is the init call in onViewCreated; it
     * receives this fragment as its view.
     */
    private val presenter: SpeakersPresenter by lazy { SpeakersPresenter(this) }
    /**
     * Stops the first onResume from reloading, because onViewCreated has just called init; later
     * resumes, such as returning from another screen, reload the list.
     */
    private var isFirstLaunch = true
    /**
     * Assigned in onCreateView; any view callback that runs before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivitySpeakersBinding

    /**
     * The same key is used to look up the search screen's title in WheelMemoryCache.
     */
    override fun getNavDrawerItem(): String = "SPEAKERS_IPHONE"

    override fun showDefUserMenu() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment's container attaches the returned root
        // itself.
        val view = DataBindingUtil.inflate<ActivitySpeakersBinding>(inflater, R.layout.activity_speakers, container, false)
        binding = view
        binding.includeAppBar.appBar.setBackgroundColor(appearance.mainColor)
        setNavigationClick(binding.includeAppBar.toolbar)

        return view.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts loading; the presenter's callbacks can already touch binding, since onCreateView
        // has set it.
        presenter.init()

        setTitle(binding.includeAppBar.toolbar)
        binding.includeAppBar.collapsingToolbar.setContentScrimColor(appearance.mainColor)
        binding.includeAppBar.tvFilterCount.setTextColor(appearance.mainColor)

        // Setup search behaviour
        binding.includeAppBar.run {
            // Shows the search and filter row and hides the refine row.
            clSearchFilter.show()
            clToolbarRefine.gone()
        }
        binding.includeAppBar.tvToolbarSearch.setOnClickListener {
            // Searching does not happen inline: it opens a separate search fragment configured for
            // speakers, with this section's title and colour, using a fade animation.
            openScreen(
                BaseSearchFragment.newInstance(
                    BaseSearchConfig(SearchSpeakersConfig(
                        Source.SPEAKERS,
                        WheelMemoryCache.getTitle(getNavDrawerItem()),
                        appearance.mainColor,
                    ))
                ),
                MainNavigator.NavAnimationType.FADE
            )
        }
        // Only add_menu_item is handled, and that item exists only after showAdminMenu inflates
        // the admin menu.
        binding.includeAppBar.toolbar.setOnToolbarMenuItemSelectedListener { _, menuItem ->
            when (menuItem.itemId) {
                R.id.add_menu_item -> {
                    presenter.addSpeakerButtonClicked()
                }
            }
        }

        // Setup speakers list
        val dividerItemDecoration = DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL).apply {
            // The drawable may be null; in that case the decoration keeps its default divider, and
            // the tint is applied only when a drawable is present.
            val drawable = getResDrawable(R.drawable.divider_with_left_padding_black_69)
            drawable?.changeColorTo(getResColor(R.color.white_tree))
            drawable?.let { setDrawable(it) }
        }

        binding.speakersList.layoutManager = LinearLayoutManager(requireActivity())
        binding.speakersList.addItemDecoration(dividerItemDecoration)

        // Setup speakers empty state view
        binding.speakersEmptyView.enableMonochromeIcon(!appearance.isDefaultColor)

        // Analytics
        OutsideAnalytics.get().logEvent(OutsideLogEventKey.OPEN_SECTION_SPEAKERS)
    }

    /**
     * Three independent checks; each one needs its own request code, RESULT_OK and non-null data,
     * so cancelled results are ignored. The !! throws if the expected extra is missing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_SPEAKER_CREATE && resultCode == Activity.RESULT_OK && data != null) {
            // A literal key for the create/edit activity's result extra; the update branch reads
            // the same key.
            val newSpeaker: Facilitator = data.getParcelableExtra("com.solviria.eventsthatflow.ui.component.speakercreateedit.SpeakerCreateEditActivity#result_data")!!
            presenter.addNewSpeaker(newSpeaker)
        }
        // REQUEST_CODE_SPEAKER_UPDATE is the code passed to openScreen for the details screen.
        if (requestCode == REQUEST_CODE_SPEAKER_UPDATE && resultCode == Activity.RESULT_OK && data != null) {
            val updatedSpeaker: Facilitator = data.getParcelableExtra("com.solviria.eventsthatflow.ui.component.speakercreateedit.SpeakerCreateEditActivity#result_data")!!
            presenter.updateSpeakerInList(updatedSpeaker)
        }
        if (requestCode == REQUEST_CODE_SPEAKER_FILTER && resultCode == Activity.RESULT_OK && data != null) {
            // The filter screen returns the selected names as one string, which the presenter
            // applies.
            val selectedNames = data.getStringExtra(SpeakersFilterActivity.KEY_RESULT_DATA)!!
            presenter.applyFilter(selectedNames)
        }
    }

    override fun onResume() {
        // Runs before super.onResume; the flag is per fragment instance, so only its first resume
        // skips init.
        if (isFirstLaunch) {
            isFirstLaunch = false
        } else {
            presenter.init()
        }
        super.onResume()
    }

    override fun onDestroy() {
        // The presenter is released before the fragment's own teardown.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun goToSpeakerDetailsScreen(speaker: Facilitator) {
        openScreen(SpeakerDetailsFragment.newInstance(speaker), REQUEST_CODE_SPEAKER_UPDATE)
    }

    override fun goToCreateSpeakerScreen() {
        // The new speaker comes back in onActivityResult under REQUEST_CODE_SPEAKER_CREATE.
        startActivityForResult(SpeakerCreateEditActivity.startForCreateIntent(requireActivity()), REQUEST_CODE_SPEAKER_CREATE)
    }

    override fun goToFilterActivity(namesList: ArrayList<String>, itemsCount: Int, searchQuery: String) {
        // Forwards the current names, item count and search query to the filter screen.
        startActivityForResult(SpeakersFilterActivity.getStarterIntent(requireActivity(), namesList, itemsCount, searchQuery), REQUEST_CODE_SPEAKER_FILTER)
    }

    override fun showAdminMenu() {
        // For admins, both the toolbar add item and the empty-state action lead to
        // addSpeakerButtonClicked.
        binding.includeAppBar.toolbar.inflateMenu(R.menu.speakers_menu_admin)
        binding.speakersEmptyView.setAction(R.string.speakers_empty_action_text)
        binding.speakersEmptyView.setActionColor(appearance.mainColor)
        binding.speakersEmptyView.setOnActionClickListener { presenter.addSpeakerButtonClicked() }
    }

    override fun showSpeakersList(list: List<Facilitator>) {
        // A new adapter is built on each call; item clicks go back to the presenter, which decides
        // whether to call goToSpeakerDetailsScreen.
        val adapter = SpeakersAdapter(list, appearance.mainColor, object : SpeakerItemClickListener {
            override fun onSpeakerItemClicked(speakerItem: Facilitator) {
                presenter.speakerItemClicked(speakerItem)
            }
        })
        binding.speakersList.adapter = adapter

        // Exactly one of the list and the empty view is visible; showEmptyState does the reverse.
        binding.speakersEmptyView.visibility = View.GONE
        binding.speakersList.visibility = View.VISIBLE
    }

    override fun showEmptyState() {
        binding.speakersList.visibility = View.GONE
        binding.speakersEmptyView.visibility = View.VISIBLE
    }

    override fun showProgress() {
        // A shimmer placeholder stands in for the list while loading; hideProgress stops the
        // animation before hiding it.
        binding.speakersFakeContent.visibility = View.VISIBLE
        binding.speakersFakeContent.startShimmerAnimation()
    }

    override fun hideProgress() {
        binding.speakersFakeContent.stopShimmerAnimation()
        binding.speakersFakeContent.visibility = View.GONE
    }

    override fun openFullScreen(iconPath: String?, view: View) {
        // If navigator is null, the safe call does nothing.
        this.navigator?.openFullScreenImage(iconPath, view)
    }

    companion object {
        /**
         * Distinct codes keep the three results apart in onActivityResult: for example, code 22
         * with RESULT_OK goes to updateSpeakerInList.
         */
        private const val REQUEST_CODE_SPEAKER_CREATE = 11

        private const val REQUEST_CODE_SPEAKER_UPDATE = 22

        private const val REQUEST_CODE_SPEAKER_FILTER = 55
    }
}
