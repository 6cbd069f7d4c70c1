/*
 * Shows one lead note read-only, with the toolbar title set to the note string and the text field
 * disabled. The factory packs the lead, the note and a creator flag into the arguments bundle, and
 * onViewCreated reads them back to set up the screen and hand the lead and note to the presenter.
 * Only when the creator flag is true does the toolbar get its menu, so only then can the "more"
 * sheet be opened. Choosing edit or delete there stores the note's id under a matching result key,
 * sets RESULT_OK and closes the fragment.
 */
package com.solviria.eventsthatflow.ui.component.leadprofile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.lead.LeadListItem
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyNoteAnswer
import com.solviria.eventsthatflow.ui.common.AppBottomSheetDialogFragment

class LeadViewNoteFragment : LeadNoteFragment(){


    companion object {

        /**
         * Shared prefix for both the argument keys and the result keys, so all of them are scoped
         * to this screen.
         */
        private const val EXTRA = "com.solviria.eventsthatflow.ui.component.leadprofile.LeadViewNoteActivity#"
        private const val EXTRA_LEAD_ITEM = "${EXTRA}#EXTRA_LEAD_ITEM"
        private const val EXTRA_NOTE_ITEM = "${EXTRA}#EXTRA_NOTE_ITEM"
        private const val EXTRA_IS_USER_CREATOR = "${EXTRA}#EXTRA_IS_USER_CREATOR"

        /**
         * Result extras
         */
        const val RESULT_EXTRA_ITEM_EDIT = "${EXTRA}#RESULT_EXTRA_ITEM_EDIT"
        const val RESULT_EXTRA_ITEM_DELETE = "${EXTRA}#RESULT_EXTRA_ITEM_DELETE"


        /**
         * onViewCreated reads the lead and note with !!, so the fragment must be built here; a
         * plain constructor call would throw when the view is created.
         */
        fun newInstance(lead: LeadListItem,
                        noteItem: LeadSurveyNoteAnswer,
                        isCurrentUserCreator: Boolean): LeadViewNoteFragment {
            val fragment = LeadViewNoteFragment()
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_LEAD_ITEM, lead)
            bundle.putParcelable(EXTRA_NOTE_ITEM, noteItem)
            bundle.putBoolean(EXTRA_IS_USER_CREATOR, isCurrentUserCreator)
            fragment.arguments = bundle
            return fragment
        }

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setTitle(R.string.note)
        // The listener is attached before any menu exists; without the inflate below, the "more"
        // item never appears and this branch cannot run.
        toolbar.setOnToolbarMenuItemSelectedListener { _, item ->
            when(item.itemId) {
                R.id.more -> openBottomMoreDialog()
            }
        }
        // Disabling the field keeps the note read-only; text still arrives through
        // setUpNoteContent.
        noteText.isEnabled = false
        if (arguments?.getBoolean(EXTRA_IS_USER_CREATOR, false) == true) {
            toolbar.inflateMenu(R.menu.lead_note_menu)
        }
        presenter.initAsViewNote(arguments?.getParcelable<LeadListItem>(EXTRA_LEAD_ITEM)!!,
                arguments?.getParcelable<LeadSurveyNoteAnswer>(EXTRA_NOTE_ITEM)!!)
    }

    override fun setUpNoteContent(text: String) {
        noteText.setText(text)
    }

    private fun openBottomMoreDialog() {
        val bottomMenu = AppBottomSheetDialogFragment().Builder()
                .setItems(listOf(getString(R.string.edit_note_lower).capitalize(),
                        getString(R.string.delete_note)).map {
                    AppBottomSheetDialogFragment.Item(it)
                })
                .build()
        // Positions follow the order of the list passed to setItems: 0 is edit and 1 is delete.
        // Reordering that list means changing these branches as well.
        bottomMenu.setOnItemClickListener { position ->
            when(position) {
                0 -> editNoteMenuItemSelected()
                1 -> deleteNoteMenuItemSelected()
            }
        }
        bottomMenu.show(this.childFragmentManager, "")
    }

    private fun editNoteMenuItemSelected() {
        val data = Intent()
        val noteItem = arguments?.getParcelable<LeadSurveyNoteAnswer>(EXTRA_NOTE_ITEM)!!
        // Only the note id is returned, not the whole parcel, so the caller must look the note up
        // by id.
        data.putExtra(RESULT_EXTRA_ITEM_EDIT, noteItem.leadSurveyNoteAnswerId)
        setResult(Activity.RESULT_OK, data)
        closeFragment()
    }




    private fun deleteNoteMenuItemSelected() {
        val data = Intent()
        val noteItem = arguments?.getParcelable<LeadSurveyNoteAnswer>(EXTRA_NOTE_ITEM)!!
        // Same as the edit path except for the key, so the caller can tell which action was
        // chosen.
        data.putExtra(RESULT_EXTRA_ITEM_DELETE, noteItem.leadSurveyNoteAnswerId)
        setResult(Activity.RESULT_OK, data)
        closeFragment()
    }


}
