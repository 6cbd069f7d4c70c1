/*
 * Shows a list of attendee teams for picking, with some teams pre-selected, and returns the chosen
 * teams to the caller. A caller builds the launch intent with getIntent, and later reads the
 * chosen teams with getResult under the same private keys. onCreate styles the toolbar from the
 * intent extras and creates an empty adapter. onPostCreate attaches that adapter and starts the
 * presenter's load, which reports back through setTeams, showEmpty and showLoading. The OK button
 * sends the adapter's selection back as the result. The cancel button finishes with no result.
 */
package com.solviria.eventsthatflow.ui.component.notification

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivityWithListBinding
import com.solviria.eventsthatflow.domain.model.AttendeeTeam
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance
import com.solviria.eventsthatflow.ui.component.notification.adapter.SelectGroupAdapter
import com.solviria.eventsthatflow.ui.component.notification.presenter.SelectGroupPresenter
import com.solviria.eventsthatflow.ui.component.notification.view.SelectGroupView
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.addDivider
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.show

class SelectGroupActivity : AdminActivity(), SelectGroupView {

    private lateinit var adapter: SelectGroupAdapter
    private lateinit var binding: ActivityWithListBinding
    /**
     * Lazy, so the presenter is first built when onPostCreate calls loadTeams.
     */
    private val presenter: SelectGroupPresenter by lazy { SelectGroupPresenter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing extras fall back to the same defaults that getIntent uses. A light toolbar gets
        // notificationsBlack text and icons; a dark one gets white.
        val isLightToolBar = intent.getBooleanExtra(EXTRA_LIGHT_TOOL_BAR, true)
        val toolBarColor = intent.getIntExtra(EXTRA_TOOL_BAR_COLOR, DefaultAppearance.Color.defaultSectionColor)
        val selectorsColor = intent.getIntExtra(EXTRA_SELECTORS_COLOR, DefaultAppearance.Color.defaultSectionColor)
        val leftRightColor = if (isLightToolBar) DefaultAppearance.Color.notificationsBlack
        else ContextCompat.getColor(this, R.color.white)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_with_list)

        binding.includeAppBar.appBar.setBackgroundColor(toolBarColor)
        binding.includeAppBar.toolbar.setCancelButton(R.string.cancel) { finish() }
        binding.includeAppBar.toolbar.setOkButton(R.string.add) { addGroups() }
        binding.includeAppBar.toolbar.setTitle(R.string.group)
        binding.includeAppBar.toolbar.setTextViewsColor(leftRightColor)
        binding.includeAppBar.toolbar.setMenuItemsTint(leftRightColor)

        // Starts empty so it can be attached in onPostCreate before any teams arrive; setTeams or
        // showEmpty fill it later.
        adapter = SelectGroupAdapter(emptyList(), selectorsColor)

        // System UI changer
        binding.root.applyEdgeToEdge()
        changeStatusBarIconToLight()
        binding.recyclerView.clipToPadding = true
        // Only the fourth flag is set, so the list takes just one side's system-window inset.
        // clipToPadding keeps rows from being drawn inside that padding.
        binding.recyclerView.applyOnlyPaddingSystemWindows(false, false, false, true)
        binding.includeAppBar.appBar.apply {
            // Clears the app bar's top padding but keeps the other sides. The next call then
            // applies system-window padding with only the second flag set.
            this.setPadding(this.paddingLeft, 0, this.paddingRight, this.paddingBottom)
            this.applyOnlyPaddingSystemWindows(false, true, false, false)
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.addDivider(R.drawable.divider_15, R.color.white_tree)

        presenter.loadTeams()
    }

    override fun setTeams(teams: List<AttendeeTeam>) {
        // Pre-selection matches on teamId. For example, ids [3, 7] against teams with ids 1, 3 and
        // 5 mark only team 3. Id 7 is dropped because no loaded team has it.
        val ids = intent.getLongArrayExtra(EXTRA_SELECTED_GROUPS_IDS).toList()
        val selectedGroups = teams.filter { ids.contains(it.teamId) }
        adapter.setGroups(teams, selectedGroups)
    }

    override fun showEmpty() {
        // Clears both the list and the selection.
        adapter.setGroups(emptyList(), arrayListOf())
    }

    override fun showLoading(isShow: Boolean) {
        binding.shimmer.show(isShow)
        // The shimmer is shown or hidden, and its animation is started or stopped to match.
        if (isShow) binding.shimmer.startShimmerAnimation()
        else binding.shimmer.stopShimmerAnimation()
    }

    private fun addGroups() {
        val intent = Intent()
        // Copies the adapter's selection into an ArrayList for the intent extra, which getResult
        // reads back.
        intent.putExtra(RESULT_SELECTED_GROUPS, ArrayList(adapter.getSelected()))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {

        /**
         * These keys are private, so the extras can only be written through getIntent and read
         * through getResult.
         */
        private const val EXTRA_SELECTED_GROUPS_IDS =
            "com.solviria.eventsthatflow.ui.component.notification.SelectGroupActivity#EXTRA_SELECTED_GROUPS_IDS"
        private const val RESULT_SELECTED_GROUPS =
            "com.solviria.eventsthatflow.ui.component.notification.SelectGroupActivity#RESULT_SELECTED_GROUPS"

        private const val EXTRA_TOOL_BAR_COLOR =
            "com.solviria.eventsthatflow.ui.component.notification.SelectGroupActivity#EXTRA_TOOL_BAR_COLOR"
        private const val EXTRA_SELECTORS_COLOR =
            "com.solviria.eventsthatflow.ui.component.notification.SelectGroupActivity#EXTRA_SELECTORS_COLOR"
        private const val EXTRA_LIGHT_TOOL_BAR =
            "com.solviria.eventsthatflow.ui.component.notification.SelectGroupActivity#EXTRA_LIGHT_TOOL_BAR"

        fun getIntent(
            activity: Activity,
            selectedGroupIds: List<Long>,
            toolBarColor: Int = DefaultAppearance.Color.defaultSectionColor,
            selectorsColor: Int = DefaultAppearance.Color.defaultSectionColor,
            isLightToolBar: Boolean = true
        ) = Intent(activity, SelectGroupActivity::class.java).also {
            // Stored as a LongArray and turned back into a list in setTeams.
            it.putExtra(EXTRA_SELECTED_GROUPS_IDS, selectedGroupIds.toLongArray())
            it.putExtra(EXTRA_TOOL_BAR_COLOR, toolBarColor)
            it.putExtra(EXTRA_SELECTORS_COLOR, selectorsColor)
            it.putExtra(EXTRA_LIGHT_TOOL_BAR, isLightToolBar)
        }

        /**
         * If data is null, an empty list is returned. Data is null when the screen is cancelled,
         * because that path calls finish without setResult.
         */
        fun getResult(data: Intent?): List<AttendeeTeam> {
            return data?.getParcelableArrayListExtra(RESULT_SELECTED_GROUPS) ?: emptyList()
        }

    }

}
