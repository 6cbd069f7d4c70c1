/*
 * Maps one post in a discussion thread from JSON into mutable nullable fields that start as null,
 * except attachments. It covers text, location, likes, reply target and attachments. The poster
 * arrives nested twice: PostedByUser holds UserWithPosts, which holds the profile and post count.
 * The editor uses UserModelApi directly instead.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solviria.eventsthatflow.data.api.request.PostTextData

class ThreadItemComment {
  @Expose @SerializedName("ExternalUrl") var externalUrl: String? = null
  @Expose @SerializedName("IsDeleted") var isDeleted: Boolean? = null
  @Expose @SerializedName("IsLiked") var isLiked: Boolean? = null
  @Expose @SerializedName("Latitude") var latitude: Float? = null
  @Expose @SerializedName("LikesCount") var likesCount: Int? = null
  @Expose @SerializedName("Longitude") var longitude: Float? = null
  @Expose @SerializedName("PostID") var postID: Long? = null
  @Expose @SerializedName("PostText") var postText: String? = null
  @Expose @SerializedName("PostTextData") var postTextData: PostTextData? = null
  @Expose @SerializedName("PostedByDateTime") var postedByDateTime: String? = null
  /**
   * The JSON shape is PostedByUser, then UserWithPosts, then the user fields, so callers read
   * postedByUser?.user?.fullName.
   */
  @Expose @SerializedName("PostedByUser") var postedByUser: UserWithPosts? = null
  @Expose @SerializedName("ReplyToPostID") var replyToPostID: Long? = null
  @Expose @SerializedName("Subject") var subject: String? = null
  @Expose @SerializedName("ThreadID") var threadID: Long? = null
  @Expose @SerializedName("UpdatedByUser") var updatedByUser: UserModelApi? = null
  /**
   * Starts as an empty list, and its elements are nullable, so callers must skip null entries.
   */
  @Expose @SerializedName("Attachments") var attachments: List<PostAttachment?> = emptyList()

  class UserWithPosts{
    @Expose @SerializedName("UserWithPosts") var user: User? = null

    class User{
      @Expose @SerializedName("Email") var email: String? = null
      @Expose @SerializedName("FirstName") var firstName: String? = null
      @Expose @SerializedName("FullName") var fullName: String? = null
      @Expose @SerializedName("IconPath") var iconPath: String? = null
      @Expose @SerializedName("JoinDate") var joinDate: String? = null
      @Expose @SerializedName("LastName") var lastName: String? = null
      @Expose @SerializedName("Position") var position: String? = null
      @Expose @SerializedName("PostsCount") var postsCount: Int? = null
      @Expose @SerializedName("UserID") var userID: Long? = null
    }
  }

  class PostAttachment{
    /**
     * Named attachment, but read from the JSON key Url.
     */
    @Expose @SerializedName("Url") var attachment: String? = null
  }
}
