/*
 * Shows one speaker's biography as HTML, or an empty state when there is none. newInstance puts
 * the speaker and a menu flag into the arguments, which are read lazily. When the flag is true,
 * the options item opens SpeakerCreateEditActivity for a result. onActivityResult keeps the
 * returned speaker, sets it as this fragment's result and redraws the biography. onBackPressed
 * sets that result again before closing, so the caller receives the latest edit.
 */
package com.solviria.eventsthatflow.ui.component.speakerdetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.appbar.AppBarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.Facilitator
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.component.speakercreateedit.SpeakerCreateEditActivity
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.ui.widget.EmptyView
import com.solviria.eventsthatflow.utils.extention.setHtml

class SpeakerAboutFragment : MainNavigationFragment() {

    /**
     * Null if there are no arguments or no speaker; setBiography then shows the empty state.
     */
    private val speaker by lazy { arguments?.getParcelable(KEY_SPEAKER) as Facilitator? }
    /**
     * Defaults to false when arguments are missing, so the options menu stays hidden.
     */
    private val isMenuAccessible by lazy { arguments?.getBoolean(EXTRA_IS_MENU_ACCESSIBLE) ?: false }

    private lateinit var emptyView: EmptyView
    private lateinit var contentView: View
    private lateinit var biographyTextView: TextView
    private lateinit var toolbar: AppToolbar
    private lateinit var appBar: AppBarLayout

    /**
     * Latest speaker returned by the editor. It is null until an edit succeeds, and while it is
     * null onBackPressed sets no result.
     */
    private var resultFacilitator: Facilitator? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.activity_speaker_about, container, false)
        // Must run before the toolbar, app bar and setBiography touch the lateinit views, or they
        // throw.
        assignViews(view)


        toolbar.showArrow()
        toolbar.setTitle(R.string.speaker_about_title)
        setNavigationClick(toolbar)
        appBar.setBackgroundColor(appearance.mainColor)
        setBiography(speaker)
        if (isMenuAccessible) {
            toolbar.inflateMenu(R.menu.options)

            toolbar.setOnToolbarMenuItemSelectedListener { _, item ->
                if (item.itemId == R.id.options_menu_item) {
                    // Edits the latest speaker, resultFacilitator when set, so a second edit
                    // starts from the first edit's data.
                    (resultFacilitator ?: speaker)?.let { goToEditSpeakerInfoScreen(it) }
                }
            }
        }


        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // emptyView was assigned in onCreateView, which runs first. The icon turns monochrome only
        // when the appearance for this fragment's drawer key is not the default color.
        emptyView.enableMonochromeIcon(!AppearanceHandler.getAppearance(getNavDrawerItem()).isDefaultColor)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled edit, another request code or missing data leaves the current biography and
        // result unchanged.
        if (requestCode == REQUEST_CODE_SPEAKER_UPDATE && resultCode == Activity.RESULT_OK && data != null) {
            // The extra may be null, in which case nothing is updated.
            with(data.getParcelableExtra<Facilitator>(SpeakerCreateEditActivity.KEY_RESULT_DATA)) {
                if (this != null) {
                    resultFacilitator = this
                    val resultIntent = Intent()
                        .putExtra(SpeakerCreateEditActivity.KEY_RESULT_DATA, this)
                    setResult(Activity.RESULT_OK, resultIntent)
                    setBiography(this)
                }
            }


        }
    }

    override fun onBackPressed() {
        resultFacilitator?.let {
            val result = Intent().putExtra(SpeakerCreateEditActivity.KEY_RESULT_DATA, it)
            setResult(Activity.RESULT_OK, result)
        }
        closeFragment()
    }

    private fun assignViews(view: View) {
        emptyView = view.findViewById(R.id.empty)
        contentView = view.findViewById(R.id.content)
        biographyTextView = view.findViewById(R.id.biography_text)
        toolbar = view.findViewById(R.id.toolbar)
        appBar = view.findViewById(R.id.app_bar)
    }

    private fun showContent() {
        emptyView.visibility = View.GONE
        contentView.visibility = View.VISIBLE
    }

    private fun showEmptyState() {
        emptyView.visibility = View.VISIBLE
        contentView.visibility = View.GONE
    }

    private fun goToEditSpeakerInfoScreen(speaker: Facilitator) {
        startActivityForResult(
            SpeakerCreateEditActivity.startForEditIntent(requireActivity(), speaker),
            REQUEST_CODE_SPEAKER_UPDATE
        )
    }

    /**
     * A null speaker or a null or empty biography shows the empty view. For example, biography ""
     * hides the content, while "<b>Hi</b>" is rendered as HTML and shown.
     */
    private fun setBiography(speaker: Facilitator?) {
        val bio = speaker?.biography ?: ""
        if (bio.isEmpty()) {
            showEmptyState()
        } else {
            biographyTextView.setHtml(bio)
            showContent()
        }
    }


    /**
     * Also used in onViewCreated to look up the appearance that decides the empty-state icon
     * style.
     */
    override fun getNavDrawerItem() = "SPEAKERS_IPHONE"

    companion object {
        /**
         * Fills both argument keys that the lazy speaker and isMenuAccessible properties read.
         */
        fun newInstance(speaker: Facilitator, isMenuAccessible: Boolean) =
            SpeakerAboutFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_SPEAKER, speaker)
                    putBoolean(EXTRA_IS_MENU_ACCESSIBLE, isMenuAccessible)
                }
            }

        /**
         * Matched in onActivityResult to recognise the editor's reply.
         */
        private const val REQUEST_CODE_SPEAKER_UPDATE = 101

        private const val KEY_SPEAKER = "com.solviria.eventsthatflow.ui.component.speakerdetails.SpeakerAboutFragment#speaker"
        private const val EXTRA_IS_MENU_ACCESSIBLE =
            "com.solviria.eventsthatflow.ui.component.speakerdetails.SpeakerAboutFragment#is_menu_accessible"
    }
}
