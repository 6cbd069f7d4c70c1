/*
 * Shows one speaker's profile header (name, title, company and avatar) and hands every user action
 * to a presenter, which calls back through the SpeakerDetailsView methods to fill views, toggle
 * progress, reveal the options menu or open other screens. The fragment is built by one of two
 * factories, carrying either a whole Facilitator or only its id. onViewCreated reads whichever key
 * is present, starts the presenter with it and logs an analytics event. Edited data comes back
 * through onActivityResult and goes to the presenter. isMenuAccessible is set when the menu is
 * shown and is forwarded to the about and contact screens.
 */
package com.solviria.eventsthatflow.ui.component.speakerdetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.appbar.AppBarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.domain.model.Facilitator
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.component.speakercreateedit.SpeakerCreateEditActivity
import com.solviria.eventsthatflow.ui.component.speakerdetails.presenter.SpeakerDetailsPresenter
import com.solviria.eventsthatflow.ui.component.speakerdetails.view.SpeakerDetailsView
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.utils.DensityUtils
import com.solviria.eventsthatflow.utils.analytics.outside.OutsideAnalytics
import com.solviria.eventsthatflow.utils.analytics.outside.keys.OutsideLogEventKey
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show

class SpeakerDetailsFragment : MainNavigationFragment(), SpeakerDetailsView {

    companion object {
        /**
         * The prefix already ends in '#', and each key adds another one, so the stored keys
         * contain a double '#'.
         */
        private const val EXTRA = "com.solviria.eventsthatflow.ui.component.speakerdetails.SpeakerDetailsActivity#"
        private const val EXTRA_KEY_SPEAKER = "$EXTRA#EXTRA_KEY_SPEAKER"
        private const val EXTRA_KEY_SPEAKER_ID = "$EXTRA#KEY_SPEAKER_ID"

        /**
         * Puts the whole speaker into the arguments as a Parcelable; onViewCreated checks this key
         * before the id key.
         */
        fun newInstance(speaker: Facilitator): SpeakerDetailsFragment {
            return SpeakerDetailsFragment().apply {
                arguments = Bundle().apply { putParcelable(EXTRA_KEY_SPEAKER, speaker) }
            }
        }

        /**
         * Puts only the id into the arguments; onViewCreated uses this key only when no speaker
         * object is present.
         */
        fun newInstance(speakerId: Long): SpeakerDetailsFragment {
            return SpeakerDetailsFragment().apply {
                arguments = Bundle().apply { putLong(EXTRA_KEY_SPEAKER_ID, speakerId) }
            }
        }

        /**
         * Used for the edit activity and also passed to openScreen for the about and contact
         * screens, so onActivityResult handles a result under this code the same way whichever
         * screen sent it.
         */
        private const val REQUEST_CODE_SPEAKER_UPDATE = 5
    }

    private lateinit var avatar: ImageView
    private lateinit var name: TextView
    private lateinit var position: TextView
    private lateinit var company: TextView
    private lateinit var aboutButton: View
    private lateinit var infoButton: View
    private lateinit var progress: View
    private lateinit var toolbar: AppToolbar
    private lateinit var appBar: AppBarLayout
    /**
     * Becomes true only in showAdminMenu and is passed to the about and contact screens so they
     * get the same menu access.
     */
    private var isMenuAccessible = false

