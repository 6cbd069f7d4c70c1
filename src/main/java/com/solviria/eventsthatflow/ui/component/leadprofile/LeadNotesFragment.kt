/*
 * Shows the notes attached to one lead's survey answer and sends every user action to
 * LeadNotesPresenter, which calls back through the LeadNotesView methods to switch progress, empty
 * state, the add menu and list contents. The arguments from newInstance build the presenter lazily
 * on first use. onCreateView binds the views, and onViewCreated sets up the list and then calls
 * presenter.init(). Viewing a note opens a screen, while editing and creating start activities.
 * All three come back through onActivityResult, keyed by request code, where the extras are
 * unpacked and passed to the presenter; setUpResultData hands the updated answer back to the
 * caller.
 */
package com.solviria.eventsthatflow.ui.component.leadprofile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.lead.LeadListItem
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyAnswer
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyListItem
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyNoteAnswer
import com.solviria.eventsthatflow.ui.common.AppBottomSheetDialogFragment
import com.solviria.eventsthatflow.ui.component.leadprofile.adapter.LeadNotesAdapter
import com.solviria.eventsthatflow.ui.component.leadprofile.presenter.LeadNotesPresenter
import com.solviria.eventsthatflow.ui.component.leadprofile.view.LeadNotesView
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.ui.widget.EmptyView
import com.solviria.eventsthatflow.utils.extention.changeColorTo
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.getResDrawable
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.goneIfNeeded
import com.solviria.eventsthatflow.utils.extention.hide
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showIfNeeded

class LeadNotesFragment : MainNavigationFragment(), LeadNotesView {

    /**
     * Built at construction with an empty list. The first lambda handles a row's more button and
     * the second a row tap. Both reach presenter only when invoked, so the lazy presenter is not
     * built here, before arguments exist.
     */
    private val notesListAdapter = LeadNotesAdapter(
            arrayListOf(),
            { presenter.leadNoteItemMoreButtonClicked(it) },
            { presenter.leadNoteItemClicked(it) }
    )

    /**
     * Assigned in onCreateView; any view callback from the presenter before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var toolbar: AppToolbar
    private lateinit var progress: View
    private lateinit var notesEmptyView: EmptyView
    private lateinit var notesList: RecyclerView
    private lateinit var appBar: AppBarLayout

    /**
     * Arguments are read on first access. The lead and survey item are required, and the !! throws
     * if the fragment was not created through newInstance; the answer may be null.
     */
    private val presenter by lazy {
        val lead = arguments?.getParcelable<LeadListItem>(EXTRA_LEAD_ITEM)!!
        val leadSurveyItem = arguments?.getParcelable<LeadSurveyListItem>(EXTRA_LEAD_SURVEY_ITEM)!!
        val answer = arguments?.getParcelable<LeadSurveyAnswer>(EXTRA_LEAD_SURVEY_ANSWER)

        LeadNotesPresenter(this, lead, leadSurveyItem, answer)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.activity_lead_notes, container, false)
        notesList = view.findViewById(R.id.list_notes)
        notesEmptyView = view.findViewById(R.id.empty_view_leads)
        progress = view.findViewById(R.id.progress)
        toolbar = view.findViewById(R.id.toolbar)
        appBar = view.findViewById(R.id.app_bar)
        // The app bar and the empty view's action both take the base class's appearance colour.
        appBar.setBackgroundColor(appearance.mainColor)
        toolbar.setTitle(R.string.lead_notes)

        // Only the add item's id is handled, and that item exists only after the presenter calls
        // showAddNoteMenuButton.
        toolbar.setOnToolbarMenuItemSelectedListener { _, item ->
            when (item.itemId) {
                R.id.add_menu_item -> presenter.addNoteMenuItemSelected()
            }
        }
        toolbar.showArrow(true)
        setNavigationClick(toolbar)

