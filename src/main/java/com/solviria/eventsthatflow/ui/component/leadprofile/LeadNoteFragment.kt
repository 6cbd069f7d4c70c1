/*
 * Shared base for the note screens. onCreateView inflates the layout, binds the views into
 * lateinit fields, colors the app bar and sets up toolbar navigation; subclasses configure the
 * toolbar after that. The presenter is created lazily on first use, with this fragment as its
 * LeadNoteView. The view methods here fill the creation header and show the empty-text alert,
 * while setUpNoteContent and finishActivityWithResultNoteText are empty hooks for subclasses. No
 * view may be touched before onCreateView, or the lateinit fields throw.
 */
package com.solviria.eventsthatflow.ui.component.leadprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import com.google.android.material.appbar.AppBarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.leadprofile.presenter.LeadNotePresenter
import com.solviria.eventsthatflow.ui.component.leadprofile.view.LeadNoteView
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show

abstract class LeadNoteFragment : MainNavigationFragment(), LeadNoteView {

    protected lateinit var noteText: EditText
    protected lateinit var appBarLayout: AppBarLayout
    protected lateinit var creationInfoTitle: TextView
    protected lateinit var creationInfoSubtitle: TextView
    protected lateinit var toolbar: AppToolbar
    /**
     * Built on first access and kept as one instance for the fragment's life.
     */
    val presenter: LeadNotePresenter by lazy { LeadNotePresenter(this) }

    override fun getNavDrawerItem(): String {
        return "LEAD_IPHONE"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.activity_lead_note, container, false)
        noteText = view.findViewById(R.id.edit_text_note_text)
        creationInfoTitle = view.findViewById(R.id.text_creation_info_title)
        creationInfoSubtitle = view.findViewById(R.id.text_creation_info_subtitle)
        toolbar = view.findViewById(R.id.toolbar)
        appBarLayout = view.findViewById(R.id.app_bar)
        // Uses the shared appearance color, so the bar matches the rest of the admin screens.
        appBarLayout.setBackgroundColor(appearance.mainColor)
        toolbar.showArrow()
        setNavigationClick(toolbar)

        return view
    }

    override fun setUpNoteContent(text: String) { /* override in child */ }

    override fun setUpCreationInfoHeader(title: String, subtitle: String?) {
        creationInfoTitle.text = title
        // Null or blank hides the subtitle, for example " " hides it; otherwise show() is needed
        // because an earlier call may have hidden the view.
        if (subtitle.isNullOrBlank()) {
            creationInfoSubtitle.gone()
        } else {
            creationInfoSubtitle.show()
            creationInfoSubtitle.text = subtitle
        }
    }

    override fun showEmptyNoteTextErrorAlert() {
        // Shown with no title, only the required-text message and the note_alert button text.
        alert(null, R.string.note_text_required, null, R.string.note_alert)
    }

    override fun finishActivityWithResultNoteText(noteItemId: Long?, resultText: String) { /* override in child */ }
}
