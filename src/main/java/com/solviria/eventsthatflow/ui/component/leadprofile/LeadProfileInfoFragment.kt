/*
 * Displays a lead's contact information as a RecyclerView list of label items. newInstance stores
 * the LeadListItem in the arguments, and the lazily built presenter reads it when first used. The
 * toolbar and app bar are set up in onCreateView. The adapter is created in onViewCreated before
 * presenter.init, so setInfoFields has an adapter to fill.
 */
package com.solviria.eventsthatflow.ui.component.leadprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.LabelItem
import com.solviria.eventsthatflow.domain.model.lead.LeadListItem
import com.solviria.eventsthatflow.ui.component.leadprofile.presenter.LeadProfileInfoPresenter
import com.solviria.eventsthatflow.ui.component.leadprofile.view.LeadProfileInfoView
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.widget.AppToolbar

class LeadProfileInfoFragment : MainNavigationFragment(), LeadProfileInfoView {

    private val presenter by lazy {
        // The lead argument is required: a fragment created without newInstance throws here on
        // first access.
        LeadProfileInfoPresenter(this, arguments?.getParcelable<LeadListItem>(EXTRA_LEAD)!!)
    }
    private lateinit var infoFieldListAdapter: LabelItem.Adapter
    private lateinit var infoFieldsList: RecyclerView
    private lateinit var toolbar: AppToolbar
    private lateinit var appBar: AppBarLayout

    companion object {

        /**
         * Because EXTRA already ends in '#' and EXTRA_LEAD adds another, the key ends in
         * "##lead_extra"; readers must use EXTRA_LEAD rather than rebuild the string.
         */
        private const val EXTRA = "com.solviria.eventsthatflow.ui.component.leadprofile.LeadProfileInfoActivity#"
        const val EXTRA_LEAD = "${EXTRA}#lead_extra"

        fun newInstance(lead: LeadListItem): LeadProfileInfoFragment {
            val fragment = LeadProfileInfoFragment()
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_LEAD, lead)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getNavDrawerItem(): String {
        return "LEAD_IPHONE"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.activity_lead_profile_contact_info, container, false)

        infoFieldsList = view.findViewById(R.id.fields_container)
        toolbar = view.findViewById(R.id.toolbar)
        appBar = view.findViewById(R.id.app_bar)

        toolbar.setTitle(R.string.contact_information)
        toolbar.showArrow()
        // Uses the inherited appearance colour, the same colour later given to the adapter.
        appBar.setBackgroundColor(appearance.mainColor)

        setNavigationClick(toolbar)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter needs the fragment's layoutInflater and gets its colour before it is
        // attached to the list.
        infoFieldListAdapter = LabelItem.Adapter(layoutInflater)
        infoFieldListAdapter.setColor(appearance.mainColor)

        infoFieldsList.layoutManager = LinearLayoutManager(requireContext())
        infoFieldsList.adapter = infoFieldListAdapter
        // Tells RecyclerView that adapter changes do not resize the list itself, so it can skip
        // relayout of the container.
        infoFieldsList.setHasFixedSize(true)

        // This first access builds the presenter and reads the lead argument; it runs last so the
        // adapter is in place for setInfoFields.
        presenter.init(requireContext())
    }

    override fun setInfoFields(infoFields: List<LabelItem>) {
        // The whole list is handed to the adapter, which holds the rows shown.
        infoFieldListAdapter.updateList(infoFields)
    }
}