        notesEmptyView.setActionColor(appearance.mainColor)
        // The empty view's action goes to the same presenter entry as the toolbar add item, so
        // both paths create a note the same way.
        notesEmptyView.setOnActionClickListener {
            presenter.addNoteMenuItemSelected()
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The divider is recoloured before use; if the drawable lookup returns null, the
        // decoration keeps its default divider.
        val listDividerItemDecorator = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val divider = getResDrawable(R.drawable.divider_with_left_padding_black_15)
        divider?.apply {
            changeColorTo(this@LeadNotesFragment.getResColor(R.color.white_tree))
        }
        if (divider != null) listDividerItemDecorator.setDrawable(divider)

        notesList.addItemDecoration(listDividerItemDecorator)
        notesList.layoutManager = LinearLayoutManager(requireContext())
        notesList.adapter = notesListAdapter

        notesEmptyView.enableMonochromeIcon(!appearance.isDefaultColor)

        // Called last so the adapter and layout manager are attached before the presenter pushes
        // data into the list.
        presenter.init()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any result other than RESULT_OK, such as a cancel, is dropped for every request code.
        if (resultCode != Activity.RESULT_OK)
            return

        when (requestCode) {
            REQUEST_CODE_VIEW -> {
                // -1 means the note was not edited or deleted
                val editedNoteId = data?.extras?.getLong("com.solviria.eventsthatflow.ui.component.leadprofile.LeadViewNoteActivity##RESULT_EXTRA_ITEM_EDIT", -1)?.takeIf { it != -1L }
                // The edit and delete extras are checked separately, so one result can fire both
                // callbacks, edit first.
                editedNoteId?.let {
                    presenter.onNoteViewActivityEditResult(it)
                }

                val deletedNoteId = data?.extras?.getLong("com.solviria.eventsthatflow.ui.component.leadprofile.LeadViewNoteActivity##RESULT_EXTRA_ITEM_DELETE", -1)?.takeIf { it != -1L }
                deletedNoteId?.let {
                    presenter.onNoteViewActivityDeleteResult(it)
                }
            }
            REQUEST_CODE_EDIT -> {
                data?.extras?.let {
                    // getLong without a default returns 0 when the key is missing, and a missing
                    // value becomes an empty string through orEmpty.
                    val editedNoteId = it.getLong("com.solviria.eventsthatflow.ui.component.leadprofile.LeadEditNoteActivity##RESULT_EXTRA_NOTE_ID")
                    val editedNoteValue = it.getString("com.solviria.eventsthatflow.ui.component.leadprofile.LeadEditNoteActivity##RESULT_EXTRA_NOTE_VALUE").orEmpty()

                    presenter.onNoteEditActivityEditResult(editedNoteId, editedNoteValue)
                }
            }
            REQUEST_CODE_CREATE -> {
                // If the result has no extras, the presenter is not called.
                data?.extras?.let {
                    val createdNoteValue = it.getString("com.solviria.eventsthatflow.ui.component.leadprofile.LeadCreateNoteActivity##RESULT_EXTRA_NOTE_VALUE").orEmpty()

                    presenter.onNoteCreateActivityCreateResult(createdNoteValue)
                }
            }
        }
    }

    override fun onDestroy() {
        // The presenter is told first, while the fragment is still alive; if it was never used,
        // this access builds it from the arguments.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun showEmptyState() {
        notesEmptyView.show()
    }

    override fun hideEmptySate() {
        notesEmptyView.gone()
    }

    override fun showProgress() = progress.show()

    override fun hideProgress() = progress.hide()

    /**
     * The creator gets Edit at index 0 and Delete at index 1. The listener maps clicks by index,
     * so the buttons list and the when branches must stay in the same order.
     */
    override fun openBottomMoreDialogForCreator(noteItem: LeadSurveyNoteAnswer) {
        val bottomSheetFragment = AppBottomSheetDialogFragment()
        val builder = bottomSheetFragment.Builder()
        val buttons = listOf(getString(R.string.edit_note_lower), getString(R.string.delete_note))
        builder.setItems(buttons.map { AppBottomSheetDialogFragment.Item(it) })
        val fragment = builder.build()
        fragment.setOnItemClickListener {
            when (it) {
                0 -> presenter.editNoteMenuItemSelected(noteItem)
                1 -> presenter.deleteNoteMenuItemSelected(noteItem)
            }
        }
        fragment.show(childFragmentManager, "")
    }

    /**
     * A guest gets a single Open item at index 0, which opens the note read-only through the
     * presenter.
     */
    override fun openBottomMoreDialogForGuest(noteItem: LeadSurveyNoteAnswer) {
        val bottomSheetFragment = AppBottomSheetDialogFragment()
        val builder = bottomSheetFragment.Builder()
        val buttons = listOf(getString(R.string.open_note))
        builder.setItems(buttons.map { AppBottomSheetDialogFragment.Item(it) })
        val fragment = builder.build()
        fragment.setOnItemClickListener {
            when (it) {
                0 -> presenter.openNoteMenuItemSelected(noteItem)
            }
        }
        fragment.show(childFragmentManager, "")
    }

