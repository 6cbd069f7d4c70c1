/*
 * Runs a catalog mention search and turns the result into suggestion data grouped as sessions,
 * materials and attendees, each with a deep link. getMentions sends the query to the repository
 * and maps each raw group into MentionSuggestionModel items. The type string set on each item then
 * chooses the deep link builder in createDeepLink. One seminar id, read once from SeminarUtils,
 * serves both the query and the session and material links.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.deeplink.creator.AttendeeDeepLinkCreator
import com.solviria.eventsthatflow.deeplink.creator.MaterialDeepLinkCreator
import com.solviria.eventsthatflow.deeplink.creator.ScheduleDeepLinkCreator
import com.solviria.eventsthatflow.domain.repository.CatalogRepository
import com.solviria.eventsthatflow.resources.ResProviderImpl
import com.solviria.eventsthatflow.ui.component.mention.model.MentionSuggestionModel
import com.solviria.eventsthatflow.ui.component.mention.model.MentionSuggestionsData
import com.solviria.eventsthatflow.utils.SeminarUtils

import io.reactivex.Single

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class GetMentionsUseCase(private val catalogRepository:CatalogRepository,
                         private val resProviderImpl: ResProviderImpl) {

    /**
     * Read from SeminarUtils on first access and then reused for the life of this instance;
     * LazyThreadSafetyMode.NONE puts no lock around that first read.
     */
    private val seminarId: Long by lazy(LazyThreadSafetyMode.NONE) { SeminarUtils.seminarId }


    /**
     * takeUnless yields null when isCompany is true, so company searches send no seminar id;
     * sectionItemsCount and conversationKey are passed to the repository unchanged.
     */
    fun getMentions(query: String, isCompany: Boolean, conversationKey: String? = null, sectionItemsCount: Int = 10): Single<MentionSuggestionsData> =
            catalogRepository.getMentions(query, sectionItemsCount,
                    seminarId.takeUnless { isCompany }, conversationKey)
                    .map {
                        val mentionData = MentionSuggestionsData()
                        mentionData.sessions = it.events.map {
                            val item = MentionSuggestionModel()
                            item.id = it.id
                            item.name = it.name ?: ""
                            item.type = "session"
                            item.subtitle = it.subtitle
                            // Start and end values are wrapped as UTC DateTime; a null value stays
                            // null.
                            item.startDate = it.startDate?.let { DateTime(it, DateTimeZone.UTC) }
                            item.endDate = it.endData?.let { DateTime(it, DateTimeZone.UTC) }
                            // The type must be assigned before this call, because createDeepLink
                            // chooses its builder by type.
                            item.deepLink = createDeepLink(item)
                            item
                        }
                        mentionData.materials = it.materials.map {
                            val item = MentionSuggestionModel()
                            // The !! checks throw NullPointerException when a material lacks its
                            // entity id or modality fields; thrown inside map, this ends the
                            // Single with an error instead of skipping the item.
                            item.id = it.modalityEntityId!!
                            item.name = it.name ?: ""
                            item.type = "material"
                            item.modalityType = it.modality!!.openModality!!
                            item.modalityTypeName = it.modality!!.name!!
                            item.deepLink = createDeepLink(item)
                            item
                        }
                        mentionData.attendees = it.users.map {
                            val item = MentionSuggestionModel()
                            item.id = it.id
                            item.name = it.fullName ?: ""
                            item.image = it.iconPath
                            item.type = "user"
                            item.firstName = it.firstName
                            item.lastName = it.lastName
                            item.deepLink = createDeepLink(item)
                            item
                        }
                        mentionData
                    }


    /**
     * Covers only the three type strings that getMentions assigns; any other type throws, which
     * inside map would fail the whole Single.
     */
    private fun createDeepLink(mentionModel: MentionSuggestionModel): String = when(mentionModel.type) {
        "session" -> {
            ScheduleDeepLinkCreator(resProviderImpl, seminarId, mentionModel.id).deepLink
        }
        "material" -> {
            MaterialDeepLinkCreator(resProviderImpl,
                    seminarId,
                    mentionModel.modalityType,
                    mentionModel.id
            ).deepLink
        }
        "user" -> {
            AttendeeDeepLinkCreator(resProviderImpl, mentionModel.id).deepLink
        }
        else -> throw Exception("Not supported tag type: ${mentionModel.type}")
    }

}
