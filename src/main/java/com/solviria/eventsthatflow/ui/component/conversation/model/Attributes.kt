/*
 * Holds optional message attributes (aspect ratio, text ranges and GIF key, URLs and size) stored
 * in Firebase Realtime Database. The property name annotations tie each field to a key constant
 * for Firebase's own mapping, so gifThumbnailUrl is read and written as "thumbnailUrl". The parse
 * method instead walks a snapshot's children by hand and fills the field whose key matches.
 * Unknown keys are ignored, so fields with no matching child stay null.
 */
package com.solviria.eventsthatflow.ui.component.conversation.model

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.PropertyName

class Attributes {
    @get:PropertyName(KEY_ASPECT) @set:PropertyName(KEY_ASPECT) var aspect: Double? = null
    @get:PropertyName(KEY_RANGES) @set:PropertyName(KEY_RANGES) var ranges: List<TextRange>? = null
    @get:PropertyName(KEY_GIF_KEY) @set:PropertyName(KEY_GIF_KEY) var gifKey: String? = null
    @get:PropertyName(KEY_GIF_URL) @set:PropertyName(KEY_GIF_URL) var gifUrl: String? = null
    @get:PropertyName(KEY_GIF_THUMBNAIL_URL) @set:PropertyName(KEY_GIF_THUMBNAIL_URL) var gifThumbnailUrl: String? = null
    @get:PropertyName(KEY_GIF_SIZE)
    @set:PropertyName(KEY_GIF_SIZE)
    var gifSize: GifSize? = null

    companion object {

        // Attributes
        const val KEY_ASPECT = "aspect"
        const val KEY_RANGES = "ranges"
        const val KEY_GIF_KEY = "gifKey"
        const val KEY_GIF_URL = "gifUrl"
        const val KEY_GIF_THUMBNAIL_URL = "thumbnailUrl"
        const val KEY_GIF_SIZE = "gifSize"

        /**
         * Built once on first use; the anonymous subclass keeps the generic ArrayList<TextRange>
         * type so Firebase can decode the list.
         */
        private val textRangeListType by lazy {
            object : GenericTypeIndicator<ArrayList<TextRange>>() {

            }
        }

        /**
         * Returns null only for a null snapshot; otherwise it returns a new Attributes even when
         * no child matches.
         */
        fun parse(snapshot: DataSnapshot?): Attributes? {
            return snapshot?.let {
                val parsed = Attributes()
                snapshot.children.forEach {
                    // A child with a null key is skipped, and the loop goes on to the next child.
                    when (it.key ?: return@forEach) {
                        KEY_ASPECT -> {
                            // Aspect may be stored as a string or a number; "1.5" parses to 1.5,
                            // any other type gives null, and a non-numeric string throws
                            // NumberFormatException.
                            parsed.aspect = when(it.value){
                                is String -> (it.value as String).toDouble()
                                is Double -> it.value as Double
                                is Long -> (it.value as Long).toDouble()
                                else->null
                            }
                        }
                        // The indicator gives Firebase the element type, so each list entry is
                        // mapped to a TextRange.
                        KEY_RANGES -> parsed.ranges = it.getValue(textRangeListType)
                        // These casts throw ClassCastException if the stored value isn't a string,
                        // while a null value stays null; for gifSize, a null decode falls back to
                        // a default GifSize.
                        KEY_GIF_KEY -> parsed.gifKey = it.value as String?
                        KEY_GIF_URL -> parsed.gifUrl = it.value as String?
                        KEY_GIF_THUMBNAIL_URL -> parsed.gifThumbnailUrl = it.value as String?
                        KEY_GIF_SIZE -> parsed.gifSize = it.getValue(GifSize::class.java) ?: GifSize()
                    }
                }
                parsed
            }
        }
    }
}
