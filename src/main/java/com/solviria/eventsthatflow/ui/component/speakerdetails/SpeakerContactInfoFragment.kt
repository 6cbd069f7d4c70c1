/*
 * Shows one speaker's contact details as a list of labelled rows. When the caller allows it, a
 * toolbar menu item opens the edit screen. newInstance stores the speaker and the menu flag as
 * arguments. onCreateView binds the views, builds the adapter and gives the speaker to the
 * presenter, and onViewCreated then attaches the adapter to the list. When an edit succeeds, the
 * updated speaker goes back to the presenter and is passed on as this screen's result.
 */
package com.solviria.eventsthatflow.ui.component.speakerdetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.Facilitator
import com.solviria.eventsthatflow.domain.model.LabelItem
import com.solviria.eventsthatflow.ui.component.speakercreateedit.SpeakerCreateEditActivity
import com.solviria.eventsthatflow.ui.component.speakerdetails.presenter.SpeakerContactInfoPresenter
import com.solviria.eventsthatflow.ui.component.speakerdetails.view.SpeakerContactInfoView
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.widget.AppToolbar

class SpeakerContactInfoFragment : MainNavigationFragment(), SpeakerContactInfoView {
    companion object {
        /**
         * Bundle keys that newInstance writes and the lazy properties read, so both sides must
         * keep using these constants.
         */
        private const val KEY_SPEAKER = "com.solviria.eventsthatflow.ui.component.speakerdetails.SpeakerContactInfoFragment#speaker"
        private const val EXTRA_IS_MENU_ACCESSIBLE = "com.solviria.eventsthatflow.ui.component.speakerdetails.SpeakerContactInfoFragment#is_menu_accessible"
        /**
         * Lets onActivityResult tell the edit screen's reply apart from other results.
         */
        private const val REQUEST_CODE_SPEAKER_UPDATE = 101

        fun newInstance(speaker: Facilitator, isMenuAccessible: Boolean): SpeakerContactInfoFragment {
            val fragment = SpeakerContactInfoFragment()
            val args = Bundle()
            args.putParcelable(KEY_SPEAKER, speaker)
            args.putBoolean(EXTRA_IS_MENU_ACCESSIBLE, isMenuAccessible)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var appBar: AppBarLayout
    private lateinit var toolbar: AppToolbar
    private lateinit var fieldsContainer: RecyclerView
    private lateinit var itemAdapter: LabelItem.Adapter

    /**
     * Null when arguments are missing. The presenter is then never initialised, and the edit menu
     * item does nothing.
     */
    private val speaker by lazy { arguments?.getParcelable<Facilitator>(KEY_SPEAKER) }
    /**
     * Falls back to false without arguments, which hides the options menu.
     */
    private val isMenuAccessible by lazy { arguments?.getBoolean(EXTRA_IS_MENU_ACCESSIBLE) ?: false }
    /**
     * Created on first use with this fragment as its view.
     */
    private val presenter by lazy { SpeakerContactInfoPresenter(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.activity_speaker_contact_info, container, false)
        fieldsContainer = rootView.findViewById(R.id.fields_container)
        toolbar = rootView.findViewById(R.id.toolbar)
        appBar = rootView.findViewById(R.id.app_bar)

        toolbar.setTitle(R.string.speaker_contact_info_title)
        toolbar.showArrow()
        setNavigationClick(toolbar)

        appBar.setBackgroundColor(appearance.mainColor)

        // Assigned before presenter.init, so a setInfoFields call made during init finds the
        // lateinit adapter already set.
        itemAdapter = LabelItem.Adapter(layoutInflater)
        speaker?.let { presenter.init(it) }
        // The options menu is inflated and wired only when the caller allowed it.
        if (isMenuAccessible) {
            toolbar.inflateMenu(R.menu.options)
            toolbar.setOnToolbarMenuItemSelectedListener { _, item ->
                if (item.itemId == R.id.options_menu_item) {
                    speaker?.let { goToEditSpeakerInfoScreen(it) }
                }
            }
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutManager = LinearLayoutManager(requireContext())

        fieldsContainer.layoutManager = layoutManager
        // The list's own size is treated as independent of its contents when rows change.
        fieldsContainer.setHasFixedSize(true)
        fieldsContainer.adapter = itemAdapter

        itemAdapter.setColor(appearance.mainColor)
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on this request, on a success code and on a non-null intent. Cancelled or
        // foreign results leave the shown data unchanged.
        if (requestCode == REQUEST_CODE_SPEAKER_UPDATE && resultCode == Activity.RESULT_OK && data != null) {
            val speaker: Facilitator? = data.getParcelableExtra(SpeakerCreateEditActivity.KEY_RESULT_DATA)
            if (speaker != null) {
                // Re-running init with the edited speaker rebuilds the displayed rows.
                presenter.init(speaker)
                val intent = Intent().putExtra(SpeakerCreateEditActivity.KEY_RESULT_DATA, speaker)
                // Forwards the edited speaker under the same key, so whoever opened this screen
                // also receives the update.
                setResult(Activity.RESULT_OK, intent)
            }
        }
    }

    /**
     * Replaces the adapter's rows with the given list.
     */
    override fun setInfoFields(fields: List<LabelItem>) {
        itemAdapter.updateList(fields)
    }

    /**
     * Identifier of the navigation drawer entry this screen belongs to.
     */
    override fun getNavDrawerItem() = "SPEAKERS_IPHONE"

    /**
     * Launched for a result so that onActivityResult receives the edited speaker.
     */
    private fun goToEditSpeakerInfoScreen(speaker: Facilitator) {
        startActivityForResult(
                SpeakerCreateEditActivity.startForEditIntent(requireActivity(), speaker),
                REQUEST_CODE_SPEAKER_UPDATE
        )
    }
}
