/*
 * Configures the shared user search adapter for picking session speakers, with the speakers title,
 * the appearance main color and a create-speaker callback. setupHeaders supplies three headers in
 * display order: a title header with a create action, a search box, and a "select speakers" title.
 */
package com.solviria.eventsthatflow.ui.component.session_create.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.common.filter.UserCheckable
import com.solviria.eventsthatflow.ui.common.filter.header.UserFilterHeader
import com.solviria.eventsthatflow.ui.common.filter.header.UserTitleCreateHeader
import com.solviria.eventsthatflow.ui.component.selectperson.adapter.UsersSearchAdapter
import com.solviria.eventsthatflow.utils.extention.gone

import java.util.Locale

class NewSessionPresentersListAdapter(
  context: Context,
  private val appearance: Appearance,
  private val onCreateSpeakerClick: () -> Unit
): UsersSearchAdapter(context = context,
                      title = context.getString(R.string.speakers),
                      elementsColor = appearance.mainColor,
                      onCreateUserClick = onCreateSpeakerClick){

  /**
   * Titles are uppercased with the device's default locale. The last ListTitleHeader gets a null
   * callback, so its create button stays hidden and the create action appears only on the top
   * header.
   */
  override fun setupHeaders(): List<UserFilterHeader<out RecyclerView.ViewHolder, UserCheckable>> = mutableListOf(
    //user title
    UserTitleCreateHeader(context.getString(R.string.speakers).uppercase(Locale.getDefault()), onCreateSpeakerClick, context.getString(R.string.create_speaker).uppercase(Locale.getDefault()) ),
    //search box
    createSearchBoxHeader {
      // The hint goes into the search box, while the separate hint view is always hidden.
      it.search.hint = context.getString(R.string.search_people)
      it.searchHint.gone()
    },
    ListTitleHeader(context.getString(R.string.select_speakers).uppercase(Locale.getDefault()),   appearance.mainColor, null)
  )
}
