/*
 * Shows a team's profile screen as a fragment that also serves as the view for
 * CompeteTeamDetailsPresenter. User actions go to the presenter: toolbar options, back, the join
 * button, member taps, icon and motto taps, and photo choices. The presenter answers through the
 * CompeteTeamDetailsView methods to fill in the screen or to navigate. The team comes from the
 * fragment arguments written by newInstance and is handed to the presenter each time the view is
 * created. Everything displayed lives in the nested TeamDetailsAdapter, where setting a property
 * refreshes the matching rows, so the presenter can push fields in any order.
 */
package com.solviria.eventsthatflow.ui.component.compete.teams

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo
import com.miguelbcr.ui.rx_paparazzo2.entities.size.CustomMaxSize
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.databinding.ActivityCompeteTeamDetailsBinding
import com.solviria.eventsthatflow.domain.model.User
import com.solviria.eventsthatflow.domain.model.compete.team.CompeteTeam
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.common.WellDoneFragment
import com.solviria.eventsthatflow.ui.component.compete.teams.model.TeamUserStatus
import com.solviria.eventsthatflow.ui.component.compete.teams.presenter.CompeteTeamDetailsPresenter
import com.solviria.eventsthatflow.ui.component.compete.teams.view.CompeteTeamDetailsView
import com.solviria.eventsthatflow.ui.component.newteam.MemberVH
import com.solviria.eventsthatflow.ui.component.newteam.TeamLeaderVH
import com.solviria.eventsthatflow.ui.component.profile.ProfileFragment
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.widget.BezelImageView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.bottomDialog
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.toast
import com.yalantis.ucrop.UCrop
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class CompeteTeamDetailsFragment : MainNavigationFragment(), CompeteTeamDetailsView {

    /**
     * Created lazily on first access, which happens inside onCreateView; it holds this fragment as
     * its view, so every presenter callback lands in the methods below.
     */
    private val presenter: CompeteTeamDetailsPresenter by lazy {
        CompeteTeamDetailsPresenter(this)
    }

    /**
     * Lazy, so appearance.mainColor is read only when the view is first built; the same adapter
     * instance is reused if the view is created again.
     */
    private val adapter: TeamDetailsAdapter by lazy {
        TeamDetailsAdapter(appearance.mainColor)
    }

    /**
     * The order matters because showPhotoDialog maps the tapped position back into this list:
     * position 0 is take photo and position 1 is choose existing.
     */
    private val photoDialogItemsRes: List<Int> = listOf(
            R.string.take_photo,
            R.string.choose_existing
    )

    /**
     * Lazy because requireActivity and resources need an attached fragment; the first photo action
     * builds it, and the camera and gallery paths then share the same square crop and maximum
     * size.
     */
    private val imageBuilder: RxPaparazzo.SingleSelectionBuilder<Activity> by lazy {
        RxPaparazzo.single<Activity>(requireActivity())
                .crop(UCrop.Options().apply {
                    withAspectRatio(1f, 1f)
                })
                .size(CustomMaxSize(resources.getDimensionPixelOffset(R.dimen.take_photo_default_size)))
    }

    override fun getNavDrawerItem(): String = "COMPETE_TEAMS"

    /**
     * Assigned in onCreateView; any view method the presenter calls before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityCompeteTeamDetailsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_compete_team_details, container,
                false)

        binding.includeAppBar.appBar.setBackgroundColor(appearance.mainColor)

        // Only the options item is handled, and that item exists only after showOptionsMenu has
        // inflated the options menu.
        binding.includeAppBar.toolbar.setOnToolbarMenuItemSelectedListener { _, item ->
            if (item.itemId == R.id.options_menu_item) {
                presenter.onOptionsClick()
            }
        }

        binding.includeAppBar.toolbar.showArrow(true)
        binding.includeAppBar.toolbar.setNavigationOnClickListener {
            // The toolbar arrow follows the same presenter path as a system back press.
            onBackPressed()
        }

        // If the team argument is missing, prepareView is skipped and the adapter keeps its empty
        // defaults.
        arguments?.getParcelable<CompeteTeam>(EXTRA_COMPETE_TEAM)?.let {
            presenter.prepareView(it)
        }

        binding.includeAppBar.toolbar.title = getString(R.string.compete_team_details_team_profile)

        binding.recyclerViewCompeteTeamDetails.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewCompeteTeamDetails.adapter = adapter

        // The same callback is passed to the leader row and the member rows; the member rows feed
        // it member.id.
        adapter.memberClickListener = { presenter.onTeamMemberClicked(it) }

        binding.llJoinTeam.setBackgroundColor(appearance.mainColor)
        binding.llJoinTeam.setOnClickListener {
            presenter.onJoinTeamClick()
        }

        return binding.root
    }

    override fun onDestroy() {
        // The presenter is released before the fragment's own teardown runs.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only successful results for the edit request code are handled; cancelled edits change
        // nothing.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_TEAM_EDIT -> {
                    // The as? cast turns a missing extra, or one of another type, into null, and
                    // then the presenter is not told of any edit.
                    val team = data?.getParcelableExtra<Parcelable>("com.solviria.eventsthatflow.RESULT_EXTRA_NEW_COMPETE_TEAM") as? CompeteTeam
                    team?.let {
                        presenter.onTeamEdited(it)
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun showOptionsMenu() {
        binding.includeAppBar.toolbar.inflateMenu(R.menu.options)
    }

    override fun showLoading(enabled: Boolean) {
        binding.appProgressBarCompeteTeamDetails.show(enabled)
    }

    /**
     * Items are added in a fixed order, edit before leave, so with both flags set position 0 is
     * edit and 1 is leave; the callback looks up the tapped position in this same list instead of
     * trusting a fixed index.
     */
    override fun showOptionsDialog(editOptionEnabled: Boolean, joinOptionEnabled: Boolean, leaveOptionEnabled: Boolean) {
        val items = mutableListOf<Int>()
        if (editOptionEnabled) {
            items.add(R.string.compete_team_edit_team)
        }
        if (leaveOptionEnabled) {
            items.add(R.string.compete_team_details_leave_team)
        }
        bottomDialog(items) {
            when (items[it]) {
                R.string.compete_team_edit_team -> presenter.onEditTeamClick()
                R.string.compete_team_details_leave_team -> presenter.onLeaveTeamClick()
                else -> {
                }
            }
        }
    }

    override fun showPhotoDialog() {
        bottomDialog(photoDialogItemsRes) {
            when (photoDialogItemsRes[it]) {
                R.string.take_photo -> presenter.onTakePhotoClick()
                R.string.choose_existing -> presenter.onChooseExistingClick()
            }
        }
    }

    override fun showCompeteTeamName(teamName: String) {
        adapter.teamName = teamName
    }

    override fun showCompeteTeamMembersCount(membersCount: Int) {
        // The count is formatted into the plural-free pattern string, for example 4 members gives
        // the pattern filled with 4.
        adapter.teamCountLabel = getString(R.string.list_item_teams_members_pattern, membersCount)
    }

    /**
     * Two header fields are set, so the header row is refreshed twice; the initials feed the
     * placeholder drawable that TeamHeaderVH shows while the icon path loads.
     */
    override fun showCompeteTeamIcon(iconPath: String?, teamInitials: String) {
        adapter.teamInitials = teamInitials
        adapter.teamIconPath = iconPath
    }

    override fun showCompeteTeamMotto(motto: String?) {
        adapter.teamMotto = motto
        // The add-motto listener is set here as well, so a later enableAddTeamMotto(false) is what
        // removes it.
        adapter.addMottoListener = { presenter.onAddTeamMottoClick() }
    }

    override fun showNoMotto() {

    }

    /**
     * With a null listener MottoVH shows the no-motto text for a blank motto instead of the add
     * prompt.
     */
    override fun enableAddTeamMotto(enabled: Boolean) {
        if (enabled) {
            adapter.addMottoListener = { presenter.onAddTeamMottoClick() }
        } else {
            adapter.addMottoListener = null
        }
    }

    /**
     * A null listener leaves the header icon without a click handler, because TeamHeaderVH clears
     * it on bind.
     */
    override fun enableTeamIconChange(enabled: Boolean) {
        if (enabled) {
            adapter.iconClickListener = { presenter.onTeamIconClick() }
        } else {
            adapter.iconClickListener = null
        }
    }

    override fun teamMemberClicked(id: Long) {
        // Opens the tapped user's profile in compete mode.
        openScreen(ProfileFragment.newInstance(isCompete = true, profileId = id))
    }

    override fun showMembers(members: List<User>) {
        adapter.members = members
    }

    override fun showTeamLeader(responsibleUser: User?) {
        adapter.teamLeader = responsibleUser
    }

    /**
     * One dialog serves both joining and leaving, with only the subtitle differing; if
     * fragmentManager is null, nothing is shown.
     */
    override fun showWellDoneMessage(userJoined: Boolean) {
        val message = if (userJoined) {
            getString(R.string.compete_team_details_you_joined_team_message)
        } else {
            getString(R.string.compete_team_details_you_left_team_message)
        }
        fragmentManager?.let {
            WellDoneFragment().also {
                it.color = appearance.mainColor
                it.autocancelActivity = false
                it.subtitle = message
            }.show(it, "show_leave_well_done")
        }
    }

    override fun choosePhotoFromGallery() {
        // The subscription is kept in disposer, so it is not left running on its own.
        val imageDisposable = imageBuilder
                .usingGallery()
                .doOnNext {
                    // For result codes 2 or 3 the presenter is told the pick failed; doOnNext does
                    // not filter, so the same item still continues to map and onNext.
                    if (it.resultCode() == 2
                            || it.resultCode() == 3) {
                        presenter.onPhotoFromGalleryFailed()
                    }
                }
                .map { fileData -> fileData.data() }
                .subscribeBy(onError = { L.e(it) }, onNext = { presenter.onPhotoChosen(it.file.path) })
        disposer += imageDisposable
    }

    /**
     * Same flow as choosePhotoFromGallery, but it uses the camera and reports failures through
     * onTakePhotoFailed.
     */
    override fun takePhoto() {
        val imageDisposable = imageBuilder
                .usingCamera()
                .doOnNext {
                    if (it.resultCode() == 2
                            || it.resultCode() == 3) {
                        presenter.onTakePhotoFailed()
                    }
                }
                .map { fileData -> fileData.data() }
                .subscribeBy(onError = { L.e(it) }, onNext = { presenter.onPhotoChosen(it.file.path) })
        disposer += imageDisposable
    }

    override fun showTakePhotoError() {
        toast(R.string.all_take_photo_failed_no_access_storage_permission).show()
    }

    override fun goToEditTeam(team: CompeteTeam, teamUserStatus: TeamUserStatus) {
        // The edited team comes back through onActivityResult under REQUEST_CODE_TEAM_EDIT.
        startActivityForResult(CompeteNewTeamActivity.getIntent(requireActivity(), team, teamUserStatus),
                REQUEST_CODE_TEAM_EDIT)
    }

    override fun finish(team: CompeteTeam?) {
        // Before closing, every CompeteTeamsAllFragment held by the same fragment manager gets
        // onReload, so that list can refresh after a join, leave or edit.
        fragmentManager?.let {
            it.fragments.forEach {
                if (it is CompeteTeamsAllFragment) {
                    it.onReload()
                }
            }
        }
        closeFragment()
    }

    override fun toogleVisibilityJoinTeamButton() {
        // Flips between visible and gone; any state other than VISIBLE, including INVISIBLE, leads
        // to show.
        if (binding.llJoinTeam.visibility == View.VISIBLE) {
            binding.llJoinTeam.gone()
        } else {
            binding.llJoinTeam.show()
        }
    }

    /**
     * Rows are laid out with fixed rows first. With a leader: header at 0, motto at 1, leader
     * label at 2, leader at 3, members label at 4, and members from 5. Without a leader: header
     * and motto, then the members label at 2 and members from 3. sectionColor tints the
     * placeholders and member rows.
     */
    class TeamDetailsAdapter(var sectionColor: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var teamIconPath: String? = null
            set(value) {
                field = value
                // Each header setter refreshes only row 0, so pushing several header fields
                // rebinds that row several times.
                notifyItemChanged(TEAM_HEADER_INDEX)
            }

        var teamName: String = ""
            set(value) {
                field = value
                notifyItemChanged(TEAM_HEADER_INDEX)
            }

        var teamInitials: String = ""
            set(value) {
                field = value
                notifyItemChanged(TEAM_HEADER_INDEX)
            }

        var teamCountLabel: String = ""
            set(value) {
                field = value
                notifyItemChanged(TEAM_HEADER_INDEX)
            }

        var teamMotto: String? = null
            set(value) {
                field = value
                // The motto is always row 1, whatever the leader state, so only that row is
                // refreshed.
                notifyItemChanged(TEAM_MOTTO_INDEX)
            }

        /**
         * Adding or removing the leader shifts every later row by two, so the whole list is
         * refreshed.
         */
        var teamLeader: User? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        var members: List<User> = emptyList()
            set(value) {
                // The member count changes the item count, so the whole list is refreshed.
                field = value
                notifyDataSetChanged()
            }

        /**
         * No refresh on change; rows read this listener only when they bind, so a new value
         * reaches only rows bound afterwards.
         */
        var memberClickListener: ((Long) -> Unit)? = null

        var iconClickListener: (() -> Unit)? = null
            set(value) {
                field = value
                // Refreshes the header so TeamHeaderVH can attach or clear the icon click handler.
                notifyItemChanged(TEAM_HEADER_INDEX)
            }

        var addMottoListener: (() -> Unit)? = null
            set(value) {
                field = value
                notifyItemChanged(TEAM_MOTTO_INDEX)
            }

        // Without a team leader the leader label and leader rows are left out
        private val secondaryItemsCount: Int
            get() {
                // For example, 5 with a leader and 5 - 2 = 3 without one.
                var result = SECONDARY_ITEMS_COUNT
                if (teamLeader == null) {
                    result -= 2
                }
                return result
            }

        /**
         * -1 never equals an adapter position, so without a leader these branches of
         * getItemViewType never match.
         */
        private val leaderLabelIndex: Int
            get() = if (teamLeader != null) TEAM_LEADER_LABEL else -1

        private val leaderIndex: Int
            get() = if (teamLeader != null) TEAM_LEADER else -1

        /**
         * Without a leader the members label moves to position 2, which shares its value with
         * TEAM_LEADER_LABEL.
         */
        private val memberLabelIndex: Int
            get() = if (teamLeader != null) TEAM_MEMBERS_LABEL else TEAM_LEADER_LABEL

        /**
         * With a leader, position 6 gives 6 - 5 = member 1; without one, position 3 gives 3 - 3 =
         * member 0.
         */
        private fun getMemberItemIndex(absolutePos: Int): Int {
            return absolutePos - secondaryItemsCount
        }

        /**
         * The when branches are checked in order and the first match wins; positions past the
         * fixed rows fall through to TEAM_MEMBER.
         */
        override fun getItemViewType(position: Int): Int = when (position) {
            TEAM_HEADER_INDEX -> TEAM_HEADER
            TEAM_MOTTO_INDEX -> TEAM_MOTTO
            leaderLabelIndex -> TEAM_LEADER_LABEL
            leaderIndex -> TEAM_LEADER
            memberLabelIndex -> TEAM_MEMBERS_LABEL
            else -> TEAM_MEMBER
        }

        /**
         * For example, a leader and 3 members give 5 + 3 = 8 rows; no leader and no members still
         * give 3 rows.
         */
        override fun getItemCount(): Int {
            return secondaryItemsCount + members.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                TEAM_HEADER -> TeamHeaderVH(parent.inflateView(R.layout.list_item_compete_team_details_header))
                TEAM_MOTTO -> MottoVH(parent.inflateView(R.layout.list_item_compete_team_details_moto))
                TEAM_LEADER_LABEL -> TeamLeaderLabelVH(parent.inflateView(R.layout.list_item_compete_team_details_leader_label))
                TEAM_LEADER -> TeamLeaderVH(parent.inflateView(R.layout.list_item_team_details_member))
                TEAM_MEMBERS_LABEL -> TeamMemberLabelVH(parent.inflateView(R.layout.list_item_compete_team_details_member_label))
                TEAM_MEMBER -> MemberVH(parent.inflateView(R.layout.list_item_team_details_member))
                else -> throw IllegalArgumentException()
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is TeamHeaderVH -> {
                    // The placeholder is rebuilt on every bind, so it always uses the current
                    // initials and section color.
                    val namePlaceHolder = DefaultAvatarDrawable(holder.itemView.resources.getDimension(R.dimen.default_avatar_border_size),
                            holder.itemView.resources.getDimension(R.dimen.default_avatar_big_text_size),
                            sectionColor,
                            teamInitials)
                    holder.bind(teamIconPath, teamName, teamCountLabel, namePlaceHolder, iconClickListener)
                }
                is MottoVH -> {
                    holder.bind(teamMotto, addMottoListener)
                }
                is TeamLeaderLabelVH -> {
                    // The leader label's content is shown only while a leader is set.
                    holder.bind(teamLeader != null)
                }
                is TeamLeaderVH -> {
                    // Reached only when a leader is set, since the leader row exists only then.
                    holder.bind(teamLeader, memberClickListener, sectionColor)
                }
                is MemberVH -> {
                    // A member whose fullName is null throws NullPointerException at this point.
                    val member = members[getMemberItemIndex(position)]
                    holder.bind(member.iconPath, member.fullName!!,
                            member.position, member.company,
                            DefaultAvatarDrawable.create(sectionColor, member.firstName, member.lastName),
                            memberClickListener, member.id, sectionColor)
                }
                is TeamMemberLabelVH -> {
                    // The members label is hidden while the member list is empty.
                    if (members.isEmpty()) {
                        holder.itemView.gone()
                    }
                }
            }
        }

        class TeamHeaderVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

            private val iconView: BezelImageView = itemView.findViewById(R.id.bezelImageView_item_compete_team_large_icon)
            private val nameLabelView: TextView = itemView.findViewById(R.id.textView_item_compete_team_large_name)
            private val membersCountLabelView: TextView = itemView.findViewById(R.id.textView_item_compete_team_large_size)

            fun bind(iconPath: String?,
                     name: String,
                     membersCountLabel: String,
                     defaultIconDrawable: Drawable? = null,
                     iconClickListener: (() -> Unit)? = null) {
                // The handler is cleared explicitly, so an earlier handler does not stay after
                // enableTeamIconChange(false).
                if (iconClickListener != null) {
                    iconView.setOnClickListener { iconClickListener() }
                } else {
                    iconView.setOnClickListener(null)
                }
                nameLabelView.text = name
                membersCountLabelView.text = membersCountLabel
                // Glide loads the icon path into the bezel view and shows the initials drawable as
                // a placeholder.
                GlideApp.with(itemView.context)
                        .load(iconPath)
                        .placeholder(defaultIconDrawable)
                        .into(iconView)
            }
        }

        class MottoVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

            private val container: FrameLayout = itemView.findViewById(R.id.frameLayout_item_compete_team_details_motto_container)
            private val addMottoView: TextView = itemView.findViewById(R.id.textView_item_compete_team_details_motto_add)
            private val mottoLabel: TextView = itemView.findViewById(R.id.textView_item_compete_team_details_motto_content)

            /**
             * There are three outcomes: a non-blank motto shows its text; a blank one with a
             * listener shows the add prompt; a blank one without a listener shows the no-motto
             * string.
             */
            fun bind(motto: String?, addMottoListener: (() -> Unit)? = null) {
                if (addMottoListener != null) {
                    addMottoView.setOnClickListener { addMottoListener() }
                }
                if (motto != null && !motto.isBlank()) {
                    mottoLabel.show()
                    mottoLabel.text = motto
                    addMottoView.gone()
                } else {
                    if (addMottoListener != null) {
                        addMottoView.show()
                        mottoLabel.gone()
                    } else {
                        addMottoView.gone()
                        mottoLabel.show()
                        mottoLabel.text = itemView.context.getString(R.string.compete_team_details_no_motto)
                    }
                }
            }
        }

        class TeamMemberLabelVH(itemView: View) : RecyclerView.ViewHolder(itemView)

        class TeamLeaderLabelVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

            private val main: View = itemView.findViewById(R.id.main)

            fun bind(isLeaderSelected: Boolean) {
                // Called with whether a leader is set, which drives the label's inner view.
                main.show(isLeaderSelected)
            }
        }

        companion object {

            /**
             * The five fixed rows shown when a leader is present: header, motto, leader label,
             * leader and members label.
             */
            const val SECONDARY_ITEMS_COUNT = 5

            private const val TEAM_HEADER_INDEX = 0
            private const val TEAM_MOTTO_INDEX = 1

            /**
             * The values 2, 3 and 4 are both view types and, with a leader, row positions in
             * getItemViewType, so changing them also moves those rows.
             */
            const val TEAM_HEADER = 0
            const val TEAM_MOTTO = 1
            const val TEAM_LEADER_LABEL = 2
            const val TEAM_LEADER = 3
            const val TEAM_MEMBERS_LABEL = 4
            const val TEAM_MEMBER = 5
        }
    }

    companion object {

        /**
         * Stores the team under EXTRA_COMPETE_TEAM, which onCreateView reads back to start the
         * presenter.
         */
        fun newInstance(team: CompeteTeam): CompeteTeamDetailsFragment {
            val fragment = CompeteTeamDetailsFragment()
            val args = Bundle()
            args.putParcelable(EXTRA_COMPETE_TEAM, team)
            fragment.arguments = args
            return fragment
        }

        const val EXTRA_COMPETE_TEAM = "com.solviria.eventsthatflow.EXTRA_COMPETE_TEAM"

        /**
         * Matched in onActivityResult to pick out results from the edit activity.
         */
        private const val REQUEST_CODE_TEAM_EDIT = 1

        const val RESULT_EXTRA_COMPETE_TEAM = "com.solviria.eventsthatflow.RESULT_EXTRA_COMPETE_TEAM"
    }

}
