/*
 * Holds the database node names and storage folder names used to build paths, plus a small builder
 * that joins path segments with slashes onto an optional storage-bucket prefix. Callers chain
 * appendNode calls and read url once the path is complete.
 */
package com.solviria.eventsthatflow.firebase

object FirebaseConstants {

    const val BUCKET_ENDPOINT = "storage-bucket.example"
    const val STORAGE_BUCKET = "gs://${BUCKET_ENDPOINT}"

    // referent nodes
    const val NODE_CONNECTED = ".info/connected"
    const val NODE_SYNC = "sync"
    const val NODE_SYNCCOMPANY = "synccompany"
    const val NODE_CONVERSATION = "conversations"
    const val NODE_SESSIONS_CONVERSATIONS = "sessions-conversations"
    const val NODE_USERS_CONVERSATIONS = "users-conversations"
    const val NODE_LIVE_PRESENTATIONS = "seminareventpresentation"
    const val NODE_USERS_CONVERSATIONS_READS = "conversations-reads"
    const val NODE_USERS_TYPING = "users-typing"
    const val NODE_USERS_CONVERSATIONS_ID = "conversationsId"
    const val NODE_USERS_NETWORK_STATUS = "users-network-status"
    const val NODE_MESSAGES = "messages"
    const val NODE_LIVE_PRESENTATION_ASK_QUESTIONS_SYNC = "askedquestions"
    const val NODE_LIVE_PRESENTATION_CURRENT_SLIDE = "CurrentSlideNumber"
    const val NODE_FEED = "feed"
    const val NODE_FEED_MODIFIEDDATE = "modifieddate"
    const val NODE_FEED_STARTEDBYUSERID = "startedbyuserid"
    const val NODE_FEED_ACTIVITYFEEDCATEGORYID = "activityfeedcategoryid"
    const val NODE_ARS = "ars"
    const val NODE_ARS_META = "arsmeta"

    const val NODE_HOME_SECTIONS = "homesections"
    const val NODE_HOME_SECTIONS_MODIFIED_DATE = "modifieddate"

    const val NODE_MENU = "menu"

    // folders
    const val FOLDER_PROFILE_IMAGE = "options-image"
    const val FOLDER_CONVERSATION_IMAGE = "options-image-conversation"
    const val FOLDER_IMAGE = "image"
    const val FOLDER_VIDEO = "video"
    const val FOLDER_AUDIO = "audio"
    const val FOLDER_GIF = "gif"
    const val FOLDER_THUMBNAIL_VIDEO = "thumbnail-video"
    const val FOLDER_THUMBNAIL_GIF = "thumbnail-gif"
    const val THUMBNAIL_FILE_FORMAT = "jpg"

    class Builder(buildType: Int) {

        private val builder = StringBuilder()

        init {
            when (buildType) {
                STORAGE -> builder.append(STORAGE_BUCKET)
            }
        }

        companion object {
            val STORAGE = 0
        }

        /**
         * Reads the accumulated text on each access, so appends made after reading change later
         * results.
         */
        val url: String
            get() = builder.toString()

        fun appendNode(name: String): Builder {
            builder
                .append("/")
                .append(name)

            return this
        }
    }
}
