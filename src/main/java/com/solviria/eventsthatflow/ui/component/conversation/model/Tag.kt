/*
 * Describes an entity tagged inside message text: its key, display name, kind, deeplink, and the
 * location and length of the tagged span. Firebase maps the properties through their annotations,
 * and parse reads them by hand from a snapshot. Message.parse calls parse for each child of a
 * message's tags. parse walks the children by key, ignores unknown keys, and leaves absent fields
 * at their defaults: empty strings and a zero range.
 */
package com.solviria.eventsthatflow.ui.component.conversation.model

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.PropertyName

class Tag {

    @get:PropertyName(KEY_ENTITY_KEY) @set:PropertyName(KEY_ENTITY_KEY) var entityKey: String = ""
    @get:PropertyName(KEY_NAME) @set:PropertyName(KEY_NAME) var name: String = ""
    @get:PropertyName(KEY_ARRANGE) @set:PropertyName(KEY_ARRANGE) var arrange: Range = Range()
    @get:PropertyName(KEY_TYPE) @set:PropertyName(KEY_TYPE) var type: String = ""
    @get:PropertyName(KEY_DEEPLINK) @set:PropertyName(KEY_DEEPLINK) var deeplink: String = ""

    companion object {
        const val KEY_ENTITY_KEY = "entityKey"
        const val KEY_NAME = "name"
        const val KEY_ARRANGE = "range"
        const val KEY_TYPE = "type"
        const val KEY_DEEPLINK = "deeplink"
        /**
         * Possible type values for a tag.
         */
        const val user_type = "user"
        const val session_type = "session"
        const val material_type = "material"

        fun parse(snapshot: DataSnapshot): Tag {
            val tag = Tag()
            for (data in snapshot.children) {
                when (data.key) {
                    KEY_ENTITY_KEY -> {
                        // A null value keeps the empty default. Otherwise any value is turned to
                        // text, so a numeric key 42 becomes "42".
                        data.value?.let {
                            tag.entityKey = it.toString()
                        }
                    }
                    KEY_NAME -> {
                        tag.name = data.value as String
                    }
                    KEY_TYPE -> {
                        tag.type = data.value as String
                    }
                    KEY_ARRANGE -> {
                        tag.arrange = Range.parse(data)
                    }
                    KEY_DEEPLINK -> {
                        tag.deeplink = data.value as String
                    }
                }
            }
            return tag
        }
    }

    class Range {

        @get:PropertyName(KEY_LOCATION) @set:PropertyName(KEY_LOCATION) var location: Int = 0
        @get:PropertyName(KEY_LENGTH) @set:PropertyName(KEY_LENGTH) var length: Int = 0

        companion object {
            const val KEY_LOCATION = "location"
            const val KEY_LENGTH = "length"

            /**
             * Firebase returns whole numbers as Long, so each one is narrowed to Int. A missing
             * child stays 0.
             */
            fun parse(snapshot: DataSnapshot): Range {
                val range = Range()
                for (data in snapshot.children) {
                    when (data.key) {
                        KEY_LOCATION -> {
                            range.location = (data.value as Long).toInt()
                        }
                        KEY_LENGTH -> {
                            range.length = (data.value as Long).toInt()
                        }
                    }
                }
                return range
            }
        }
    }

}
