/*
 * Converts activity-feed data between three layers: network models become storable entities, and
 * stored entities become domain feed items and comments. A thread-based feed item enters through
 * transform(api, gson) or transformToCompany. Both copy the thread fields, parse date strings into
 * epoch millis, and descend into users, recent comments, question sets, attachments and
 * description links. The entity-to-domain transforms walk the same structure back and fill
 * defaults for missing values. Comment attachments and mention links are kept as JSON text through
 * the supplied Gson, so the same Gson setup has to write and read them. The object holds no state
 * between calls.
 */
package com.solviria.eventsthatflow.data.api.mapper

import android.util.Patterns
import com.google.gson.Gson
import com.solviria.eventsthatflow.data.api.model.SeminarActivityFeedItemModelApi
import com.solviria.eventsthatflow.data.api.model.ThreadAttachmentModelApi
import com.solviria.eventsthatflow.data.api.model.ThreadItemComment
import com.solviria.eventsthatflow.data.api.model.UserApi
import com.solviria.eventsthatflow.data.api.request.Link
import com.solviria.eventsthatflow.data.api.request.PostTextData
import com.solviria.eventsthatflow.data.api.request.ThreadCommentAttachmentData
import com.solviria.eventsthatflow.data.entity.AnswerEntity
import com.solviria.eventsthatflow.data.entity.CompanyFeedItemEntity
import com.solviria.eventsthatflow.data.entity.FeedItemCommentEntity
import com.solviria.eventsthatflow.data.entity.FeedItemEntity
import com.solviria.eventsthatflow.data.entity.FeedTextDataEntity
import com.solviria.eventsthatflow.data.entity.QuestionEntity
import com.solviria.eventsthatflow.data.entity.QuestionSessionEntity
import com.solviria.eventsthatflow.data.entity.QuestionSetEntity
import com.solviria.eventsthatflow.data.entity.SeminarUserEntity
import com.solviria.eventsthatflow.data.entity.SeminarUserExEntity
import com.solviria.eventsthatflow.data.entity.ThreadAttachmentModelEntity
import com.solviria.eventsthatflow.data.entity.mapper.QuestionDataMapper
import com.solviria.eventsthatflow.data.entity.mapper.QuestionSetDataMapper
import com.solviria.eventsthatflow.data.mapper.users.toDomain
import com.solviria.eventsthatflow.data.mapper.users.toSeminarDomain
import com.solviria.eventsthatflow.data.util.DateUtils
import com.solviria.eventsthatflow.domain.model.Location
import com.solviria.eventsthatflow.domain.model.Question
import com.solviria.eventsthatflow.domain.model.QuestionSession
import com.solviria.eventsthatflow.domain.model.QuestionSet
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.feed.Attachment
import com.solviria.eventsthatflow.domain.model.feed.CommentContentType
import com.solviria.eventsthatflow.domain.model.feed.FeedItem
import com.solviria.eventsthatflow.domain.model.feed.FeedItemComment
import com.solviria.eventsthatflow.domain.model.feed.FeedTextDataModel
import com.solviria.eventsthatflow.domain.model.feed.Mention
import com.solviria.eventsthatflow.domain.model.feed.ThreadAttachmentModel
import com.solviria.eventsthatflow.domain.model.type.FileType
import com.solviria.eventsthatflow.utils.extention.containsWhere
import com.solviria.eventsthatflow.utils.extention.toFileType
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.util.regex.Matcher

/**
 * Stateless singleton whose transform overloads are picked by argument type, so the private user,
 * question and answer overloads are reached only through the public entry points.
 */
object FeedMapper {

