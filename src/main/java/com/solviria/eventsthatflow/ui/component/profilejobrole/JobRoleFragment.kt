/*
 * Shows a profile's job role, job description and ordered responsibilities as label rows in a
 * list, and colours the app bar to match the section it was opened from. Callers build it through
 * newInstance, which stores the profile id and three context flags in the arguments, and lazy
 * fields read them back on first use. onViewCreated passes a valid id to
 * JobRolePresenter.prepareView, and the overridden JobRoleView callbacks render the loading,
 * content and empty states. The presenter is created lazily and is released in onDestroy.
 */
package com.solviria.eventsthatflow.ui.component.profilejobrole

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.JobResponsibility
import com.solviria.eventsthatflow.domain.model.LabelItem
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance
import com.solviria.eventsthatflow.ui.component.profilejobrole.presenter.JobRolePresenter
import com.solviria.eventsthatflow.ui.component.profilejobrole.view.JobRoleView
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.widget.AppProgressBar
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.ui.widget.EmptyView
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils

/**
 * Fragment for handling Job Role fields
 */
class JobRoleFragment : MainNavigationFragment(), JobRoleView {

    companion object {
        const val EXTRA_PROFILE_ID = "com.solviria.eventsthatflow.ui.component.profilejobrole.JobRoleFragment#EXTRA_PROFILE_ID"
        const val EXTRA_IS_COMPANY = "com.solviria.eventsthatflow.ui.component.profilejobrole.JobRoleFragment#EXTRA_IS_COMPANY"
        const val EXTRA_IS_COMPETE = "com.solviria.eventsthatflow.ui.component.profilejobrole.JobRoleFragment#EXTRA_IS_COMPETE"
        const val EXTRA_IS_ATTENDEE = "com.solviria.eventsthatflow.ui.component.profilejobrole.JobRoleFragment#EXTRA_IS_ATTENDEE"

        /**
         * The flags default to false, so newInstance(id) alone gets the generic profile colour
         * unless the id belongs to the signed-in user.
         */
        fun newInstance(
                profileId: Long,
                isCompany: Boolean = false,
                isCompete: Boolean = false,
                isAttendee: Boolean = false
        ): JobRoleFragment {
            val fragment = JobRoleFragment()
            val bundle = Bundle()
            bundle.putLong(EXTRA_PROFILE_ID, profileId)
            bundle.putBoolean(EXTRA_IS_COMPANY, isCompany)
            bundle.putBoolean(EXTRA_IS_COMPETE, isCompete)
            bundle.putBoolean(EXTRA_IS_ATTENDEE, isAttendee)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val presenter by lazy { JobRolePresenter(this) }
    private val itemAdapter by lazy { LabelItem.Adapter(layoutInflater) }
    /**
     * A missing arguments bundle yields -1, which onViewCreated treats as no profile and answers
     * by popping the back stack. If the bundle exists but lacks the key, getLong returns 0
     * instead.
     */
    private val userId by lazy { arguments?.getLong(EXTRA_PROFILE_ID) ?: -1L }
    private val isCompany by lazy { arguments?.getBoolean(EXTRA_IS_COMPANY) ?: false }
    private val isCompete by lazy { arguments?.getBoolean(EXTRA_IS_COMPETE) ?: false }
    private val isAttendee by lazy { arguments?.getBoolean(EXTRA_IS_ATTENDEE) ?: false }
    /**
     * Picks the app bar colour once. A match with the signed-in user's id beats every flag except
     * isCompany, and the flags are then tried as attendee, compete, company. Example: another
     * user's id with isAttendee and isCompany both true gives attendeesSectionColor under the
     * default colours but the COMPANY_PEOPLE main colour under a custom appearance, because only
     * the custom branch has that combined case.
     */
    private val appearanceColor by lazy {
        when {
            appearance.isDefaultColor -> when {
                userId == AuthUtils.userId && isCompany -> DefaultAppearance.Color.companyMenuColor
                userId == AuthUtils.userId -> DefaultAppearance.Color.attendeesSectionColor
                isAttendee -> DefaultAppearance.Color.attendeesSectionColor
                isCompete -> DefaultAppearance.Color.competeSectionColor
                isCompany -> DefaultAppearance.Color.companyMenuColor
                else -> DefaultAppearance.Color.profileSectionColor
            }

            else -> when {
                userId == AuthUtils.userId && isCompany ->
                    AppearanceHandler.getAppearance("COMPANY_HOME").mainColor
                userId == AuthUtils.userId ->
                    AppearanceHandler.getAppearance("HOME_IPHONE").mainColor
                isAttendee && isCompany ->
                    AppearanceHandler.getAppearance("COMPANY_PEOPLE").mainColor
                isAttendee ->
                    AppearanceHandler.getAppearance("PEOPLE_IPHONE").mainColor
                isCompete -> AppearanceHandler.getAppearance("COMPETE").mainColor
                isCompany ->
                    AppearanceHandler.getAppearance("COMPANY_HOME").mainColor
                else ->
                    AppearanceHandler.getAppearance("HOME_IPHONE").mainColor
            }
        }
    }

    /**
     * Company context highlights the company people drawer entry, and every other context
     * highlights the profile entry.
     */
    override fun getNavDrawerItem(): String =
            if (isCompany) "COMPANY_PEOPLE" else "PROFILE_IPHONE"

    private lateinit var jobRoleRV: RecyclerView
    private lateinit var progressBar: AppProgressBar
    private lateinit var emptyView: EmptyView
    private lateinit var toolbar: AppToolbar
    private lateinit var appBarLayout: AppBarLayout

    /**
     * Binds the views straight after inflation so the lateinit fields are set before onViewCreated
     * touches them.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.activity_job_role, container, false).apply {
            jobRoleRV = findViewById(R.id.recyclerView_job_role_fields_container)
            progressBar = findViewById(R.id.appProgressBar_job_role)
            emptyView = findViewById(R.id.emptyView_job_role)
            toolbar = findViewById(R.id.toolbar)
            appBarLayout = findViewById(R.id.app_bar)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setNavigationClick(toolbar)
        // The later setTitle call replaces this title, so the toolbar ends up showing the my-role
        // label.
        toolbar.setTitle(R.string.job_role)
        toolbar.showArrow(false)
        toolbar.setTitle(R.string.profile_row_label_my_role)
        jobRoleRV.layoutManager = LinearLayoutManager(requireContext())
        // Custom appearances get a monochrome empty-state icon to sit with the custom colour.
        emptyView.enableMonochromeIcon(!appearance.isDefaultColor)

        // Loading starts only for a usable id. Without one the fragment removes itself from the
        // back stack.
        if (userId != -1L) presenter.prepareView(userId) else fragmentManager?.popBackStack()

        changeAppearance()
    }

    /**
     * Reading appearanceColor here forces its lazy evaluation, which happens only after the view
     * exists and the arguments are in place.
     */
    private fun changeAppearance() {
        appBarLayout.setBackgroundColor(appearanceColor)
    }

    /**
     * Releases the presenter before the fragment itself is destroyed.
     */
    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun showLoading(enabled: Boolean) {
        progressBar.show(enabled)
    }

    /**
     * Builds at most three rows, skipping a blank role, a blank description and an empty
     * responsibilities list, so the adapter can receive an empty list.
     */
    override fun showJobRole(
            jobRole: String?,
            jobDescription: String?,
            jobResponsibilities: List<JobResponsibility>
    ) {
        val list = ArrayList<LabelItem>()
        if (!jobRole.isNullOrBlank()) {
            list.add(LabelItem(getString(R.string.job_role), jobRole))
        }
        if (!jobDescription.isNullOrBlank()) {
            list.add(LabelItem(getString(R.string.job_role_description), jobDescription))
        }
        if (jobResponsibilities.isNotEmpty()) {
            // Responsibilities are sorted by order, and each one shows its description, or its
            // name when the description is blank, as a tab-indented bullet line. Example: orders 2
            // and 1 named B and A with no descriptions give "\t• A \n\t• B \n".
            list.add(LabelItem(getString(R.string.job_role_responsibilities),
                    jobResponsibilities
                            .sortedBy { it.order }
                            .map { if (it.description.isNullOrBlank()) it.name else it.description }
                            .fold(StringBuilder()) { builder, responsibility ->
                                builder.append("\t•" + " $responsibility \n")
                            }.toString()))
        }
        itemAdapter.updateList(list)
        // The adapter is attached once data arrives, and each later call reassigns the same
        // adapter instance.
        jobRoleRV.adapter = itemAdapter
    }

    override fun showEmptyState(enabled: Boolean) {
        emptyView.show(enabled)
    }
}
