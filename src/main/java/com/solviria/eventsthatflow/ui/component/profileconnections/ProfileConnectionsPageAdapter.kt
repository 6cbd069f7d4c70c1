/*
 * Feeds a pager with one fragment per configList entry. Each entry's pageName becomes the page
 * title, and the runtime type of its pageData picks which connections fragment is built.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the shown page resumed. The state-saving base
 * adapter may destroy off-screen fragments and restore them later.
 */
package com.solviria.eventsthatflow.ui.component.profileconnections

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.solviria.eventsthatflow.ui.component.profileconnections.all.ProfileConnectionsAllConfig
import com.solviria.eventsthatflow.ui.component.profileconnections.all.ProfileConnectionsAllFragment
import com.solviria.eventsthatflow.ui.component.profileconnections.pending.ProfileConnectionsPendingConfig
import com.solviria.eventsthatflow.ui.component.profileconnections.pending.ProfileConnectionsPendingFragment
import com.solviria.eventsthatflow.ui.component.profileconnections.recomended.ProfileConnectionsRecommendedConfig
import com.solviria.eventsthatflow.ui.component.profileconnections.recomended.ProfileConnectionsRecommendedFragment

class ProfileConnectionsPageAdapter(
    fm: FragmentManager,
    private val configList: List<ConfigList>
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * pageData is typed Any, so it must be one of the three config classes matched in getItem. Any
     * other type makes that page fail when it is created.
     */
    data class ConfigList(
        val pageName: String,
        val pageData: Any
    )

    override fun getPageTitle(position: Int): CharSequence? {
        return configList[position].pageName
    }

    /**
     * Dispatches on pageData's class. For example, a ProfileConnectionsPendingConfig yields
     * ProfileConnectionsPendingFragment.newInstance with that config. An unmatched type throws
     * IllegalArgumentException with no message.
     */
    override fun getItem(position: Int): Fragment {
        return when (val pageData = configList[position].pageData) {
            is ProfileConnectionsAllConfig -> ProfileConnectionsAllFragment.newInstance(pageData)
            is ProfileConnectionsPendingConfig -> ProfileConnectionsPendingFragment.newInstance(
                pageData
            )
            is ProfileConnectionsRecommendedConfig -> ProfileConnectionsRecommendedFragment.newInstance(
                pageData
            )
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * The page count follows configList, which is fixed at construction. An empty list gives no
     * pages.
     */
    override fun getCount() = configList.size
}