    /**
     * Builds a regular feed item entity from one API feed item. api.thread and api.attachments
     * must be non-null, since both are dereferenced with !!. A date string that DateUtils cannot
     * parse leaves its field null through the ?.time chain.
     */
    fun transform(api: SeminarActivityFeedItemModelApi, gson: Gson): FeedItemEntity {
        val businessModel = FeedItemEntity()
        with(api.thread!!) {
            businessModel.id = threadID
            businessModel.name = name
            businessModel.description = description
            businessModel.descriptionHTML = descriptionHTML
            businessModel.repliesCount = repliesCount
            businessModel.viewsCount = viewsCount
            businessModel.authorUserId = startedByUser.user.userId
            businessModel.updatedByUserId = updatedByUser.user.userId
            businessModel.isLiked = isLiked
            businessModel.likesCount = likesCount
            businessModel.lastLikeUserId = lastLikeUser?.user?.userId
            businessModel.latitude = latitude
            businessModel.longitude = longitude
            businessModel.commentCount = repliesCount
            businessModel.imagePath = api.imagePath
            businessModel.imageHeight = api.imageHeight
            businessModel.imageWidth = api.imageWidth
            businessModel.type = api.activityFeedAttachmentType
            businessModel.lastPostID = lastPostID
            businessModel.externalUrl = api.externalUrl
            businessModel.isTop = api.isTop
            businessModel.isCompany = api.isCompany
            businessModel.categoryId = api.categoryID

            // startedDate is parsed without a guard, while the other three dates are guarded, so
            // those three fields keep their entity defaults when the API sends null.
            businessModel.startedDate = DateUtils.parseString(startedDate)?.time
            if (updatedByDateTime != null) {
                businessModel.updatedByDateTime = DateUtils.parseString(updatedByDateTime)?.time
            }
            if (lastPostDate != null) {
                businessModel.lastPostDate = DateUtils.parseString(lastPostDate)?.time
            }
            if (viewedDateTime != null) {
                businessModel.viewedDateTime = DateUtils.parseString(viewedDateTime)?.time
            }

            businessModel.author = startedByUser?.let { transform(it.user) }
            businessModel.lastLikeByUser = lastLikeUser?.let { transform(it.user) }
            businessModel.updatedByUser = updatedByUser?.let { transform(it.user) }

            // Only the comments embedded in the thread are mapped here; each one gets its
            // attachments and mentions serialized as JSON.
            if (lastThreadItemComments != null) {
                businessModel.lastComments = transform(lastThreadItemComments, gson)
            }
            if (api.questionSet != null) {
                // questionSetId is read back from the entity just built, so it always equals
                // questionSet.questionSetID from the API.
                businessModel.questionSet = transform(api.questionSet!!)
                businessModel.questionSetId = businessModel.questionSet!!.questionSetId
            }

            businessModel.questionSessionID = api.questionSessionID

            // Every attachment carries the thread id as its owner key, so the id must already be
            // assigned above when this call runs.
            businessModel.attachmentsEntities = transformAttachments(
                api.attachments!!, businessModel.id)

            // Only the first web address matched in the thread name is kept; a name with no match
            // leaves previewUrl at its default. For example, a match spanning indices 10 to 25
            // gives substring(10, 25), which is 15 characters.
            name?.let {
                val urlPattern = Patterns.WEB_URL
                val navigationMatcher: Matcher? = urlPattern.matcher(it)
                if (navigationMatcher != null && navigationMatcher.find()) {
                    val start = navigationMatcher.start()
                    val end = navigationMatcher.end()
                    businessModel.previewUrl = it.substring(start, end)
                }
            }
            // Each description link becomes one text data row keyed by thread id. The last
            // argument is false here and true in transformToCompany, which is the only difference
            // in how the two mappings treat these links.
            businessModel.textDataEntities = if (descriptionTextData?.links != null) {
                descriptionTextData.links.map {
                    FeedTextDataEntity(
                        threadID,
                        it.key,
                        it.value,
                        false
                    )
                }
            } else listOf()
        }
        return businessModel
    }

