/*
 * Models one activity-feed entry as a mutable holder. Only id goes through the constructor, and
 * every other property starts at a null, zero, false or empty default and is set afterwards.
 * equals and hashCode are written by hand and cover every body property except textDataModel and
 * type. The generated copy, toString and componentN see only id.
 */
package com.solviria.eventsthatflow.domain.model.feed

import com.solviria.eventsthatflow.domain.model.LinkPreview
import com.solviria.eventsthatflow.domain.model.QuestionSession
import com.solviria.eventsthatflow.domain.model.QuestionSet
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.type.ActivityFeedAttachmentType

import org.joda.time.DateTime

/**
 * copy() carries over only id, so all other properties come back at their defaults and must be set
 * again.
 */
data class FeedItem(
	var id: Long,
) {
	var name: String? = null
	var description: String? = null
	var descriptionHTML: String? = null
	var viewsCount = 0
	var startedDate: DateTime? = null
	var authorUserId: Long = 0
	var updatedByUserId: Long = 0
	var lastUpdateDate: Long = 0
	var lastPostID: Long = 0
	var lastPostDate: Long = 0
	var viewedDateTime: Long = 0
	var isLiked = false
	var likesCount = 0
	var lastLikeUserId: Long? = null
	var latitude = 0f
	var longitude = 0f

	/**
	 * These are set and compared separately from authorUserId, updatedByUserId and lastLikeUserId.
	 */
	var author: SeminarUser? = null
	var updatedByUser: SeminarUser? = null
	var lastLikeByUser: SeminarUser? = null
	var commentCount = 0
	var imagePath: String? = null
	var externalUrl: String? = null
	var imageHeight = 0
	var imageWidth = 0
	/**
	 * List equality is order-sensitive, so the same comments in another order make two items
	 * unequal.
	 */
	var lastComments: List<FeedItemComment>? = null
	var questionSet: QuestionSet? = null
	var questionSession: QuestionSession? = null

	var categoryId: Long? = null

	/**
	 * Replaces the data-class default, which would compare id alone: two items with the same id
	 * but different likesCount are unequal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other ) return true
		// The runtime class must match exactly, so null or a non-FeedItem returns false before the
		// cast.
		if (javaClass != other?.javaClass) return false

		other as FeedItem

		if (id != other.id) return false
		if (name != other.name) return false
		if (description != other.description) return false
		if (descriptionHTML != other.descriptionHTML) return false
		if (viewsCount != other.viewsCount) return false
		if (startedDate != other.startedDate) return false
		if (authorUserId != other.authorUserId) return false
		if (updatedByUserId != other.updatedByUserId) return false
		if (lastUpdateDate != other.lastUpdateDate) return false
		if (lastPostID != other.lastPostID) return false
		if (lastPostDate != other.lastPostDate) return false
		if (viewedDateTime != other.viewedDateTime) return false
		if (isLiked != other.isLiked) return false
		if (likesCount != other.likesCount) return false
		if (lastLikeUserId != other.lastLikeUserId) return false
		if (latitude != other.latitude) return false
		if (longitude != other.longitude) return false
		// Nested models use their own equals, so the result depends on how SeminarUser,
		// QuestionSet and the others define equality.
		if (author != other.author) return false
		if (updatedByUser != other.updatedByUser) return false
		if (lastLikeByUser != other.lastLikeByUser) return false
		if (commentCount != other.commentCount) return false
		if (imagePath != other.imagePath) return false
		if (externalUrl != other.externalUrl) return false
		if (imageHeight != other.imageHeight) return false
		if (imageWidth != other.imageWidth) return false
		if (lastComments != other.lastComments) return false
		if (questionSet != other.questionSet) return false
		if (questionSession != other.questionSession) return false
		// A null list and an empty list count as different here. Properties declared below this
		// method are still compared.
		if (attachments != other.attachments) return false
		if (linkPreview != other.linkPreview) return false
		if (linkPreviewUrl != other.linkPreviewUrl) return false
		if (isTop != other.isTop) return false
		if (isCompany != other.isCompany) return false
		if (categoryId != other.categoryId) return false

		return true
	}

	/**
	 * Folds the same properties in the same order as equals, multiplying by 31 each step, with
	 * each null adding 0. For example, id 1 gives 1, then name "a" gives 31 * 1 + 97 = 128. Int
	 * overflow wraps silently.
	 */
	override fun hashCode(): Int {
		// Every folded property is a var, so mutating one while the item sits in a HashSet or is a
		// HashMap key hides it from lookups.
		var result = id.hashCode()
		result = 31 * result + (name?.hashCode() ?: 0)
		result = 31 * result + (description?.hashCode() ?: 0)
		result = 31 * result + (descriptionHTML?.hashCode() ?: 0)
		result = 31 * result + viewsCount
		result = 31 * result + (startedDate?.hashCode() ?: 0)
		result = 31 * result + authorUserId.hashCode()
		result = 31 * result + updatedByUserId.hashCode()
		result = 31 * result + lastUpdateDate.hashCode()
		result = 31 * result + lastPostID.hashCode()
		result = 31 * result + lastPostDate.hashCode()
		result = 31 * result + viewedDateTime.hashCode()
		result = 31 * result + isLiked.hashCode()
		result = 31 * result + likesCount
		result = 31 * result + (lastLikeUserId?.hashCode() ?: 0)
		result = 31 * result + latitude.hashCode()
		result = 31 * result + longitude.hashCode()
		result = 31 * result + (author?.hashCode() ?: 0)
		result = 31 * result + (updatedByUser?.hashCode() ?: 0)
		result = 31 * result + (lastLikeByUser?.hashCode() ?: 0)
		result = 31 * result + commentCount
		result = 31 * result + (imagePath?.hashCode() ?: 0)
		result = 31 * result + (externalUrl?.hashCode() ?: 0)
		result = 31 * result + imageHeight
		result = 31 * result + imageWidth
		result = 31 * result + (lastComments?.hashCode() ?: 0)
		result = 31 * result + (questionSet?.hashCode() ?: 0)
		result = 31 * result + (questionSession?.hashCode() ?: 0)
		result = 31 * result + (attachments?.hashCode() ?: 0)
		result = 31 * result + (linkPreview?.hashCode() ?: 0)
		result = 31 * result + (linkPreviewUrl?.hashCode() ?: 0)
		result = 31 * result + isTop.hashCode()
		result = 31 * result + isCompany.hashCode()
		result = 31 * result + (categoryId?.hashCode() ?: 0)
		return result
	}

	var attachments: List<ThreadAttachmentModel>? = null
	var linkPreview: LinkPreview? = null
	var linkPreviewUrl: String? = null
	var isTop = false
	var isCompany = false

	/**
	 * Outside equals and hashCode, so items differing only here compare equal.
	 */
	var textDataModel: List<FeedTextDataModel> = emptyList()

	/**
	 * Also outside equals and hashCode, so items differing only in type are equal and hash alike.
	 */
	@ActivityFeedAttachmentType
	var type: String? = null
}