    /**
     * Created on first use and holds this fragment as its view, so its callbacks land in the
     * overrides below.
     */
    private val presenter: SpeakerDetailsPresenter by lazy { SpeakerDetailsPresenter(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The views must be assigned before the toolbar and app bar are configured, because
        // reading an unassigned lateinit property throws.
        return inflater.inflate(R.layout.activity_speaker_details, container, false).also {
            assignViews(it)

            toolbar.setTitle(getString(R.string.profile_title))
            toolbar.showArrow(false)
            setNavigationClick(toolbar)
            // The listener is registered before any menu exists; only the options item is
            // forwarded, and that item appears only after showAdminMenu.
            toolbar.setOnToolbarMenuItemSelectedListener { _, item ->
                if (item.itemId == R.id.options_menu_item) {
                    presenter.toolbarOptionItemClicked()
                }
            }
            appBar.setBackgroundColor(appearance.mainColor)
        }
    }

    private fun assignViews(view: View) {
        avatar = view.findViewById(R.id.avatar)
        name = view.findViewById(R.id.name)
        position = view.findViewById(R.id.position)
        company = view.findViewById(R.id.company)
        aboutButton = view.findViewById(R.id.about)
        infoButton = view.findViewById(R.id.contact_info)
        progress = view.findViewById(R.id.progress)
        toolbar = view.findViewById(R.id.toolbar)
        appBar = view.findViewById(R.id.app_bar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        aboutButton.setOnClickListener { presenter.aboutButtonClicked() }
        infoButton.setOnClickListener { presenter.infoButtonClicked() }
        // With no arguments the presenter is never initialised, so nothing is loaded.
        arguments?.let { args ->
            when {
                args.containsKey(EXTRA_KEY_SPEAKER) -> {
                    val speaker = args.getParcelable<Facilitator>(EXTRA_KEY_SPEAKER)
                    // The !! throws if the key exists but holds null.
                    presenter.initWithModel(speaker!!)
                    OutsideAnalytics.get()
                        .logEvent(
                            OutsideLogEventKey.OPEN_SECTION_SPEAKER_PROFILE,
                            args.getParcelable<Facilitator>(EXTRA_KEY_SPEAKER)?.id ?: 0L
                        )
                }
                // Reached only when the speaker key is missing, so the -1 default cannot apply
                // here; the analytics call below uses 0 as its own default.
                args.containsKey(EXTRA_KEY_SPEAKER_ID) -> {
                    presenter.initWithId(args.getLong(EXTRA_KEY_SPEAKER_ID, -1))
                    OutsideAnalytics.get()
                        .logEvent(
                            OutsideLogEventKey.OPEN_SECTION_SPEAKER_PROFILE,
                            args.getLong(EXTRA_KEY_SPEAKER_ID, 0)
                        )
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_SPEAKER_UPDATE -> {
                // Cancelled results, or results without data, are ignored; the !! throws if the
                // result lacks the extra written under this exact key.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    presenter.setUpdatedSpeakerData(
                        data.getParcelableExtra<Facilitator>(
                            "com.solviria.eventsthatflow.ui.component.speakercreateedit.SpeakerCreateEditActivity#result_data"
                        )!!)
                }
            }
        }
    }

    override fun onBackPressed() {
        // The presenter runs before the fragment is popped, so it can still call setFinishResult
        // and the caller gets the updated speaker.
        presenter.onBackPressed()
        super.onBackPressed()
    }

    override fun setFinishResult(resultData: Facilitator) {
        val intent = Intent()
        // Same key that onActivityResult reads, so a screen that opened this one can read the
        // result the same way.
        intent.putExtra("com.solviria.eventsthatflow.ui.component.speakercreateedit.SpeakerCreateEditActivity#result_data", resultData)
        setResult(Activity.RESULT_OK, intent)
    }

    override fun showHeaderInfo(speaker: Facilitator) {
        name.text = speaker.fullname
        position.text = speaker.title
        company.text = speaker.company
    }

    override fun showHeaderImage(speaker: Facilitator) {
        // If the image fails to load, a DefaultAvatarDrawable showing the initials in the main
        // colour is used; the 0.5 dp and 36 sp values are converted to pixels for the current
        // screen density.
        GlideApp.with(this)
            .load(speaker.iconPath)
            .error(DefaultAvatarDrawable(
                DensityUtils.dpToPx(requireContext().resources, 0.5f),
                DensityUtils.spToPx(requireContext().resources, 36f),
                appearance.mainColor,
                speaker.initials)
            )
            .fitCenter()
            .into(avatar)
        // Each call replaces the click listener, so the full-screen view always opens the latest
        // icon path.
        avatar.setOnClickListener {
            navigator?.openFullScreenImage(speaker.iconPath, avatar)
        }
    }

    override fun showAdminMenu() {
        // From here on the options item exists, so the toolbar listener set in onCreateView can
        // forward clicks to the presenter.
        toolbar.inflateMenu(R.menu.options)
        isMenuAccessible = true
    }

    override fun goToEditSpeakerInfoScreen(speaker: Facilitator) {
        // The result comes back to onActivityResult under REQUEST_CODE_SPEAKER_UPDATE.
        startActivityForResult(
            SpeakerCreateEditActivity.startForEditIntent(requireActivity(), speaker),
            REQUEST_CODE_SPEAKER_UPDATE)
    }

    override fun goToAboutScreen(speaker: Facilitator) {
        // Passes isMenuAccessible so the about screen gets the same menu access as this one.
        openScreen(
            SpeakerAboutFragment.newInstance(
                speaker,
                isMenuAccessible),REQUEST_CODE_SPEAKER_UPDATE)
    }

    override fun goToInfoScreen(speaker: Facilitator) {
        openScreen(
            SpeakerContactInfoFragment.newInstance(
                speaker,
                isMenuAccessible),REQUEST_CODE_SPEAKER_UPDATE)
    }

    override fun showProgress() {
        progress.show()
    }

    override fun hideProgress() {
        progress.gone()
    }

    override fun getNavDrawerItem(): String {
        return "SPEAKERS_IPHONE"
    }

}