    /**
     * Same mapping as transform(api, gson), but it produces a CompanyFeedItemEntity. Besides the
     * flag on the text data rows, the author is built directly from startedByUser.user rather than
     * through a null-checked let.
     */
    fun transformToCompany(api: SeminarActivityFeedItemModelApi, gson: Gson): CompanyFeedItemEntity {
        val businessModel = CompanyFeedItemEntity()
        with(api.thread!!) {
            businessModel.id = threadID
            businessModel.name = name
            businessModel.description = description
            businessModel.descriptionHTML = descriptionHTML
            businessModel.repliesCount = repliesCount
            businessModel.viewsCount = viewsCount
            businessModel.authorUserId = startedByUser.user.userId
            businessModel.updatedByUserId = updatedByUser.user.userId
            businessModel.isLiked = isLiked
            businessModel.likesCount = likesCount
            businessModel.lastLikeUserId = if (lastLikeUser == null) null else lastLikeUser.user.userId
            businessModel.latitude = latitude
            businessModel.longitude = longitude
            businessModel.commentCount = repliesCount
            businessModel.imagePath = api.imagePath
            businessModel.imageHeight = api.imageHeight
            businessModel.imageWidth = api.imageWidth
            businessModel.type = api.activityFeedAttachmentType
            businessModel.lastPostID = lastPostID
            businessModel.externalUrl = api.externalUrl
            businessModel.isTop = api.isTop
            businessModel.isCompany = api.isCompany
            businessModel.categoryId = api.categoryID

            businessModel.startedDate = DateUtils.parseString(startedDate)?.time
            if (updatedByDateTime != null) {
                businessModel.updatedByDateTime = DateUtils.parseString(updatedByDateTime)?.time
            }
            if (lastPostDate != null) {
                businessModel.lastPostDate = DateUtils.parseString(lastPostDate)?.time
            }
            if (viewedDateTime != null) {
                businessModel.viewedDateTime = DateUtils.parseString(viewedDateTime)?.time
            }

            businessModel.author = transform(startedByUser.user)
            businessModel.lastLikeByUser = lastLikeUser?.let { transform(it.user) }
            businessModel.updatedByUser = updatedByUser?.let { transform(it.user) }

            if (lastThreadItemComments != null) {
                businessModel.lastComments = transform(lastThreadItemComments, gson)
            }
            if (api.questionSet != null) {
                businessModel.questionSet = transform(api.questionSet!!)
                businessModel.questionSetId = businessModel.questionSet!!.questionSetId
            }

            businessModel.questionSessionID = api.questionSessionID

            businessModel.attachmentsEntities = transformAttachments(
                api.attachments!!, businessModel.id
            )

            name?.let {
                val urlPattern = Patterns.WEB_URL
                val navigationMatcher: Matcher? = urlPattern.matcher(it)
                if (navigationMatcher != null && navigationMatcher.find()) {
                    val start = navigationMatcher.start()
                    val end = navigationMatcher.end()
                    businessModel.previewUrl = it.substring(start, end)
                }
            }

            businessModel.textDataEntities = if (descriptionTextData?.links != null) {
                descriptionTextData.links.map {
                    FeedTextDataEntity(
                        threadID,
                        it.key,
                        it.value,
                        true
                    )
                }
            } else listOf()
        }
        return businessModel
    }

    /**
     * Maps API attachments in order and tags each one with the same owning feed item id; an empty
     * list gives an empty list.
     */
    private fun transformAttachments(attachments: List<ThreadAttachmentModelApi>,
                                     feedItemEntityId: Long?): List<ThreadAttachmentModelEntity> =
        attachments.map { transformAttachment(it, feedItemEntityId) }

    /**
     * Copies id, URL, name and meta info field by field; nothing about the URL is checked here.
     */
    private fun transformAttachment(attachment: ThreadAttachmentModelApi,
                                    feedItemEntityId: Long?): ThreadAttachmentModelEntity {
        return ThreadAttachmentModelEntity(
            attachment.threadAttachmentID,
            feedItemEntityId,
            attachment.attachmentUrl,
            attachment.name,
            attachment.metaInfo
        )
    }

