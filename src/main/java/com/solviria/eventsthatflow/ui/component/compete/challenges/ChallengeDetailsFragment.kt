/*
 * Shows one competition challenge with its image, its title, HTML description and points info, an
 * optional leaderboard and an action button. onCreateView binds the views, tints them with the
 * appearance colour and hands the challenge from the arguments to ChallengeDetailsPresenter. The
 * presenter is built with this fragment as its view, and prepareView starts the
 * ChallengeDetailsView callbacks implemented below. Leaderboard rows are sorted here before they
 * go to adapters borrowed from the leaderboard screens. Taps lead to other screens through
 * openScreen, or through a deep link on the navigator.
 */
package com.solviria.eventsthatflow.ui.component.compete.challenges

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.AppBarStateChangeListener
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardInfo
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardTeamRating
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardTeams
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardUserRating
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardUsers
import com.solviria.eventsthatflow.ui.component.compete.CompetePointsFragment
import com.solviria.eventsthatflow.ui.component.compete.challenges.presenter.ChallengeDetailsPresenter
import com.solviria.eventsthatflow.ui.component.compete.challenges.view.ChallengeDetailsView
import com.solviria.eventsthatflow.ui.component.compete.leaderboard.LeaderboardTeamDetailsFragment
import com.solviria.eventsthatflow.ui.component.compete.leaderboard.LeaderboardTeamsFragment
import com.solviria.eventsthatflow.ui.component.compete.leaderboard.LeaderboardUsersFragment
import com.solviria.eventsthatflow.ui.component.compete.leaderboard.LeaderboardViewFullFragment
import com.solviria.eventsthatflow.ui.component.profile.ProfileFragment
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.widget.AppProgressBar
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.utils.extention.getDip
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.setVisibleOrGone
import com.solviria.eventsthatflow.utils.extention.show

import org.joda.time.DateTime

class ChallengeDetailsFragment : MainNavigationFragment(), ChallengeDetailsView {

