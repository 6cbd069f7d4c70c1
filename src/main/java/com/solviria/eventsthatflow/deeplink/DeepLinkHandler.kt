/*
 * Turns an incoming Uri into a DeepLink that the caller can ask for a model, task stack and
 * seminar id. A Uri whose scheme differs from the app's deep link scheme string becomes a
 * UrlLinkDeepLink. Otherwise the host picks the subclass, and name and isCompany reach only the
 * subclasses whose constructors take them. A companion helper reads the host from a raw string
 * without Android's Uri.
 */
package com.solviria.eventsthatflow.deeplink

import android.content.Context
import android.net.Uri
import com.solviria.eventsthatflow.R
import java.net.URI

class DeepLinkHandler(val context: Context) {

    /**
     * Hosts are compared by exact, case-sensitive equality. For example, host
     * "seminarActivityFeedThread" yields a FeedThreadDeepLink. An app-scheme Uri with an empty or
     * null host gives HomeDeepLink, and any other unmatched host gives null.
     */
    fun getDeepLink(uri: Uri, name: String? = null, isCompany: Boolean = false): DeepLink? {
        // A null scheme also differs from the string, so it goes to UrlLinkDeepLink as well.
        if (uri.scheme != context.getString(R.string.deep_link_endpoint)) {
            return UrlLinkDeepLink(context, uri)
        }
        return when {
            uri.host == LivePresentationDeepLink.CATEGORY -> LivePresentationDeepLink(context, uri)
            uri.host == AttendeeDeepLink.CATEGORY -> AttendeeDeepLink(context, uri, name, isCompany)
            uri.host == FeedThreadDeepLink.CATEGORY -> FeedThreadDeepLink(context, uri, name)
            uri.host == RoomReservationDeepLink.CATEGORY -> RoomReservationDeepLink(context, uri, name)
            uri.host == MaterialDeepLink.CATEGORY -> MaterialDeepLink(context, uri, name, isCompany)
            uri.host == AskQuestionDeepLink.CATEGORY -> AskQuestionDeepLink(context, uri, name)
            uri.host == MaterialQuestionSetDeepLink.CATEGORY -> MaterialQuestionSetDeepLink(context, uri, name)
            uri.host == ARSQuestionSetDeepLink.CATEGORY -> ARSQuestionSetDeepLink(context, uri, name)
            uri.host == ProgramDeepLink.CATEGORY -> ProgramDeepLink(context, uri, name, isCompany)
            uri.host == SpecifiedProgramsDeepLink.CATEGORY -> SpecifiedProgramsDeepLink(context, uri, name, isCompany)
            uri.host == SeminarWheelDeepLink.CATEGORY -> SeminarWheelDeepLink(context, uri, name)
            uri.host == SchedulesDeepLink.CATEGORY -> SchedulesDeepLink(context, uri, name)
            uri.host == SessionConversationDeepLink.CATEGORY -> SessionConversationDeepLink(context, uri, name)
            uri.host == CompanyFeedThreadDeepLink.CATEGORY -> CompanyFeedThreadDeepLink(context, uri, name)
            uri.host == CompanyWheelDeepLink.CATEGORY -> CompanyWheelDeepLink(context, uri, name)
            uri.host == SeminarActivityFeedThreadCategoryDeepLink.CATEGORY ->
                SeminarActivityFeedThreadCategoryDeepLink(context, uri)
            uri.host == CommunityActivityFeedThreadCategoryDeepLink.CATEGORY ->
                CommunityActivityFeedThreadCategoryDeepLink(context, uri)
            (uri.host == "") || (uri.host == null) -> HomeDeepLink(context)
            else -> null
        }
    }

    companion object {
        /**
         * Returns the host, which is the category the handler switches on. Malformed input makes
         * URI.create throw, and that becomes null; a string with no authority also yields a null
         * host.
         */
        fun getDeepLinkType(deepLink: String): String? {
            return try {
                URI.create(deepLink).host
            } catch (e: Exception) {
                null
            }
        }
    }
}
