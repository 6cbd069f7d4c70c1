/*
 * Screen where an admin picks seminar tracks for a new session and hands the picks back to the
 * calling activity. A caller builds the launch intent with getIntent, passing the ids of tracks
 * already chosen. The presenter is created lazily, and initialize is called only after the list
 * has its adapter. showTracksList gives the adapter both the loaded tracks and those ids so it can
 * mark rows as preselected. The toolbar save button passes the adapter's current selection to the
 * presenter, and finishWithResult returns tracks under RESULT_EXTRA_SELECTED_TRACKS with
 * RESULT_OK.
 */
package com.solviria.eventsthatflow.ui.component.session_create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivityNewSessionSelectTrackBinding
import com.solviria.eventsthatflow.domain.model.schedule.newsession.SeminarTrackModel
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceAdminDelegate
import com.solviria.eventsthatflow.ui.component.session_create.adapter.NewSessionTracksListAdapter
import com.solviria.eventsthatflow.ui.component.session_create.presenter.NewSessionSelectTrackPresenter
import com.solviria.eventsthatflow.ui.component.session_create.view.NewSessionSelectTrackView
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.alertInternetError
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show

class NewSessionSelectTrackActivity : AdminActivity(), NewSessionSelectTrackView {

    private val appearance: Appearance by AppearanceAdminDelegate { "SCHEDULE_MY_SCHEDULE" }
    private val presenter by lazy { NewSessionSelectTrackPresenter(this) }
    /**
     * A single adapter instance holds the selection state, so getSelectedTracks on save reads what
     * setData and the user's taps left there.
     */
    private val tracksListAdapter = NewSessionTracksListAdapter(appearance)
    lateinit var binding: ActivityNewSessionSelectTrackBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_new_session_select_track, null, false)
        setContentView(binding.root)

        val appBar = binding.includeAppBar.appBar
        appBar.setBackgroundColor(appearance.mainColor)
        // The layout's top padding is set to zero before the top system-window padding is applied
        // on the next line.
        appBar.setPadding(appBar.paddingLeft, 0, appBar.paddingRight, appBar.paddingBottom)
        appBar.applyOnlyPaddingSystemWindows(top = true)
        // With clipping off, rows can scroll into the bottom inset padding instead of being cut
        // off at its edge.
        binding.listTracks.clipToPadding = false
        binding.listTracks.applyOnlyPaddingSystemWindows(bottom = true)
        binding.includeAppBar.toolbar.showArrow()
        binding.includeAppBar.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.includeAppBar.toolbar.setTitle(R.string.new_session_select_track_title)
        binding.includeAppBar.toolbar.setOkButton(R.string.save) {
            presenter.onSaveButtonClicked(tracksListAdapter.getSelectedTracks())
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        binding.listTracks.layoutManager = LinearLayoutManager(this)
        binding.listTracks.adapter = tracksListAdapter
        // The adapter is attached before initialize, so tracks delivered through showTracksList
        // reach a list that can display them.
        presenter.initialize()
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

    /**
     * On a network failure the message resource is ignored, and the retry alert runs
     * tryAgainAction only if one was given. Other errors show a plain alert with no retry.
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

    override fun showEmptyState() {
    }

    override fun showTracksList(tracksList: List<SeminarTrackModel>) {
        // The activity must be started through getIntent so this extra exists, because the !!
        // below throws if it is missing.
        val selectedTracks = intent.getLongArrayExtra(EXTRA_SELECTED_IDS)
        tracksListAdapter.setData(tracksList, selectedTracks!!.toList())
    }

    override fun finishWithResult(selectedTracks: List<SeminarTrackModel>) {
        val bundle = Bundle()
        // putParcelableArrayList needs an ArrayList, so the list is copied into one.
        bundle.putParcelableArrayList(RESULT_EXTRA_SELECTED_TRACKS, ArrayList(selectedTracks))
        val intent = Intent()
        intent.putExtras(bundle)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {
        /**
         * Only getIntent writes this private key, while the caller reads the result through the
         * public key below.
         */
        private const val EXTRA_SELECTED_IDS = "com.solviria.eventsthatflow.ui.component.session_create#SELECTED_IDS"
        const val RESULT_EXTRA_SELECTED_TRACKS = "com.solviria.eventsthatflow.ui.component.session_create#SELECTED_TRACKS"

        /**
         * For example, listOf(3L, 7L) is stored as a long array [3, 7], which showTracksList turns
         * back into a list.
         */
        fun getIntent(activity: Activity, selectedTrackIds: List<Long>): Intent {
            return Intent(activity, NewSessionSelectTrackActivity::class.java).apply {
                putExtra(EXTRA_SELECTED_IDS, selectedTrackIds.toLongArray())
            }
        }
    }
}
