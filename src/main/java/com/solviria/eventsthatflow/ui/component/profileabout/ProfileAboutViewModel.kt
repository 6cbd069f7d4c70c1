/*
 * Holds the text fields and lists for a profile's about section. isEmpty reports whether that
 * content counts as empty.
 */
package com.solviria.eventsthatflow.ui.component.profileabout

import com.solviria.eventsthatflow.domain.model.CustomField

data class ProfileAboutViewModel(
    var motto: String? = null,
    var biography: String? = null,
    var favoriteMovie: String? = null,
    var favoriteSong: String? = null,
    var favoriteQuote: String? = null,
    var customFields: List<CustomField> = emptyList(),
    var metadata: List<Pair<String, String>> = emptyList()
) {
    /**
     * Uses the eager `or`, so every field is checked. The result is true as soon as any one field
     * is null or empty. For example, if only metadata is an empty list, it returns true.
     */
    fun isEmpty() =
        motto.isNullOrEmpty() or
                biography.isNullOrEmpty() or
                favoriteMovie.isNullOrEmpty() or
                favoriteSong.isNullOrEmpty() or
                favoriteQuote.isNullOrEmpty() or
                customFields.isEmpty() or
                metadata.isEmpty()
}