    override fun showAddNoteMenuButton() {
        // Until the presenter calls this, the toolbar has no add item, and the empty view's action
        // is the only way to add a note.
        toolbar.inflateMenu(R.menu.lead_note_add_menu)
    }

    override fun updateNotesList(notes: List<LeadSurveyNoteAnswer>) {
        // The empty state is set on every update before the adapter gets the list; for example,
        // deleting the last note passes an empty list, so the empty view shows and the adapter is
        // cleared.
        if (notes.isEmpty()) notesEmptyView.showIfNeeded() else notesEmptyView.goneIfNeeded()
        notesListAdapter.updateData(notes)
    }

    /**
     * The role and id go to the adapter, which uses them for each row's more button; a null id is
     * passed as it is.
     */
    override fun setListItemsMoreButtonVisibility(isCurrentUserAdmin: Boolean, currentUserId: Long?) {
        notesListAdapter.setUpUserRole(isCurrentUserAdmin, currentUserId)
    }

    override fun goToViewNoteActivity(lead: LeadListItem, noteItem: LeadSurveyNoteAnswer, isCurrentUserCreator: Boolean) {
        // Opened with REQUEST_CODE_VIEW; its result is read in onActivityResult under the
        // view-note edit and delete keys.
        openScreen(LeadViewNoteFragment.newInstance(lead, noteItem, isCurrentUserCreator), REQUEST_CODE_VIEW)
    }

    override fun goToEditNoteActivity(lead: LeadListItem, noteItem: LeadSurveyNoteAnswer, noteDefaultText: String?) {
        startActivityForResult(LeadEditNoteActivity.getIntent(requireActivity(), lead, noteItem, noteDefaultText), REQUEST_CODE_EDIT)
    }

    override fun goToCreateNoteActivity(lead: LeadListItem, noteDefaultText: String?) {
        startActivityForResult(LeadCreateNoteActivity.getIntent(requireActivity(), lead, noteDefaultText), REQUEST_CODE_CREATE)
    }

    /**
     * Returns the updated answer to the screen that opened this one, under
     * RESULT_EXTRA_LEAD_SURVEY_ANSWER with RESULT_OK.
     */
    override fun setUpResultData(leadAnswer: LeadSurveyAnswer) {
        val result = Intent()
        result.putExtra(RESULT_EXTRA_LEAD_SURVEY_ANSWER, leadAnswer)
        setResult(Activity.RESULT_OK, result)
    }

    override fun getNavDrawerItem(): String =
        "LEAD_IPHONE"

    companion object {
        /**
         * These codes select the three branches in onActivityResult, so they must stay distinct.
         */
        private const val REQUEST_CODE_VIEW = 6
        private const val REQUEST_CODE_EDIT = 7
        private const val REQUEST_CODE_CREATE = 8

        /**
         * The prefix ends with one '#' and each key adds another, so EXTRA_LEAD_ITEM becomes
         * "...LeadNotesActivity##EXTRA_LEAD_ITEM".
         */
        private const val EXTRA = "com.solviria.eventsthatflow.ui.component.leadprofile.LeadNotesActivity#"
        const val EXTRA_LEAD_ITEM = "${EXTRA}#EXTRA_LEAD_ITEM"
        const val EXTRA_LEAD_SURVEY_ITEM = "${EXTRA}#EXTRA_LEAD_SURVEY_ITEM"
        const val EXTRA_LEAD_SURVEY_ANSWER = "${EXTRA}#EXTRA_LEAD_SURVEY_ANSWER"

        const val RESULT_EXTRA_LEAD_SURVEY_ANSWER = "${EXTRA}#RESULT_EXTRA_LEAD_SURVEY_ANSWER"

        /**
         * This factory fills the arguments that the lazy presenter needs; a null leadAnswer is
         * stored as null and read back as null.
         */
        fun newInstance(lead: LeadListItem,
                        leadSurveyItem: LeadSurveyListItem,
                        leadAnswer: LeadSurveyAnswer?): LeadNotesFragment {
            val fragment = LeadNotesFragment()
            fragment.arguments = Bundle().also {
                it.putParcelable(EXTRA_LEAD_ITEM, lead)
                it.putParcelable(EXTRA_LEAD_SURVEY_ITEM, leadSurveyItem)
                it.putParcelable(EXTRA_LEAD_SURVEY_ANSWER, leadAnswer)
            }
            return fragment
        }
    }
}