    /**
     * Builds the question set entity. questionSetQuestions must be non-null, and so must each
     * question's answers list, since both go through !!.
     */
    private fun transform(questionSet: SeminarActivityFeedItemModelApi.QuestionSet): QuestionSetEntity {
        return QuestionSetEntity().apply {
            questionSetType = questionSet.questionSetType
            questionSetId = questionSet.questionSetID
            name = questionSet.name
            description = questionSet.description
            pullDuration = questionSet.pullDuration
            questionSetQuestions = transformQuestionsToBusiness(questionSet.questionSetQuestions!!)
        }
    }

    /**
     * Keeps the API order of the questions; the ordinal is copied as a field and is not used for
     * sorting.
     */
    private fun transformQuestionsToBusiness(questions: List<SeminarActivityFeedItemModelApi.QuestionSet.QuestionSetQuestion>): List<QuestionEntity> =
        questions.map { transform(it) }

    /**
     * The constructor is positional, so the argument order must match QuestionEntity's parameters
     * exactly; many of them share a type, and a swapped pair would still compile. The last
     * argument is passed as null, and the answers are attached afterwards in apply.
     */
    private fun transform(question: SeminarActivityFeedItemModelApi.QuestionSet.QuestionSetQuestion): QuestionEntity {
        return QuestionEntity(
            question.contentLinkPresent,
            question.answerCorrectRationale,
            question.answerIncorrectRationale,
            question.answersCountUserRestrictionMin,
            question.answersCountUserRestrictionMax,
            question.introText,
            question.finishText,
            question.groupTitle,
            question.questionImageUrl,
            question.questionId,
            question.questionLabel,
            question.questionText,
            question.questionType,
            question.ordinal,
            null
        ).apply {
           answers = transformAnswers(question.answers!!)
        }
    }

    /**
     * Each answer unwraps its data envelope, so an answer whose data is null throws through !!.
     */
    private fun transformAnswers(answers: List<SeminarActivityFeedItemModelApi.QuestionSet.QuestionSetQuestion.Answer>): List<AnswerEntity> {
        return answers.map { transform(it.data!!) }
    }

    /**
     * Flattens one answer envelope into an AnswerEntity by position, keeping both answerID and
     * parentAnswerID.
     */
    private fun transform(answersEnvelope: SeminarActivityFeedItemModelApi.QuestionSet.QuestionSetQuestion.Answer.AnswerData): AnswerEntity {
        return AnswerEntity(
            answersEnvelope.answerID,
            answersEnvelope.parentAnswerID,
            answersEnvelope.weight,
            answersEnvelope.singleSelectMode,
            answersEnvelope.answerImage,
            answersEnvelope.questionID,
            answersEnvelope.answerLabel,
            answersEnvelope.answerText,
            answersEnvelope.ordinal
        )
    }

    /**
     * Maps the recent comments one to one and keeps the API order; sorting happens only in the
     * entity-to-domain direction.
     */
    private fun transform(lastThreadItemComments: List<ThreadItemComment>, gson: Gson): List<FeedItemCommentEntity> {
        return lastThreadItemComments.map { transform(it, gson) }
    }

    /**
     * Maps a network comment into its storable form. The attachments list is written as a JSON
     * string, and postTextData is also written as JSON when present, so both are stored as plain
     * text and decoded later by transform(FeedItemCommentEntity, gson). A postedByDateTime that is
     * present but unparseable throws via !!; an absent one leaves the field unset.
     */
    fun transform(comment: ThreadItemComment, gson: Gson): FeedItemCommentEntity {
        val businessModel = FeedItemCommentEntity()
        businessModel.postID = comment.postID
        businessModel.threadID = comment.threadID
        businessModel.postText = comment.postText
        businessModel.subject = comment.subject
        businessModel.isLiked = comment.isLiked
        businessModel.isDeleted = comment.isDeleted
        businessModel.likesCount = comment.likesCount
        businessModel.latitude = comment.latitude
        businessModel.longitude = comment.longitude
        // The id and the user entity come from the same nested user, so both are null together
        // when postedByUser or its user is missing.
        businessModel.postedByUserId = comment.postedByUser?.user?.userID
        businessModel.postedByUser = comment.postedByUser?.user?.let { transform(it) }
        businessModel.replyToPost = comment.replyToPostID
        businessModel.externalUrl = comment.externalUrl
        businessModel.attachment = gson.toJson(comment.attachments)
        businessModel.postTextDate = comment.postTextData?.let { gson.toJson(it) }
        comment.postedByDateTime?.let {
            businessModel.postedByDateTime = DateUtils.parseString(it)!!.time
        }
        return businessModel
    }

