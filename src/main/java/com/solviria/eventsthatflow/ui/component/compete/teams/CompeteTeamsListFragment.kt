/*
 * Shows the teams handed in through the fragment arguments as a sorted, clickable list, and shows
 * an empty state otherwise. onViewCreated sets up the divider, the layout manager and the
 * empty-view icon style, gives the parcelled teams to the presenter, and only then calls
 * prepareView. The presenter holds this fragment as its CompeteTeamsListView, and showList,
 * showEmptyState and goToTeamDetails are the methods it can call back on. Row clicks go to
 * presenter.onTeamClick instead of opening the detail screen directly.
 */
package com.solviria.eventsthatflow.ui.component.compete.teams

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.domain.model.compete.team.CompeteTeam
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.component.compete.teams.presenter.CompeteTeamsListPresenter
import com.solviria.eventsthatflow.ui.component.compete.teams.view.CompeteTeamsListView
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.widget.BezelImageView
import com.solviria.eventsthatflow.ui.widget.EmptyView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.changeColorTo
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.show

class CompeteTeamsListFragment : MainNavigationFragment(),
    CompeteTeamsListView {

    companion object {
        private const val REQUEST_CODE_TEAM_VIEW = 1

        const val KEY_TEAMS = "com.solviria.eventsthatflow.KEY_TEAMS"

        /**
         * The list is copied into an ArrayList because putParcelableArrayList only accepts that
         * type; onViewCreated reads it back under KEY_TEAMS.
         */
        fun instantiate(teams: List<CompeteTeam>): CompeteTeamsListFragment {
            return CompeteTeamsListFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(KEY_TEAMS, ArrayList(teams))
                }
            }
        }
    }

    // region Views
    private val container: FrameLayout by lazy {
        // These lazy lookups call requireView, so they must first be used only after onCreateView
        // has returned a view; before that, requireView throws.
        requireView().findViewById<FrameLayout>(R.id.frameLayout_compete_teams_list_container)
    }
    private val competeTeamsRV: RecyclerView by lazy {
        requireView().findViewById<RecyclerView>(R.id.recyclerView_compete_teams_list)
    }
    private val emptyView: EmptyView by lazy {
        requireView().findViewById<EmptyView>(R.id.emptyView_compete_teams_list)
    }
    // endregion Views

    private val presenter: CompeteTeamsListPresenter by lazy {
        // The presenter is built on first access and gets this fragment as its view.
        CompeteTeamsListPresenter(this)
    }

    // region LifeCycle
    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If parent is null, no view is inflated and the fragment has no layout.
        return parent?.inflateView(R.layout.fragment_compete_teams_list)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a context, none of the list setup runs, including prepareView.
        context?.let { ctx ->
            with (ctx.getDrawable(R.drawable.divider_with_left_padding_69)) {
                if (this != null) {
                    // The divider is tinted with the current main color before it is attached, so
                    // it matches the row text and avatars.
                    changeColorTo(appearance.mainColor)

                    val dividerItemDecoration =
                        DividerItemDecoration(ctx, DividerItemDecoration.VERTICAL)
                    dividerItemDecoration.setDrawable(this)
                    competeTeamsRV.addItemDecoration(dividerItemDecoration)
                }
            }
            competeTeamsRV.layoutManager =
                LinearLayoutManager(ctx)
            // A monochrome empty-state icon is used whenever the appearance is not the default
            // color.
            emptyView.enableMonochromeIcon(!appearance.isDefaultColor)

            arguments?.let {
                // If the arguments or the list are missing, presenter.teams is left at whatever
                // value it already had.
                it.getParcelableArrayList<CompeteTeam>(KEY_TEAMS)?.also { teams ->
                    presenter.teams = teams
                }
            }
            // This must run after teams is assigned, so the presenter sees the parcelled list.
            presenter.prepareView()
        }
    }
    // endregion LifeCycle

    // region CompeteTeamsListView
    override fun showList(teams: List<CompeteTeam>) {
        // Matches the first run of digits in a name, for example "Team 12" gives 12. Names without
        // digits count as 0.
        val teamNumberRegex = Regex("\\d+")
        val teamOrdinalComparator = TeamOrdinalComparator<CompeteTeam>()
        // Teams are sorted by teamOrdinal and, on equal ordinals, by the number in the name. "Team
        // 2" therefore sorts before "Team 10", which a plain string comparison would reverse.
        competeTeamsRV.adapter = CustomersListAdapter(
            teams.sortedWith(
                TeamNameNumberComparator(
                    teamOrdinalComparator,
                    teamNumberRegex
                )
            ),
            { _: Int, item: CompeteTeam ->
                L.d("CustomersListAdapter.itemClickListener")
                // The position is ignored and the presenter decides what a click does.
                presenter.onTeamClick(item)
            },
            appearance.mainColor
        )
    }

    override fun showEmptyState(enabled: Boolean) {
        emptyView.show(enabled)
    }

    override fun reloadData() {
        // Calls onReload on every CompeteTeamsAllFragment in the same fragment manager. Nothing
        // happens when fragmentManager is null.
        fragmentManager?.fragments?.forEach {
            if (it is CompeteTeamsAllFragment) {
                it.onReload()
            }
        }
    }

    override fun getNavDrawerItem(): String {
        return "COMPETE_TEAMS"
    }
    // endregion CompeteTeamsListView

    // region Navigation
    override fun goToTeamDetails(team: CompeteTeam) {
        L.d("CustomersListAdapter.goToTeamDetails")
        // The detail screen is opened through the base class's openScreen with a fragment built
        // for this team.
        openScreen(CompeteTeamDetailsFragment.newInstance(team))
    }
    // endregion Navigation

    // region Inner classes
    interface OnReloadDataRequestListener {
        fun onReload()
    }

    /**
     * sectionColor tints both the name text and the fallback initials avatar of each row.
     */
    class CustomersListAdapter(
        private var items: List<CompeteTeam>,
        private val itemClickListener: ((position: Int, item: CompeteTeam) -> Unit)? = null,
        private var sectionColor: Int
    ) : RecyclerView.Adapter<CustomersListAdapter.TeamVH>() {
        /**
         * This is set in onCreateViewHolder, which runs before any holder is bound, so
         * onBindViewHolder can read it.
         */
        private lateinit var ctx: Context

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamVH {
            ctx = parent.context
            return TeamVH(parent.inflateView(R.layout.list_item_compete_teams))
        }

        override fun onBindViewHolder(holder: TeamVH, position: Int) {
            with (items[position]) {

                // Each bind builds an avatar from the team's initials in the section color, used
                // while the icon loads.
                val defaultIconDrawable = DefaultAvatarDrawable(sectionColor, teamInitials)
                holder.bind(
                    competeIcon,
                    name,
                    String.format(ctx.getString(R.string.list_item_teams_members_pattern), users.size),
                    defaultIconDrawable,
                    sectionColor
                )

                // The item is looked up from layoutPosition at click time rather than from the
                // bound position, so the lookup follows the row's current place.
                holder.itemView.setOnClickListener {
                    itemClickListener?.invoke(
                        holder.layoutPosition,
                        items[holder.layoutPosition]
                    )
                }
            }
        }

        class TeamVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
            // region Views
            val iconView: BezelImageView =
                itemView.findViewById<BezelImageView>(R.id.bezelImageView_item_compete_team_icon)
            val nameLabelView: TextView =
                itemView.findViewById<TextView>(R.id.textView_item_compete_team_name)
            val membersCountLabelView: TextView =
                itemView.findViewById<TextView>(R.id.textView_item_compete_team_size)
            // endregion Views

            fun bind(
                iconPath: String?,
                name: String,
                membersCountLabel: String,
                defaultIconDrawable: Drawable? = null,
                sectionColor: Int
            ) {
                nameLabelView.text = name
                nameLabelView.setTextColor(sectionColor)
                membersCountLabelView.text = membersCountLabel

                // Glide loads competeIcon into the bezel view, with the initials avatar as its
                // placeholder.
                GlideApp.with(itemView.context)
                    .load(iconPath)
                    .placeholder(defaultIconDrawable)
                    .into(iconView)
            }
        }
    }
    // endregion Inner classes
}
