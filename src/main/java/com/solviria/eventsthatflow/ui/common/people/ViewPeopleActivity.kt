/*
 * Hosts the people list screen by reading a title, a company-mode flag and a list of user ids from
 * its start intent and passing them to a ViewPeopleFragment. Callers should build the intent with
 * getStartIntent so the extras have the keys and types onCreate reads.
 */
package com.solviria.eventsthatflow.ui.common.people

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.utils.extention.addFragment
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight

class ViewPeopleActivity : AdminActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_admin)
        val rootView = findViewById<ViewGroup>(R.id.main_container)
        rootView.applyEdgeToEdge()
        changeStatusBarIconToLight()

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one, and adding again would stack a second copy.
        if (supportFragmentManager.fragments.isEmpty()) {
            // The title extra is required; the !! throws if the intent lacks it.
            val title = intent.getStringExtra(EXTRA_TITLE)!!
            val isCompanyMode = intent.getBooleanExtra(EXTRA_IS_COMPANY_MODE, false)
            // The cast expects the ArrayList written by getStartIntent; an intent without this
            // extra fails here.
            val ids = intent.getSerializableExtra(EXTRA_IDS) as ArrayList<Long>

            addFragment(rootView.id, ViewPeopleFragment.newInstance(title, isCompanyMode, ids))
        }
    }

    companion object {

        private const val EXTRA_TITLE = "com.solviria.eventsthatflow.ui.component.conversation.setting.ViewPeopleActivity#title"
        private const val EXTRA_IS_COMPANY_MODE = "com.solviria.eventsthatflow.ui.component.conversation.setting.ViewPeopleActivity#is_company_mode"
        private const val EXTRA_IDS = "com.solviria.eventsthatflow.ui.component.conversation.setting.ViewPeopleActivity#ids"

        fun getStartIntent(context: Context, title: String, isCompanyMode: Boolean, ids: List<Long>): Intent {
            return Intent(context, ViewPeopleActivity::class.java).apply {
                putExtra(EXTRA_TITLE, title)
                // The ids are copied into an ArrayList because it is Serializable, matching the
                // getSerializableExtra read in onCreate.
                putExtra(EXTRA_IDS, ArrayList(ids))
                putExtra(EXTRA_IS_COMPANY_MODE, isCompanyMode)
            }
        }
    }
}
