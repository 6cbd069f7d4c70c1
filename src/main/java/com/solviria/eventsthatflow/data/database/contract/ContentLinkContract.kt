/*
 * Describes the content_links table. Column supplies the content_link_-prefixed names, and Request
 * concatenates them into a nine-column CREATE TABLE statement.
 */
package com.solviria.eventsthatflow.data.database.contract

interface ContentLinkContract {
    object Request {
        const val TABLE_NAME = "content_links"
        const val CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " (" +
                Column.MODALITY_ENTITY_ID + " INTEGER PRIMARY KEY, " +
                Column.OPEN_MODALITY_UNIQUE_ID + " TEXT, " +
                Column.OPEN_MODALITY + " TEXT, " +
                Column.MODALITY_ID + " INTEGER, " +
                Column.DISPLAY_NAME + " TEXT, " +
                Column.MODALITY_DATA + " TEXT, " +
                Column.REGISTERED_URL_WEBSITE_TYPE + " TEXT, " +
                Column.PRESENTATION_SLIDES_COUNT + " INTEGER, " +
                Column.PUBLIC_DOWNLOAD_URL_KEY + " TEXT" +
                ")"
    }

    object Column {
        const val MODALITY_ENTITY_ID = "content_link_modality_entity_id"
        const val OPEN_MODALITY_UNIQUE_ID = "content_link_open_modality_unique_id"
        const val OPEN_MODALITY = "content_link_open_modality"
        const val MODALITY_ID = "content_link_modality_id"
        const val DISPLAY_NAME = "content_link_display_name"
        const val MODALITY_DATA = "content_link_modality_data"
        const val REGISTERED_URL_WEBSITE_TYPE = "content_link_registered_url_website_type"
        const val PRESENTATION_SLIDES_COUNT = "content_link_presentation_slides_count"
        const val PUBLIC_DOWNLOAD_URL_KEY = "content_link_public_download_url_key"
    }
}