    /**
     * Converts a domain comment back to the stored form. The location is split into two coordinate
     * fields, gifUrl is stored as externalUrl, and mentions are re-encoded as PostTextData JSON of
     * Link pairs, which is the shape the entity-to-domain transform decodes into Mention objects.
     */
    fun transform(comment: FeedItemComment, gson: Gson): FeedItemCommentEntity {
        val businessModel = FeedItemCommentEntity()
        businessModel.postID = comment.postID
        businessModel.threadID = comment.threadID
        businessModel.postText = comment.postText
        businessModel.subject = comment.subject
        businessModel.isLiked = comment.liked
        businessModel.isDeleted = comment.isDeleted
        businessModel.likesCount = comment.likesCount
        businessModel.latitude = comment.location?.latitude
        businessModel.longitude = comment.location?.longitude
        businessModel.postedByUserId = comment.postedByUser.userId
        businessModel.postedByUser = comment.postedByUser.let { transform(it) }
        businessModel.replyToPost = comment.replyToPost
        businessModel.externalUrl = comment.gifUrl
        businessModel.attachment = gson.toJson(comment.attachments)
        businessModel.postTextDate = gson.toJson(PostTextData(comment.mentions.map { Link(it.mention, it.deepLink) }))
        // Stores epoch millis, which DateTime(comment.postedByDateTime) reads back in the
        // entity-to-domain transform.
        businessModel.postedByDateTime = comment.postedByDateTime.millis
        return businessModel
    }

    /**
     * Copies the comment author from the network shape; iconPath becomes icon, and userID is read
     * with the capitalised spelling this model uses.
     */
    private fun transform(user: ThreadItemComment.UserWithPosts.User): SeminarUserEntity {
        val businessModel = SeminarUserEntity()
        businessModel.userId = user.userID
        businessModel.firstName = user.firstName
        businessModel.lastName = user.lastName
        businessModel.icon = user.iconPath
        businessModel.email = user.email
        return businessModel
    }

    /**
     * Copies a domain user back into an entity with the same five fields that the network
     * overloads fill.
     */
    private fun transform(user: SeminarUser): SeminarUserEntity {
        val businessModel = SeminarUserEntity()
        businessModel.userId = user.userId
        businessModel.firstName = user.firstName
        businessModel.lastName = user.lastName
        businessModel.icon = user.icon
        businessModel.email = user.email
        return businessModel
    }

    /**
     * Copies a user into SeminarUserExEntity; iconPath becomes icon.
     */
    private fun transform(user: UserApi): SeminarUserExEntity {
        val businessModel = SeminarUserExEntity()
        businessModel.userId = user.userId
        businessModel.firstName = user.firstName
        businessModel.lastName = user.lastName
        businessModel.icon = user.iconPath
        businessModel.email = user.email
        return businessModel
    }

