/*
 * Lets an admin pick a deep link category, opens the instance selector screen for that category,
 * and hands the resulting deep link back to whoever started this activity. SelectDeepLinkPresenter
 * makes the decisions. The activity only shows the categories, launches the selectors and forwards
 * their results back to the presenter. The adapter is created in onPostCreate before
 * presenter.init runs, because showDeepLinkCategories writes into that lateinit field. The caller
 * reads the outcome with getResult, which returns null both for an empty result and for a cancel.
 */
package com.solviria.eventsthatflow.ui.component.deep_link

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivitySelectDeepLinkBinding
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance
import com.solviria.eventsthatflow.ui.component.selectors.instence_selector.attendee.AttendeeInstanceSelectorActivity
import com.solviria.eventsthatflow.ui.component.selectors.instence_selector.material.MaterialInstanceSelectorActivity
import com.solviria.eventsthatflow.ui.component.selectors.instence_selector.menu.MenuInstanceSelectorActivity
import com.solviria.eventsthatflow.ui.component.selectors.instence_selector.schedule.ScheduleInstanceSelectorActivity
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight

class SelectDeepLinkActivity : AdminActivity(), SelectDeepLinkView, DeepLinkTypesAdapter.OnItemSelectListener {
    /**
     * Lazy, so the presenter is first built when onPostCreate calls init, after the view and
     * adapter exist.
     */
    private val presenter: SelectDeepLinkPresenter by lazy { SelectDeepLinkPresenter(this) }

    private lateinit var binding: ActivitySelectDeepLinkBinding
    private lateinit var deepLinkTypesAdapter: DeepLinkTypesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent and then set as the content view, so the binding owns the
        // whole screen.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_select_deep_link, null, false)
        setContentView(binding.root)
        binding.root.applyEdgeToEdge()
        changeStatusBarIconToLight(this)

        with(binding.includeAppBar.appBar) {
            // Top inset is supplied by the system window padding instead
            setPadding(paddingLeft, 0, paddingRight, paddingBottom)
            applyOnlyPaddingSystemWindows(top = true)
        }
        // With clipToPadding off, rows scroll into the bottom system inset padding instead of
        // being clipped above it.
        with(binding.listViewSelectDeepLinkList) {
            clipToPadding = false
            applyOnlyPaddingSystemWindows(bottom = true)
        }

        with(binding) {
            includeAppBar.appBar.setBackgroundColor(DefaultAppearance.Color.notificationsBlack)
            includeAppBar.toolbar.setCancelButton(R.string.cancel) { finish() }
            includeAppBar.toolbar.setTextViewsColor(DefaultAppearance.Color.notificationsSectionColor)
            includeAppBar.toolbar.setMenuItemsTint(DefaultAppearance.Color.notificationsSectionColor)
            includeAppBar.toolbar.setTitle(R.string.deep_link)
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // showDeepLinkCategories writes into this lateinit field, so it is set before
        // presenter.init below in case categories are reported at once.
        deepLinkTypesAdapter = DeepLinkTypesAdapter(this)
        with(binding) {
            listViewSelectDeepLinkList.adapter = deepLinkTypesAdapter
            listViewSelectDeepLinkList.layoutManager = LinearLayoutManager(this@SelectDeepLinkActivity)
        }

        // Null when getIntent was called without a model.
        presenter.init(intent.getParcelableExtra(EXTRA_KEY_DEEP_LINK))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled selectors are ignored, and so are request codes not listed below, so the
        // presenter only sees confirmed picks.
        if (resultCode == Activity.RESULT_OK) {
            when(requestCode) {
                // Each request code is paired with the getResult of the selector that
                // startActivity used it for, so the codes must stay distinct.
                REQUEST_CODE_SCHEDULE_ITEM -> presenter.onActivityResult(ScheduleInstanceSelectorActivity.getResult(data))
                REQUEST_CODE_MATERIAL_ITEM -> presenter.onActivityResult(MaterialInstanceSelectorActivity.getResult(data))
                REQUEST_CODE_ATTENDEE_ITEM -> presenter.onActivityResult(AttendeeInstanceSelectorActivity.getResult(data))
                REQUEST_CODE_MENU_ITEM -> presenter.onActivityResult(MenuInstanceSelectorActivity.getResult(data))
            }
        }
    }

    override fun showDeepLinkCategories(categories: List<DeepLinkCategory>) {
        deepLinkTypesAdapter.setData(categories)
    }

    override fun onItemSelected(item: DeepLinkCategory) {
        presenter.onDeepLinkCategoryItemSelected(item)
    }

    override fun openScheduleInstanceSelectorActivity(deepLink: DeepLinkCreationResult?) {
        // The itemId of the passed deep link, or null when there is none, is handed to the
        // selector.
        ScheduleInstanceSelectorActivity.start(this, REQUEST_CODE_SCHEDULE_ITEM, deepLink?.itemId)
    }

    override fun openMaterialInstanceSelectorActivity(deepLink: DeepLinkCreationResult?) {
        MaterialInstanceSelectorActivity.start(this, REQUEST_CODE_MATERIAL_ITEM, deepLink?.itemId)
    }

    override fun openAttendeeInstanceSelectorActivity(deepLink: DeepLinkCreationResult?) {
        AttendeeInstanceSelectorActivity.start(this, REQUEST_CODE_ATTENDEE_ITEM, deepLink?.itemId)
    }

    override fun openMenuInstanceSelectorActivity(deepLink: DeepLinkCreationResult?) {
        MenuInstanceSelectorActivity.start(this, REQUEST_CODE_MENU_ITEM, deepLink?.itemId)
    }

    override fun finishActivityWithDeepLinkResult(deepLinkCreatorResult: DeepLinkCreationResult) {
        val intent = Intent()
        // The cast picks the Parcelable overload of putExtra, and it throws ClassCastException if
        // the result does not implement Parcelable.
        intent.putExtra(EXTRA_RESULT_DEEP_LINK, deepLinkCreatorResult as Parcelable)

        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun finishActivityWithEmptyResult() {
        // RESULT_OK with no extra, so the caller's getResult returns null. The toolbar cancel only
        // calls finish(), which leaves the default RESULT_CANCELED.
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        private const val EXTRA_KEY_DEEP_LINK = "com.solviria.eventsthatflow.ui.component.deep_link#EXTRA_KEY_DEEP_LINK"
        private const val EXTRA_RESULT_DEEP_LINK = "com.solviria.eventsthatflow.ui.component.deep_link#EXTRA_RESULT_DEEP_LINK"

        /**
         * Request codes that route selector results in onActivityResult.
         */
        private const val REQUEST_CODE_SCHEDULE_ITEM = 81
        private const val REQUEST_CODE_MATERIAL_ITEM = 82
        private const val REQUEST_CODE_ATTENDEE_ITEM = 84
        private const val REQUEST_CODE_MENU_ITEM = 85

        /**
         * The nullable cast keeps the null default valid, so the activity can be opened without an
         * existing deep link.
         */
        fun getIntent(activity: Activity, deepLinkCreateModel: DeepLinkCreationResult? = null): Intent =
            Intent(activity, SelectDeepLinkActivity::class.java).apply { putExtra(EXTRA_KEY_DEEP_LINK, deepLinkCreateModel as Parcelable?) }

        /**
         * Returns null when data is null or carries no result extra, for example after
         * finishActivityWithEmptyResult.
         */
        fun getResult(data: Intent?): DeepLinkCreationResult? = data?.getParcelableExtra(EXTRA_RESULT_DEEP_LINK)
    }
}
