/*
 * Turns note detail models into adapter list items, one per content link display name, and sorts
 * finished items by a refine setting. toListItems groups models by display name and then builds
 * each item from helper functions. Link and event fields come from the first model in a group, and
 * date fields come from its newest note. If anything throws while items are built, the error is
 * logged and the items built so far are returned. applyRefineModel is applied separately to the
 * finished list.
 */
package com.solviria.eventsthatflow.ui.component.profilenotes

import android.content.Context
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.SeminarShort
import com.solviria.eventsthatflow.domain.model.content.ContentNoteDetailsModel
import com.solviria.eventsthatflow.domain.model.content.ContentNoteModel
import com.solviria.eventsthatflow.domain.model.home.ContentLink
import com.solviria.eventsthatflow.ui.component.profilenotes.refine.ProfileNotesRefineArrange
import com.solviria.eventsthatflow.ui.component.profilenotes.refine.ProfileNotesRefineModel
import com.solviria.eventsthatflow.utils.L
import org.joda.time.DateTime

fun List<ContentNoteDetailsModel>.toListItems(context: Context): List<ProfileNotesAdapter.ListItem> {

    val items = mutableListOf<ProfileNotesAdapter.ListItem>()
    // mutableMapOf keeps insertion order, so the groups keep the order in which their names first
    // appear.
    val groupedItems = mutableMapOf<String, MutableList<ContentNoteDetailsModel>>()

    forEach {
        // Models with no link or no display name all share one group under this fallback key.
        val key = it.contentLink?.displayName ?: "No Content Link Name"
        groupedItems.getOrPut(key) {
            mutableListOf()
        }.add(it)
    }

    try {
        groupedItems.forEach {

            val title = makeTitle(
                    contentLink = it.value.first().contentLink,
                    context = context
            )

            val date = makeDate(
                    context = context,
                    notes = it.value.map { it.contentNote }
            )

            // Null notes are not counted: a group of three models where one note is null gives a
            // count of 2.
            val countAndNameString = makeSourceAndCount(
                    contentLink = it.value.first().contentLink,
                    count = it.value.map { it.contentNote }.filterNotNull().size,
                    context = context
            )

            val eventNameString = makeEventName(
                    event = it.value.first().seminarShort
            )

            val contentNotesIds = makeContentNotesIdsList(
                    items = it.value
            )

            val modalityId = makeModalityId(
                    contentLink = it.value.first().contentLink
            )

            val contentLink = it.value.first().contentLink

            val notes = it.value.mapNotNull { it.contentNote }

            val dateMillis = makeDateMillis(
                    notes = it.value.map { it.contentNote }
            )

            val item = ProfileNotesAdapter.ListItem(
                    title = title,
                    dateString = date,
                    sourceNameAndCountString = countAndNameString,
                    eventNameString = eventNameString,
                    noteIdsList = contentNotesIds,
                    modalityId = modalityId,
                    contentLink = contentLink,
                    contentNotes = notes,
                    dateMillis = dateMillis
            )
            items.add(item)
        }
    } catch (e: Exception) {
        L.e(e)
    }

    return items

}

private fun makeTitle(contentLink: ContentLink?, context: Context): String {
    return contentLink?.let {
        context.getString(R.string.profile_notes_list_item_name_notes, it.displayName)
    } ?: ""
}

/**
 * The list is never empty because every group holds at least one model, so first() does not throw
 * here.
 */
private fun makeDate(context: Context, notes: List<ContentNoteModel?>): String? {

    // In a descending sort, null dates go last, so first() picks the newest dated note when any
    // note has a date.
    val note = notes
            .sortedByDescending { it?.addedDateTime }
            .first()

    return note?.addedDateTime?.let { dateTime ->
        when (dateTime.toLocalDate()) {
            DateTime.now().toLocalDate() -> {
                context.getString(R.string.profile_notes_date_today, dateTime.toString("h:mm a z"))
                        .substringBefore("+")
            }
            DateTime.now().minusDays(1).toLocalDate() -> {
                context.getString(R.string.profile_notes_date_yesterday, dateTime.toString("h:mm a z"))
                        .substringBefore("+")
            }
            else -> dateTime.toString("MMMMM d, yyyy - h:mm a z").substringBefore("+")
        }
    }
}

private fun makeSourceAndCount(contentLink: ContentLink?, count: Int, context: Context): String? {

    return contentLink?.let {

        // Only the "SeminarPresentation" modality gets the live tag, followed by a space.
        val liveString = if (contentLink.openModality == "SeminarPresentation")
            "${context.getString(R.string.profile_notes_list_live_presentation_tag)} "
        else
            ""

        val name = contentLink.displayName ?: "No Content Link Name"

        // A count of 0 also takes the plural string.
        if (count == 1) {
            liveString + context.getString(R.string.profile_notes_list_item_content_and_count_single, name)
        } else {
            liveString + context.getString(R.string.profile_notes_list_item_content_and_count_multiple, name, count.toString())
        }
    }
}

private fun makeEventName(event: SeminarShort?): String? {
    return event?.name
}

private fun makeContentNotesIdsList(items: List<ContentNoteDetailsModel>): List<Long> {
    // Notes that are null or have a null id are left out.
    return items.map { it.contentNote?.contentNoteId }.filterNotNull()
}

private fun makeModalityId(contentLink: ContentLink?): Long? {
    return contentLink?.modalityID
}

/**
 * Uses the same ordering as makeDate, so the sort key matches the date shown on the item.
 */
private fun makeDateMillis(notes: List<ContentNoteModel?>): Long? {

    return notes
            .sortedByDescending { it?.addedDateTime }
            .first()
            ?.addedDateTime?.millis
}

fun List<ProfileNotesAdapter.ListItem>.applyRefineModel(refineModel: ProfileNotesRefineModel): List<ProfileNotesAdapter.ListItem> {

    // when is used as an expression, so every ProfileNotesRefineArrange constant needs a branch
    // here.
    return when (refineModel.arrangeBy) {
        // Items with a null event name sort before named ones.
        ProfileNotesRefineArrange.BY_EVENT -> sortedBy { it.eventNameString }
        ProfileNotesRefineArrange.A_Z -> sortedBy { it.title }
        // Newest first; items with no date go last.
        ProfileNotesRefineArrange.BY_DATE -> sortedByDescending { it.dateMillis }
    }
}