    /**
     * Builds the domain feed item from a stored entity. id, commentCount, viewsCount,
     * authorUserId, lastPostID, both coordinates and both image dimensions are required and throw
     * through !! when null. The other scalars fall back to 0, false or "unknown".
     */
    fun transform(entity: FeedItemEntity, gson: Gson): FeedItem {
        val businessModel = FeedItem(entity.id!!)
        businessModel.name = entity.name
        businessModel.description = entity.description
        businessModel.descriptionHTML = entity.descriptionHTML
        businessModel.commentCount = entity.commentCount!!
        businessModel.viewsCount = entity.viewsCount!!
        // A null startedDate goes to Joda's Object-taking constructor, which reads null as the
        // current instant; the result is then expressed in UTC.
        businessModel.startedDate = DateTime(entity.startedDate).withZone(DateTimeZone.UTC)
        businessModel.authorUserId = entity.authorUserId!!
        // Absent timestamps and user ids become 0, so these domain fields hold 0 rather than null
        // when nothing was stored.
        businessModel.updatedByUserId = entity.updatedByUserId ?: 0
        businessModel.lastUpdateDate = entity.updatedByDateTime ?: 0
        businessModel.lastPostID = entity.lastPostID!!
        businessModel.lastPostDate = entity.lastPostDate ?: 0
        businessModel.viewedDateTime = entity.viewedDateTime ?: 0
        businessModel.isLiked = entity.isLiked ?: false
        businessModel.likesCount = entity.likesCount ?: 0
        businessModel.lastLikeUserId = entity.lastLikeUserId
        businessModel.longitude = entity.longitude!!
        businessModel.latitude = entity.latitude!!
        businessModel.imagePath = entity.imagePath
        businessModel.imageHeight = entity.imageHeight!!
        businessModel.imageWidth = entity.imageWidth!!
        businessModel.externalUrl = entity.externalUrl
        businessModel.type = entity.type ?: "unknown"
        businessModel.isTop = entity.isTop ?: false
        businessModel.isCompany = entity.isCompany

        businessModel.author = entity.author?.toSeminarDomain()

        businessModel.updatedByUser = entity.updatedByUser?.toSeminarDomain()
        businessModel.lastLikeByUser = entity.lastLikeByUser?.toSeminarDomain()
        // Recent comments end up ordered oldest first by posting time, whatever order they were
        // stored in.
        businessModel.lastComments = transformCommentList(entity.lastComments, gson)
            .sortedBy { it.postedByDateTime }

        entity.questionSet?.let {
            businessModel.questionSet = transform(it)
        }

        // A full stored session takes priority. When only an id is stored, a QuestionSession is
        // built with that id and every other value null.
        if (entity.questionSessionEntity != null) {
            businessModel.questionSession = transform(entity.questionSessionEntity!!)
        } else if (entity.questionSessionID != null) {
            businessModel.questionSession = QuestionSession(entity.questionSessionID, null, null, null, null, null)
        }
        // Attachments are sorted by ascending attachment id, so their order does not depend on
        // storage order.
        businessModel.attachments = transformAttachments(entity.attachmentsEntities)
            .sortedBy { it.threadAttachmentID }
        // The link preview is converted only when present. previewUrl is copied either way, so a
        // URL can exist without any preview data.
        entity.linkPreviewEntity?.let {
            businessModel.linkPreview = LinkPreviewMapper.map(it)
        }
        businessModel.linkPreviewUrl = entity.previewUrl
        businessModel.categoryId = entity.categoryId
        businessModel.textDataModel = entity.textDataEntities.map {
            FeedTextDataModel(it.key, it.value)
        }

        return businessModel
    }

