/*
 * Request body for saving a content note. Every property is nullable and mutable, and each is
 * named in JSON through a Gson SerializedName key.
 */
package com.solviria.eventsthatflow.data.api.model.content

import com.google.gson.annotations.SerializedName

/**
 * All properties default to null, so an instance can be built empty and filled in afterwards. With
 * Gson's default settings, any property left null is left out of the JSON.
 */
data class SaveContentNoteArgsApi(
    @SerializedName("ContentNoteID")
    var contentNoteId: Long? = null,

    @SerializedName("ModalityEntityID")
    var modalityEntityId: Long? = null,

    @SerializedName("ModalityEntityUniqueID")
    var modalityEntityUniqueID: String? = null,

    @SerializedName("OpenModalityType")
    var openModalityType: String? = null,

    @SerializedName("ContentNoteType")
    var contentNoteType: String? = null,

    @SerializedName("ContentNoteText")
    var contentNoteText: String? = null,

    @SerializedName("SlidePlayerSlideID")
    var slidePlayerSlideID: Long? = null,

    @SerializedName("SeminarID")
    var SeminarID: Long? = null,
)
