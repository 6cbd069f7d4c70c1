/*
 * Lets an admin pick presenters for a new session from a searchable, checkable list and hands the
 * chosen ones back to the calling screen. A caller builds the launch intent with getIntent,
 * passing presenters that are already chosen; onPostCreate shows them checked, sends every search
 * query to the presenter and asks it to load data. The presenter answers through the view
 * callbacks (progress, errors, showPresentersList). Saving passes the checked items to the
 * presenter, which ends the screen through finishWithResult. The adapter's extra action opens
 * speaker creation, and a successful return reloads the list.
 */
package com.solviria.eventsthatflow.ui.component.session_create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivityNewSessionSelectPresenterBinding
import com.solviria.eventsthatflow.domain.model.Facilitator
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceAdminDelegate
import com.solviria.eventsthatflow.ui.component.selectperson.model.toPerson
import com.solviria.eventsthatflow.ui.component.selectperson.model.toUserCheckable
import com.solviria.eventsthatflow.ui.component.session_create.adapter.NewSessionPresentersListAdapter
import com.solviria.eventsthatflow.ui.component.session_create.presenter.NewSessionSelectPresenterPresenter
import com.solviria.eventsthatflow.ui.component.session_create.view.NewSessionSelectPresenterView
import com.solviria.eventsthatflow.ui.component.speakercreateedit.SpeakerCreateEditActivity
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.alertInternetError
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.hideKeyboard
import com.solviria.eventsthatflow.utils.extention.show

class NewSessionSelectPresenterActivity : AdminActivity(), NewSessionSelectPresenterView {
    lateinit var binding: ActivityNewSessionSelectPresenterBinding
    /**
     * Its mainColor tints the app bar and is also passed to the list adapter and to the speaker
     * creation screen.
     */
    val appearance: Appearance by AppearanceAdminDelegate { "SCHEDULE_MY_SCHEDULE" }

    private val presenter: NewSessionSelectPresenterPresenter by lazy { NewSessionSelectPresenterPresenter(this) }
    /**
     * The lambda given to the adapter hides the keyboard, then opens speaker creation for a result
     * under REQUEST_CODE_CREATE_SPEAKER, which onActivityResult handles.
     */
    private val listAdapter: NewSessionPresentersListAdapter by lazy {
        NewSessionPresentersListAdapter(this, appearance) {
            hideKeyboard(this@NewSessionSelectPresenterActivity)
            startActivityForResult(SpeakerCreateEditActivity.startForCreateIntent(this, appearance.mainColor), REQUEST_CODE_CREATE_SPEAKER)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_new_session_select_presenter, null, false)
        setContentView(binding.root)
        binding.root.applyEdgeToEdge()
        changeStatusBarIconToLight(this)

        binding.includeAppBar.appBar.run {
            // Top padding is cleared first so the app bar's top padding comes from the system
            // window inset applied on the next line.
            setPadding(paddingLeft, 0, paddingRight, paddingBottom)
            applyOnlyPaddingSystemWindows(top = true)
        }

        binding.listPresenters.run {
            clipToPadding = true
            applyOnlyPaddingSystemWindows(bottom = true)
        }

        binding.includeAppBar.run {
            appBar.setBackgroundColor(appearance.mainColor)
            toolbar.run {
                title = getString(R.string.new_session_select_presenter_title)
                // Checked adapter items are turned back into persons before being sent; the
                // presenter decides whether to call finishWithResult.
                setOkButton(R.string.save) {
                    presenter.onSaveButtonClicked(listAdapter.getChecked().map { it.toPerson() })
                }
                showArrow()
                // Going back this way sets no result, so the caller gets Android's default
                // cancelled result.
                setNavigationOnClickListener { onBackPressed() }
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // If the extra is missing, orEmpty gives an empty list; every presenter passed in is
        // marked checked so it starts out selected.
        val initialPresenters = intent.getParcelableArrayListExtra<Facilitator>(EXTRA_PRESENTERS).orEmpty().map { it.toUserCheckable() }.onEach { it.checked = true }
        listAdapter.setData(initialPresenters, null)
        // Each change to the search text is forwarded to the presenter, which replies through
        // showPresentersList.
        listAdapter.queryChangeListener = {
            onQueryChange(it)
        }
        binding.listPresenters.layoutManager = LinearLayoutManager(this)
        binding.listPresenters.adapter = listAdapter
        // This runs after the adapter is attached, so the data the presenter delivers lands in a
        // list that is already on screen.
        presenter.initialize()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled child screens change nothing.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            // The list is reloaded after a speaker is created so the new speaker can be picked.
            REQUEST_CODE_CREATE_SPEAKER -> presenter.initialize()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun showProgress() {
        binding.progress.show()
    }

    override fun hideProgress() {
        binding.progress.gone()
    }

    override fun showEmptyState() {

    }

    /**
     * With no internet, the retry alert runs tryAgainAction, which does nothing when it is null;
     * any other error shows a plain alert with the given message resource.
     */
    override fun showErrorAlert(message: Int, isNoInternet: Boolean, tryAgainAction: (() -> Unit)?) {
        if (isNoInternet) {
            alertInternetError {
                tryAgainAction?.invoke()
            }
        } else {
            alert(messageRes = message, titleRes = R.string.error)
        }
    }

    override fun showPresentersList(presentersList: List<Facilitator>) {
        // Replaces the adapter's data with the presenter's results, passing null as the second
        // argument, as the initial load does.
        listAdapter.setData(presentersList.map { it.toUserCheckable() }.onEach { it.checked }, null)
    }

    private fun onQueryChange(query: String) {
        presenter.onSearchQueryEntered(query)
    }

    /**
     * The selection is packed into a bundle under RESULT_EXTRA_SELECTED_PRESENTERS, the public key
     * the caller reads it back with.
     */
    override fun finishWithResult(selectedPresenters: List<Facilitator>) {
        setResult(
            Activity.RESULT_OK,
            Intent().apply {
                putExtras(
                    Bundle().apply {
                        putParcelableArrayList(RESULT_EXTRA_SELECTED_PRESENTERS, ArrayList(selectedPresenters))
                    }
                )
            }
        )
        finish()
    }

    companion object {
        /**
         * Private, so callers must build the launch intent through getIntent.
         */
        private const val EXTRA_PRESENTERS = "com.solviria.eventsthatflow.ui.component.session_create#EXTRA_PRESENTERS"
        private const val REQUEST_CODE_CREATE_SPEAKER = 1001
        const val RESULT_EXTRA_SELECTED_PRESENTERS = "com.solviria.eventsthatflow.ui.component.session_create#RESULT_EXTRA_SELECTED_PRESENTERS"

        /**
         * The list is copied into an ArrayList because putParcelableArrayListExtra accepts only
         * ArrayList.
         */
        fun getIntent(activity: Activity, presenters: List<Facilitator>): Intent {
            return Intent(activity, NewSessionSelectPresenterActivity::class.java).apply {
                putParcelableArrayListExtra(EXTRA_PRESENTERS, ArrayList(presenters))
            }
        }
    }
}