    /**
     * Same conversion as for a regular entity, applied to a company entity. Both return the same
     * FeedItem type, so after mapping only isCompany and the stored values tell the two apart.
     */
    fun transform(entity: CompanyFeedItemEntity, gson: Gson): FeedItem {
        val businessModel = FeedItem(entity.id!!)
        businessModel.name = entity.name
        businessModel.description = entity.description
        businessModel.descriptionHTML = entity.descriptionHTML
        businessModel.commentCount = entity.commentCount!!
        businessModel.viewsCount = entity.viewsCount!!
        businessModel.startedDate = DateTime(entity.startedDate).withZone(DateTimeZone.UTC)
        businessModel.authorUserId = entity.authorUserId!!
        businessModel.updatedByUserId = entity.updatedByUserId ?: 0
        businessModel.lastUpdateDate = entity.updatedByDateTime ?: 0
        businessModel.lastPostID = entity.lastPostID!!
        businessModel.lastPostDate = entity.lastPostDate ?: 0
        businessModel.viewedDateTime = entity.viewedDateTime ?: 0
        businessModel.isLiked = entity.isLiked ?: false
        businessModel.likesCount = entity.likesCount ?: 0
        businessModel.lastLikeUserId = entity.lastLikeUserId
        businessModel.longitude = entity.longitude!!
        businessModel.latitude = entity.latitude!!
        businessModel.imagePath = entity.imagePath
        businessModel.imageHeight = entity.imageHeight!!
        businessModel.imageWidth = entity.imageWidth!!
        businessModel.externalUrl = entity.externalUrl
        businessModel.type = entity.type ?: "unknown"
        businessModel.isTop = entity.isTop ?: false
        businessModel.isCompany = entity.isCompany

        businessModel.author = entity.author?.toSeminarDomain()

        businessModel.updatedByUser = entity.updatedByUser?.toSeminarDomain()
        businessModel.lastLikeByUser = entity.lastLikeByUser?.toSeminarDomain()
        businessModel.lastComments = transformCommentList(entity.lastComments, gson)
            .sortedBy { it.postedByDateTime }

        entity.questionSet?.let {
            businessModel.questionSet = transform(it)
        }

        if (entity.questionSessionEntity != null) {
            businessModel.questionSession = transform(entity.questionSessionEntity!!)
        } else if (entity.questionSessionID != null) {
            businessModel.questionSession = QuestionSession(entity.questionSessionID, null, null, null, null, null)
        }
        businessModel.attachments = transformAttachments(entity.attachmentsEntities)
            .sortedBy { it.threadAttachmentID }
        entity.linkPreviewEntity?.let {
            businessModel.linkPreview = LinkPreviewMapper.map(it)
        }
        businessModel.linkPreviewUrl = entity.previewUrl
        businessModel.categoryId = entity.categoryId
        businessModel.textDataModel = entity.textDataEntities.map {
            FeedTextDataModel(it.key, it.value)
        }

        return businessModel
    }

    /**
     * Converts stored attachments in order; each one must have a non-null threadAttachmentID.
     */
    private fun transformAttachments(
        attachmentsEntities: List<ThreadAttachmentModelEntity>
    ): List<ThreadAttachmentModel> = attachmentsEntities.map { transformAttachment(it) }

    private fun transformAttachment(attachment: ThreadAttachmentModelEntity): ThreadAttachmentModel =
        ThreadAttachmentModel(
            attachment.threadAttachmentID!!,
            attachment.attachmentUrl, attachment.name, attachment.metaInfo
    )

    /**
     * Positional copy of the session entity with no defaults, so null fields stay null.
     */
    private fun transform(questionSessionEntity: QuestionSessionEntity): QuestionSession =
        QuestionSession(
            questionSessionEntity.id,
            questionSessionEntity.attempts,
            questionSessionEntity.sessionTimeLeftSeconds,
            questionSessionEntity.signaturePresent,
            questionSessionEntity.assessmentStartingScreen,
            questionSessionEntity.assessmentStartingScreenMessage
           )

    /**
     * Builds the domain question set positionally. One list argument is always empty and two
     * further arguments are always null, so those parts are not restored from storage.
     * hideNumberOfQuestions defaults to false, and the stored type string is parsed by
     * QuestionSetDataMapper.
     */
    private fun transform(questionSet: QuestionSetEntity): QuestionSet {
        return QuestionSet(
            questionSet.locked,
            questionSet.attemptsAllowed,
            questionSet.restrictedMessage,
            questionSet.reviewRecommendationsAvailable,
            questionSet.needSignature,
            listOf(),
            questionSet.restrictUsersFromProgressingToNextQuestion,
            questionSet.validationMessageToCompleteLater,
            questionSet.allowReviewResponses,
            questionSet.hideCompleteLaterButton,
            questionSet.showSummaryScreen,
            questionSet.disableIntroductionScreen,
            questionSet.beforeFirstQuestionText,
            questionSet.userId,
            null,
            null,
            questionSet.questionSetId,
            questionSet.name,
            questionSet.description,
            QuestionSetDataMapper.parseType(questionSet.questionSetType),
            transformQuestions(questionSet.questionSetQuestions),
            questionSet.hideNumberOfQuestions ?: false,
            questionSet.introLogoImageUrl
        )
    }

