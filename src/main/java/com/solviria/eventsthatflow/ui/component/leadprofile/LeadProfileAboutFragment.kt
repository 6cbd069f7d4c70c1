/*
 * Shows a lead's custom "about" fields as a vertical stack of inflated label rows under an app bar
 * tinted with the lead appearance colour. newInstance packs the custom fields and optional
 * customer and user ids into the arguments. The presenter is built lazily from the field list and
 * started in onViewCreated with the two ids. The view callbacks setProfileAboutFields and
 * showEmptyView use lateinit views, so they only work after onCreateView has bound them. onDestroy
 * hands teardown to the presenter before the fragment's own.
 */
package com.solviria.eventsthatflow.ui.component.leadprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.appbar.AppBarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.CustomField
import com.solviria.eventsthatflow.domain.model.LabelItem
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.component.leadprofile.presenter.LeadProfileAboutPresenter
import com.solviria.eventsthatflow.ui.component.leadprofile.view.LeadProfileAboutView
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.ui.widget.EmptyView
import com.solviria.eventsthatflow.ui.widget.LabelFieldView
import com.solviria.eventsthatflow.utils.extention.show

class LeadProfileAboutFragment : MainNavigationFragment(), LeadProfileAboutView {

    /**
     * Built on first access, normally in onViewCreated; if the field list argument is absent, the
     * presenter gets an empty list instead of null.
     */
    private val presenter by lazy {
        LeadProfileAboutPresenter(this, arguments?.getParcelableArrayList(EXTRA_CUSTOM_FIELDS) ?: mutableListOf())
    }

    /**
     * Resolved once with the same key that getNavDrawerItem returns, then reused by
     * changeAppearance.
     */
    private val appearanceColor by lazy {
        AppearanceHandler.getAppearance("LEAD_IPHONE").mainColor
    }

    private lateinit var content: View
    private lateinit var fieldsContainer: ViewGroup
    private lateinit var toolbar: AppToolbar
    private lateinit var appBarLayout: AppBarLayout
    private lateinit var empty: EmptyView

    override fun getNavDrawerItem(): String {
        return "LEAD_IPHONE"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View? = inflater.inflate(R.layout.activity_leed_profile_about, container, false)
        content = view!!.findViewById<View>(R.id.content)
        fieldsContainer = view.findViewById(R.id.fields_container)
        toolbar = view.findViewById(R.id.toolbar)
        appBarLayout = view.findViewById(R.id.app_bar)
        empty = view.findViewById(R.id.empty)

        toolbar.showArrow()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setNavigationClick(toolbar)
        toolbar.setTitle(R.string.profile_about_title)
        changeAppearance()
        // newInstance skips null ids, so a missing id arrives here as the default 0; if arguments
        // itself is null, both values passed are null.
        presenter.init(arguments?.getLong(EXTRA_CUSTOMER_ID, 0), arguments?.getLong(EXTRA_USER_ID, 0))
    }

    override fun onDestroy() {
        // If onViewCreated never ran, touching presenter here creates it before onDestroy is
        // called on it.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun setProfileAboutFields(fields: List<LabelItem>) {
        // Clearing first makes each call replace the rows rather than append to them, so repeated
        // updates do not duplicate fields.
        fieldsContainer.removeAllViews()
        fields.forEach { fieldsContainer.addView(makeLabelFieldView(it, fieldsContainer)) }
    }

    override fun showEmptyView(show: Boolean) {
        empty.show(show)
    }

    private fun makeLabelFieldView(field: LabelItem, parent: ViewGroup): View {
        // The parent is passed only for layout params, not attached, because the caller adds the
        // view; the cast requires label_field's root to be a LabelFieldView.
        val view = layoutInflater.inflate(R.layout.label_field, parent, false) as LabelFieldView
        view.setItem(field)
        return view
    }

    private fun changeAppearance() {
        appBarLayout.setBackgroundColor(appearanceColor)
    }

    companion object {

        const val EXTRA_CUSTOM_FIELDS = "com.solviria.eventsthatflow.ui.component.profileabout.ProfileAboutFragment#extra_custom_fileds"
        const val EXTRA_CUSTOMER_ID = "com.solviria.eventsthatflow.ui.component.profileabout.ProfileAboutFragment#extra_customer_id"
        const val EXTRA_USER_ID = "com.solviria.eventsthatflow.ui.component.profileabout.ProfileAboutFragment#extra_user_id"

        /**
         * Fields are copied into an ArrayList because putParcelableArrayList accepts only
         * ArrayList; null ids leave their keys unset.
         */
        fun newInstance(customFields: List<CustomField>, customerId: Long?, userId: Long?): LeadProfileAboutFragment {
            val fragment: LeadProfileAboutFragment = LeadProfileAboutFragment()
            val args = Bundle()
            args.putParcelableArrayList(EXTRA_CUSTOM_FIELDS, ArrayList(customFields))
            if (customerId != null) {
                args.putLong(EXTRA_CUSTOMER_ID, customerId)
            }
            if (userId != null) {
                args.putLong(EXTRA_USER_ID, userId)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