    companion object {

        /**
         * The relative href resolves against the assets base URL that both WebViews pass to
         * loadDataWithBaseURL, so style.css must sit in the app's assets folder.
         */
        const val STYLE_HEAD = "<link rel=\"stylesheet\" type=\"text/css\" href=\"style.css\" />"
        /**
         * Appended after the HTML content. It styles links and sets the body font from a font file
         * under assets/fonts, which also resolves against the assets base URL.
         */
        const val STYLE_TO_APPLY_TO_LINK = "<style>a{color:#63C29E; text-decoration:underline} " +
                "@font-face { font-family: 'gotham_rounded_light';src: url('fonts/gotham_rounded_light.otf'); } " +
                "body {font-family: 'gotham_rounded_light';}</style>"

        /**
         * Stores the challenge as a Parcelable under EXTRA_CHALLENGE. onCreateView reads it back
         * with !!, so an instance built without this factory crashes when its view is created.
         */
        fun newInstance(challenge: ScoreboardInfo): ChallengeDetailsFragment {
            return ChallengeDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_CHALLENGE, challenge)
                }
            }
        }

        const val EXTRA_CHALLENGE = "com.solviria.eventsthatflow.EXTRA_CHALLENGE"
    }

    override fun getNavDrawerItem(): String {
        return "COMPETE_COMPETITIONS"
    }

    /**
     * Every lateinit view below is set in assignViews, so reading one before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var collapsingToolbarLayout: CollapsingToolbarLayout
    private lateinit var appBarLayout: AppBarLayout
    private lateinit var challengeImageView: ImageView
    private lateinit var nameView: TextView
    private lateinit var descriptionLabelView: TextView
    private lateinit var descriptionWebView: WebView
    private lateinit var detailsWebView: WebView
    private lateinit var howEarnPointsLabelView: TextView
    private lateinit var leaderboardView: FrameLayout
    private lateinit var leaderboardRV: RecyclerView
    private lateinit var viewFullLeaderboardView: TextView
    private lateinit var progressBar: AppProgressBar
    private lateinit var actionButton: ViewGroup
    private lateinit var actionButtonTitle: TextView
    private lateinit var actionButtonSubTitle: TextView
    private lateinit var mainContainer: LinearLayout
    private lateinit var toolbar: AppToolbar
    private lateinit var leaderboardLabel: TextView

    /**
     * Lazy, so the presenter is created on first use, normally in onCreateView when the challenge
     * is assigned to it.
     */
    private val presenter: ChallengeDetailsPresenter by lazy { ChallengeDetailsPresenter(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activity_challenge_details, container, false).apply {
            // This must run first, because every later step reads the lateinit view fields.
            assignViews(this)
            setNavigationClick(toolbar)
            toolbar.hideTitle(true)
            toolbar.showArrow()
            val toolbarHeight = toolbar.height
            appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener(toolbarHeight) {
                override fun onStateChanged(appBarLayout: AppBarLayout, state: Int) {
                    // Shows the title only once the bar has collapsed and hides it again when the
                    // bar scrolls back out. Any other state leaves the title as it is.
                    when (state) {
                        AppBarStateChangeListener.COLLAPSED -> {
                            toolbar.setDisplayShowTitleEnabled(true)
                            toolbar.hideTitle(false)
                        }
                        AppBarStateChangeListener.OUR_OF_TOOLBAR -> {
                            toolbar.hideTitle(true)
                        }
                    }
                }
            })
            // The tint is applied before the presenter runs, so views the presenter reveals
            // already carry the main colour. The challenge must be set before prepareView, which
            // works from it.
            applyAppearance()
            presenter.challenge = arguments!!.getParcelable(EXTRA_CHALLENGE)!!
            presenter.prepareView()
        }
    }

    private fun assignViews(view: View) = with (view) {
        collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar)
        appBarLayout = findViewById(R.id.app_bar_layout)
        challengeImageView = findViewById(R.id.imageView_challenge_image)
        nameView = findViewById(R.id.textView_challenge_details_name)
        descriptionLabelView = findViewById(R.id.textView_challenge_details_description_label)
        descriptionWebView = findViewById(R.id.webView_challenge_details_description)
        detailsWebView = findViewById(R.id.webView_challenge_details_info)
        howEarnPointsLabelView = findViewById(R.id.textView_challenge_detail_how_earn_points_label)
        leaderboardView = findViewById(R.id.frameLayout_challenge_details_leaderboard)
        leaderboardRV = findViewById(R.id.recyclerView_challenge_details_leaderboard)
        viewFullLeaderboardView = findViewById(R.id.textView_challenge_details_view_leaderboard)
        progressBar = findViewById(R.id.bpProgressBar_challenge_details_leaderboard_loading)
        mainContainer = findViewById(R.id.linearLayout_challenge_mainContent)
        actionButton = findViewById(R.id.linearLayout_challenge_actionButton)
        actionButtonTitle = findViewById(R.id.textView_challenge_actionButtonTitle)
        actionButtonSubTitle = findViewById(R.id.textView_challenge_actionButtonSubTitle)
        toolbar = findViewById(R.id.toolbar)
        leaderboardLabel = findViewById(R.id.tv_leaderboard_label)
    }

    override fun onDestroy() {
        // The presenter is told first, while the fragment's own teardown has not run yet.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun showChallengeImage(imageUrl: String?) {
        Glide.with(this).load(imageUrl).into(challengeImageView)
    }

    override fun showChallengeTitle(title: String) {
        toolbar.title = title
        nameView.text = title
    }

    /**
     * When the text is null or blank, the label and the WebView are hidden. Otherwise the HTML is
     * wrapped as STYLE_HEAD + description + style block and loaded with the assets base URL, so
     * the relative stylesheet and font paths resolve.
     */
    override fun showChallengeDescription(description: String?) {
        if (description.isNullOrBlank()) {
            descriptionLabelView.show(false)
            descriptionWebView.show(false)
        } else {
            descriptionLabelView.show()
            descriptionWebView.loadDataWithBaseURL("file:///android_asset/", "$STYLE_HEAD$description$STYLE_TO_APPLY_TO_LINK",
                "text/html; charset=utf-8", "utf-8", null
            )
        }
    }

    /**
     * Same handling as the description, but applied to the points-info label and WebView.
     */
    override fun showChallengeInfo(info: String?) {
        if (info.isNullOrBlank()) {
            howEarnPointsLabelView.show(false)
            detailsWebView.show(false)
        } else {
            howEarnPointsLabelView.show()
            detailsWebView.loadDataWithBaseURL("file:///android_asset/", "$STYLE_HEAD$info$STYLE_TO_APPLY_TO_LINK",
                "text/html; charset=utf-8", "utf-8", null
            )
        }
    }

    /**
     * Rows are sorted by score, highest first. Ties are ordered by the first run of digits in the
     * user's full name, read as an integer, and a name with no digits counts as 0. For example,
     * with equal scores "Player 12", "Player 3" and "Alex" sort as Alex (0), Player 3, Player 12.
     */
    override fun showUsersLeaderboard(leaderboardId: Long, leaderboardItems: List<ScoreboardUserRating>) {
        val pattern = Regex("\\d+")
        leaderboardRV.adapter =
            LeaderboardUsersFragment.LeaderboardUsersListAdapter(
                leaderboardItems.sortedWith(compareByDescending<ScoreboardUserRating> { it.score }.thenBy { pattern.find(it.user.fullName as CharSequence)?.value?.toInt() ?: 0 }),
                itemClickListener = itemClickListener,
                color = appearance.mainColor
            )
    }

    /**
     * Uses the same ordering as the user list, keyed on the team name. A tapped team opens its
     * details screen with this leaderboard id, the team version id, the name, the rank and the
     * score.
     */
    override fun showTeamsLeaderboard(leaderboardId: Long, leaderboardItems: List<ScoreboardTeamRating>) {
        val pattern = Regex("\\d+")
        leaderboardRV.adapter =
            LeaderboardTeamsFragment.LeaderboardTeamsListAdapter(
                leaderboardItems
                    .sortedWith(compareByDescending<ScoreboardTeamRating> { it.score }.thenBy { pattern.find(it.team.name)?.value?.toInt() ?: 0 }),
                itemClickListener = { _, item ->
                    openScreen(
                        LeaderboardTeamDetailsFragment.newInstance(leaderboardId, item.team.teamVersionId, item.team.name,
                            item.rank, item.score))
                },
                color = appearance.mainColor
            )
    }

    override fun showLeaderboardLoading(isLoading: Boolean) {
        progressBar.show(isLoading)
    }

    override fun showViewLeaderboardLabel(show: Boolean) {
        viewFullLeaderboardView.show(show)
    }

    /**
     * The two overloads differ only in leaderboard type, and each opens the full leaderboard for
     * users or for teams.
     */
    override fun viewFullLeaderboard(challengeName: String, leaderboard: ScoreboardUsers) {
        openScreen(LeaderboardViewFullFragment.newInstance(challengeName, leaderboard))
    }

    override fun viewFullLeaderboard(challengeName: String, leaderboard: ScoreboardTeams) {
        openScreen(LeaderboardViewFullFragment.newInstance(challengeName, leaderboard))
    }

    /**
     * Shows the button and adds 60 dp to the current bottom padding, so the end of the content can
     * scroll clear of the button. The amount is added to the existing padding, so repeated calls
     * pile up.
     */
    override fun showActionButton(buttonText: String, isActive: Boolean, activeDate: DateTime?) {
        actionButton.show()
        mainContainer.setPadding(mainContainer.paddingLeft, mainContainer.paddingTop, mainContainer.paddingRight,
            mainContainer.paddingBottom + getDip(60))
        // An active button shows the given text, hides the subtitle, sends clicks to the presenter
        // and uses the main colour. A locked button sets no click listener, uses a grey background
        // and needs a non-null activeDate, which is formatted as month/day/year with a 12-hour
        // clock and an AM/PM marker.
        if (isActive) {
            actionButtonTitle.text = buttonText
            actionButtonSubTitle.gone()
            actionButton.setOnClickListener { presenter.onActionButtonClicked() }
            actionButton.setBackgroundColor(appearance.mainColor)
        } else {
            actionButtonTitle.text = "CHALLENGE LOCKED"
            actionButtonSubTitle.text = "Available ${activeDate!!.toString("MM/dd/yyyy @ hh:mm aa")}"
            actionButtonSubTitle.show()
            actionButton.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.greyish_brown))
        }
    }

    override fun goToScreen(deepLink: String) {
        // With no navigator attached the call does nothing.
        navigator?.executeDeepLink(deepLink)
    }

    /**
     * The label, the list container and the view-full link always switch together, between visible
     * and gone.
     */
    override fun toggleLeaderboardVisibility(isVisible: Boolean) {
        leaderboardLabel.setVisibleOrGone(isVisible)
        leaderboardView.setVisibleOrGone(isVisible)
        viewFullLeaderboardView.setVisibleOrGone(isVisible)
    }

    /**
     * The fetch is requested before the layout manager is attached. Turning off nested scrolling
     * leaves scrolling to the surrounding container instead of the list.
     */
    override fun setupLeaderboard() {
        presenter.fetchLeaderboard()
        leaderboardRV.layoutManager = LinearLayoutManager(requireContext())
        leaderboardRV.isNestedScrollingEnabled = false
        viewFullLeaderboardView.setOnClickListener { presenter.onViewFullLeaderboardClick() }
    }

    /**
     * A row with a non-blank detailsUrl opens the points screen with the main colour, the user's
     * first name and that URL. Any other row opens the user's profile in compete mode.
     */
    private val itemClickListener: (Int, ScoreboardUserRating) -> Unit = { _, user ->
        if (!user.detailsUrl.isNullOrBlank()) {
            openScreen(CompetePointsFragment.newInstance(appearance.mainColor, user.user.firstName, user.detailsUrl))
        } else {
            openScreen(ProfileFragment.newInstance(user.user.id, isCompete = true))
        }
    }

    /**
     * The action button's tint here applies only until showActionButton replaces its background
     * with a plain colour.
     */
    private fun applyAppearance() {
        appBarLayout.setBackgroundColor(appearance.mainColor)
        actionButton.background.setTint(appearance.mainColor)

        viewFullLeaderboardView.compoundDrawableTintList = ColorStateList.valueOf(appearance.mainColor)
        viewFullLeaderboardView.setTextColor(appearance.mainColor)

        collapsingToolbarLayout.background.setTint(appearance.mainColor)
        collapsingToolbarLayout.setContentScrimColor(appearance.mainColor)
        collapsingToolbarLayout.setStatusBarScrimColor(appearance.mainColor)
    }
}