    /**
     * Each question is delegated to QuestionDataMapper in order.
     */
    private fun transformQuestions(questionSetQuestions: List<QuestionEntity>): List<Question> =
        questionSetQuestions.map { QuestionDataMapper.map(it) }

    /**
     * Maps the stored comments one to one; callers apply their own sorting afterwards.
     */
    private fun transformCommentList(lastComments: List<FeedItemCommentEntity>, gson: Gson) =
        lastComments.map { transform(it, gson) }

    /**
     * Decodes a stored comment into the domain model. Attachment JSON becomes Attachment objects
     * typed by file extension, a content type is chosen from GIF, location and the attachment
     * kinds, and mention JSON becomes Mention objects. postID, threadID and postedByUser are
     * required.
     */
    fun transform(comment: FeedItemCommentEntity, gson: Gson): FeedItemComment {
        val attachments = comment.attachment
            ?.let {
                gson.fromJson(it, Array<ThreadCommentAttachmentData>::class.java)
                    .toList()
                    .map {
                        // The type comes from the URL's suffix starting at the last dot; for
                        // "clip.mp4" that is ".mp4", which is handed to toFileType.
                        Attachment(it.url, it.url.substring(it.url.lastIndexOf(".")).toFileType())
                    }
            } ?: listOf()

        // Lazy, so the Location is built only when the comment is classified as LOCATION. The
        // subject fills the third field and the remaining text fields are empty strings.
        val location: Lazy<Location> = lazy {
            Location(
                "",
                "",
                comment.subject ?: "",
                "",
                "",
                "",
                "",
                comment.latitude,
                comment.longitude,
                ""
            )
        }

        val latitude = comment.latitude
        val longitude = comment.longitude

        // GIF first, then a non-zero location, then by the kinds of attached files
        val commentType = when {
            comment.externalUrl != null -> CommentContentType.GIF

            // Both coordinates must be present and non-zero. A point at latitude 0 with longitude
            // 5 therefore falls through to the attachment checks.
            latitude != null &&
                    latitude != 0f &&
                    longitude != null &&
                    longitude != 0f ->
                CommentContentType.LOCATION

            // all() is true on an empty list, so a comment with no attachments is JUST_TEXT. A mix
            // of Image and Unknown files passes neither this check nor the Image check and, with
            // no Video, also ends as JUST_TEXT.
            attachments.all { it.type == FileType.Unknown } -> CommentContentType.JUST_TEXT

            attachments.all { it.type == FileType.Image } -> CommentContentType.IMAGE

            // A single video makes the comment VIDEO even when images are attached too.
            attachments.containsWhere { it.type == FileType.Video } -> CommentContentType.VIDEO
            else -> CommentContentType.JUST_TEXT
        }

        return FeedItemComment(
            postID = comment.postID!!,
            threadID = comment.threadID!!,
            postText = comment.postText ?: "",
            subject = comment.subject,
            postedByDateTime = DateTime(comment.postedByDateTime),
            liked = comment.isLiked ?: false,
            isDeleted = comment.isDeleted ?: false,
            likesCount = comment.likesCount ?: 0,
            postedByUser = comment.postedByUser?.toDomain()!!,
            replyToPost = comment.replyToPost,
            gifUrl = comment.externalUrl,
            location = when {
                // Only LOCATION comments get a location; a GIF comment that also has coordinates
                // gets null here.
                commentType == CommentContentType.LOCATION -> location.value
                else -> null
            },
            attachments = attachments,
            contentType = commentType,
            mentions = comment.postTextDate?.let { postTextDate ->
                gson.fromJson(postTextDate, PostTextData::class.java).links.map { Mention(it.key, it.value) }
            } ?: listOf()
        )
    }

}
