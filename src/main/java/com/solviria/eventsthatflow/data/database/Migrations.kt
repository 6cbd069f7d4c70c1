/*
 * Applies step-by-step schema changes to the app's local SQLite database: each public method takes
 * an open SQLiteDatabase and runs DDL, sometimes with copy statements, through execSQL, returning
 * nothing. Most steps add nullable columns with ALTER TABLE ... ADD COLUMN, many through the
 * private alter helper, or create tables inline or from the CREATE_TABLE strings of contract and
 * relation classes. A few steps rebuild a table, because SQLite cannot change keys or constraints
 * in place: rows move to a holding table, the table is dropped or renamed, recreated and refilled
 * from named columns, and the holding table is dropped. The object has no fields; each step
 * depends only on the tables left by earlier steps, and the statements inside a step must run in
 * the order written.
 */
package com.solviria.eventsthatflow.data.database

import android.database.sqlite.SQLiteDatabase

import com.solviria.eventsthatflow.data.database.contract.CompanyUserContract
import com.solviria.eventsthatflow.data.database.contract.LocationContract
import com.solviria.eventsthatflow.data.database.contract.ScheduleUserContract
import com.solviria.eventsthatflow.data.database.contract.SeminarUserCustomFieldContract
import com.solviria.eventsthatflow.data.entity.relation.CompanyHomeSectionLinkRelation
import com.solviria.eventsthatflow.data.entity.relation.CompanyHomeSectionRelation
import com.solviria.eventsthatflow.data.entity.relation.collection.ActivityEntityToCatalogCategoryEntityRelation
import com.solviria.eventsthatflow.data.entity.relation.collection.ActivityEntityToMetadataDictionaryItemModelEntityRelation
import com.solviria.eventsthatflow.data.entity.relation.collection.ActivityEntityToSkillPercentShareEntityRelation
import com.solviria.eventsthatflow.data.entity.relation.collection.ActivityEntityToTagCloudEntityRelation

/**
 * A Kotlin object with no state, so its single instance can run any step directly. The only
 * members the steps share are alter, which builds an ADD COLUMN statement, and hasColumn, which
 * checks the live schema before a change.
 */
object Migrations {
    fun to2version(db: SQLiteDatabase) {
    }

    /**
     * ADD COLUMN with no DEFAULT leaves every existing question_sets and feed_item row with NULL
     * in the new columns. Code reading the pull duration, question set id or question session must
     * accept NULL for rows stored before this step.
     */
    fun to3version(db: SQLiteDatabase) {
        db.execSQL("ALTER TABLE question_sets ADD COLUMN question_set_question_set_pull_duration TEXT")
        db.execSQL("ALTER TABLE feed_item ADD COLUMN feed_item_question_set_id INTEGER")
        db.execSQL("ALTER TABLE feed_item ADD COLUMN feed_item_question_session INTEGER")
    }

    /**
     * from8to9Version later copies seminar_user with SELECT * into a column list that ends in
     * seminar_user_seminar_id. That copy therefore relies on this column being present and in the
     * last position of the old table.
     */
    fun to4version(db: SQLiteDatabase) {
        db.execSQL("ALTER TABLE seminar_user ADD COLUMN seminar_user_seminar_id INTEGER")
    }

    /**
     * The column is declared without a type, so SQLite gives it BLOB affinity. Whatever is bound
     * is stored unchanged, and a number written as text stays text instead of being converted the
     * way an INTEGER column would convert it.
     */
    fun to5version(db: SQLiteDatabase) {
        db.execSQL("ALTER TABLE question_set_sessions ADD COLUMN question_set_session_current_assessment_id")
    }

    /**
     * Adds the attendee status to events as nullable TEXT, then creates reservation.
     * reservation_room_reservation_user_id is declared INTEGER PRIMARY KEY, which makes it an
     * alias of the rowid. An insert without it gets the next rowid, and an insert with an id
     * already present fails under SQLite's default ABORT rule instead of adding a second row.
     */
    fun to6Versio(db: SQLiteDatabase) {
        db.execSQL("ALTER TABLE events ADD COLUMN event_attendee_status TEXT")
        db.execSQL("""CREATE TABLE reservation (
		 reservation_room_reservation_user_id  INTEGER PRIMARY KEY,
		 reservation_event_id  INTEGER,
		 reservation_owner_user_is  INTEGER,
		 reservation_attendees_count  INTEGER,
		 reservation_attendees_user_attendee_required  INTEGER
	 )""")
    }

    /**
     * Creates the room booking schema in one step: the wide room_reservation_users table; lookup
     * tables for opportunities, attachments, users and rooms; three link tables that pair a
     * reservation user id with an opportunity, attendee or attachment id; and three AUTOINCREMENT
     * tables of rent options, availability windows and reservation windows per room. None of the
     * tables declares foreign keys, so deleting a reservation leaves its link rows in place until
     * code deletes them too.
     */
    fun to7Version(db: SQLiteDatabase) {

        // The primary key is the pair of reservation user id and room id, so one reservation can
        // carry a separate edit permission per room, and inserting the same pair twice fails under
        // the default conflict rule. The creator, user and for-current-user columns are plain
        // INTEGER values with no uniqueness of their own.
        db.execSQL("""
            CREATE TABLE room_reservation_models_with_edit_allowed (
                       room_reservation_model_with_edit_allowed_isAllowedForEdit  INTEGER,
                       room_reservation_model_with_edit_allowed_roomReservationUser_id  INTEGER,
                       room_reservation_model_with_edit_allowed_room_id  INTEGER,
                       room_reservation_model_with_edit_allowed_user_id  INTEGER,
                       room_reservation_model_with_edit_allowed_creator_id  INTEGER,
                       room_reservation_model_with_edit_allowed_for_current_user  INTEGER,
                       PRIMARY KEY(room_reservation_model_with_edit_allowed_roomReservationUser_id, room_reservation_model_with_edit_allowed_room_id)
                   )
            """)



        // Every field of the reservation model is flattened into its own column instead of being
        // split across tables. The check-in configuration becomes four INTEGER columns, the
        // teleconference data three TEXT columns, and dietary_restriction_ids a single TEXT value.
        // Start and end dates appear twice, local and _utc, both as INTEGER.
        db.execSQL("""CREATE TABLE room_reservation_users (
		 room_reservation_user_model_room_reservation_user_id  INTEGER$ PRIMARY_KEY,
		 room_reservation_user_model_room_reservation_user_login  TEXT,
		 room_reservation_user_model_seminar_id  INTEGER,
		 room_reservation_user_model_start_date  INTEGER,
		 room_reservation_user_model_end_date  INTEGER,
		 room_reservation_user_model_start_date_utc  INTEGER,
		 room_reservation_user_model_end_date_utc  INTEGER,
		 room_reservation_user_model_number_of_attendees  INTEGER,
		 room_reservation_user_model_special_instructions  TEXT,
		 room_reservation_user_model_created_date_time  INTEGER,
		 room_reservation_user_model_require_lunch  INTEGER,
		 room_reservation_user_model_require_breakfast  INTEGER,
		 room_reservation_user_model_appointment_name  TEXT,
		 room_reservation_user_model_show_time_as_available  INTEGER,
		 room_reservation_user_model_reminder_settings_type  TEXT,
		 room_reservation_user_model_reminder_settings_override_minutes_before  INTEGER,
		 room_reservation_user_model_dietary_restriction_ids  TEXT,
		 room_reservation_user_model_is_support_video_call  INTEGER,
		 room_reservation_user_model_meeting_id  TEXT,
		 room_reservation_user_model_open_tok_session_id  TEXT,
		 room_reservation_user_model_seminar_opportunity_ID  INTEGER,
		 room_reservation_user_model_seminar_opportunity_other  TEXT,
		 room_reservation_user_model_seminar_status  TEXT,
		 room_reservation_user_model_seminar_custom_location  TEXT,
		 room_reservation_user_model_seminar_real_location_ID  TEXT,
		 room_reservation_user_model_seminar_reservation_url  TEXT,
		 room_reservation_user_model_check_in_config_is_standard  INTEGER,
		 room_reservation_user_model_check_in_config_is_badge_scan  INTEGER,
		 room_reservation_user_model_check_in_config_is_legal_disclaimer  INTEGER,
		 room_reservation_user_model_check_in_config_is_signature_capture  INTEGER,
		 room_reservation_user_model_teleconference_url  TEXT,
		 room_reservation_user_model_teleconference_details  TEXT,
		 room_reservation_user_model_teleconference_type  TEXT
	 )""")
        // seminar_opportunity_seminar_opportunity_id is INTEGER PRIMARY KEY and so the rowid
        // alias. Ordinal, name, created date and image path are unconstrained and may be NULL.
        db.execSQL("""CREATE TABLE seminar_opportunities (
		 seminar_opportunity_seminar_opportunity_id  INTEGER  PRIMARY KEY, 
		 seminar_opportunity_ordinal  INTEGER, 
		 seminar_opportunity_name  TEXT, 
		 seminar_opportunity_created_date  INTEGER, 
		 seminar_opportunity_image_path  TEXT
	 )""")
        // Many-to-many link between reservation users and opportunities. A user id may appear with
        // many opportunity ids and the reverse, but the composite primary key allows each pair
        // only once, so re-inserting a known pair fails unless the caller inserts with a replace
        // or ignore conflict mode.
        db.execSQL("""CREATE TABLE room_reservation_user_opportunity_relations (
		 room_reservation_user_opportunity_relation_user_id  INTEGER,
		 room_reservation_user_opportunity_relation_opportunity_id  INTEGER,
		 PRIMARY KEY(room_reservation_user_opportunity_relation_user_id, room_reservation_user_opportunity_relation_opportunity_id)
	 )""")
        // Attendees are keyed by user id together with reservation user id, so the same person is
        // stored once per reservation, with that reservation's status and required flag. The
        // DEFAULT 0 matters for the key: an insert that omits reservation_user_id gets the key
        // (user_id, 0), so a second such insert for user 42 collides with the first (42, 0) row.
        db.execSQL("""CREATE TABLE attendee_users (
	 attendee_user_status  TEXT,
	 attendee_user_status_id   INTEGER,
	 attendee_user_participation_status   TEXT,
	 attendee_user_is_customer   INTEGER,
	 attendee_user_signature_path   TEXT,
	 attendee_user_user_id   INTEGER,
	 attendee_user_first_name  TEXT,
	 attendee_user_last_name   TEXT,
	 attendee_user_email   TEXT,
	 attendee_user_icon_path  TEXT,
	 attendee_user_position   TEXT,
	 attendee_user_company   TEXT,
	 attendee_user_full_name   TEXT,
	 attendee_user_required   INTEGER,
	 attendee_user_reservation_user_id  INTEGER DEFAULT 0,
	 PRIMARY KEY(attendee_user_user_id, attendee_user_reservation_user_id)
     )""")
        // The composite key of reservation user id and attendee user id links an attendee to a
        // given reservation at most once, while one reservation may list many attendees.
        db.execSQL("""CREATE TABLE room_reservation_user_attendee_user_relations (
		 room_reservation_user_attendee_user_relation_user_id  INTEGER,
		 room_reservation_user_attendee_user_relation_attendee_user_id  INTEGER,
		 PRIMARY KEY(room_reservation_user_attendee_user_relation_user_id, room_reservation_user_attendee_user_relation_attendee_user_id)
	 )""")
        // The attachment id is the rowid alias. This table has no reservation column, so a
        // reservation reaches its attachments only through
        // room_reservation_user_attachment_relations below.
        db.execSQL("""CREATE TABLE room_reservation_attachments (
		 room_reservation_attachment_id  INTEGER  PRIMARY KEY,
		 room_reservation_attachment_file_name  TEXT,
		 room_reservation_attachment_url  TEXT
	 )""")
        // Same shape as the opportunity link: one row per reservation and attachment pair, with a
        // repeated pair rejected by the composite key.
        db.execSQL("""CREATE TABLE room_reservation_user_attachment_relations (
		 room_reservation_user_attachment_relation_user_id  INTEGER,
		 room_reservation_user_attachment_relation_attachment_id  INTEGER,
		 PRIMARY KEY(room_reservation_user_attachment_relation_user_id, room_reservation_user_attachment_relation_attachment_id)
	 )""")
        // user_userId is the rowid alias. The table stores a user's display fields once per id and
        // has no column that ties a user to a reservation or a seminar.
        db.execSQL("""CREATE TABLE users (
		 user_userId  INTEGER  PRIMARY KEY,
		 user_first_name  TEXT,
		 user_last_name  TEXT,
		 user_email  TEXT,
		 user_icon_path  TEXT,
		 user_position   TEXT,
		 user_company  TEXT,
		 user_full_name  TEXT
	 )""")

        // One row per room, keyed by room id. The six REAL columns hold the corner and center
        // coordinates named in them as floating-point numbers, so fractional positions survive;
        // floor, ordinal and group id are INTEGER and the image URLs TEXT. The tablet image column
        // alone starts with rooms_ rather than room_, and statements must use that exact name.
        db.execSQL("""CREATE TABLE rooms_with_reservation (
		 room_with_reservation_room_id  INTEGER  PRIMARY KEY,
		 room_with_reservation_seminar_id  INTEGER,
		 room_with_reservation_room_name_on_rental  TEXT,
		 room_with_reservation_rent_location_name  TEXT,
		 room_with_reservation_av_available  INTEGER,
		 room_with_reservation_number_of_seats  INTEGER,
		 room_with_reservation_room_image_url  TEXT,
		 room_with_reservation_book_room_image_url  TEXT,
         rooms_with_reservation_book_room_image_tablet_url  TEXT,
		 room_with_reservation_ordinal  INTEGER,
		 room_with_reservation_reservation_web_list_image_url  TEXT,
		 room_with_reservation_reservation_web_details_image_url  TEXT,
		 room_with_reservation_room_map_image_url  TEXT,
		 room_with_reservation_allow_to_book_many_times  INTEGER,
		 room_with_reservation_room_reservation_group_id  INTEGER,
		 room_with_reservation_floor  INTEGER,
		 room_with_reservation_room_on_map_info_top_left_x  REAL,
		 room_with_reservation_room_on_map_info_top_left_y  REAL,
		 room_with_reservation_room_on_map_info_bottom_right_x  REAL,
		 room_with_reservation_room_on_map_info_bottom_right_y  REAL,
		 room_with_reservation_room_on_map_info_center_x  REAL,
		 room_with_reservation_room_on_map_info_center_y  REAL,
		 room_with_reservation_start_date  INTEGER
	 )""")
        // AUTOINCREMENT makes SQLite record the largest id ever issued in sqlite_sequence, so the
        // ids of deleted options are never handed out again. Options point at a room only through
        // rent_time_option_room_id, which has no uniqueness, so one room can have many options.
        db.execSQL("""CREATE TABLE rent_time_options (
		 rent_time_option_id  INTEGER  PRIMARY KEY AUTOINCREMENT,
		 rent_time_option_room_id  INTEGER,
		 rent_time_option_name  TEXT,
		 rent_time_option_is_available  INTEGER
	 )""")
        // Each row is one availability window for a room, with from and to times as INTEGER. A
        // room can hold many windows because only the generated id is unique, and the schema
        // itself does not stop two windows from overlapping.
        db.execSQL("""CREATE TABLE room_index_availables (
		 room_index_available_id  INTEGER  PRIMARY KEY AUTOINCREMENT,
		 room_index_available_room_id  INTEGER,
		 room_index_available_from_date_time  INTEGER,
		 room_index_available_to_date_time  INTEGER
	 )""")
        // Reservation windows per room, with the host's display data copied into each row instead
        // of referenced. Owner and created-by ids are separate columns, so the person shown as
        // host, the owner and the creator can differ from row to row.
        db.execSQL("""CREATE TABLE room_index_reservations (
		 room_index_reservation_id  INTEGER  PRIMARY KEY AUTOINCREMENT,
		 room_index_reservation_room_id  INTEGER,
		 room_index_reservation_room_reservation_user_id  INTEGER,
		 room_index_reservation_from_date_time  INTEGER,
		 room_index_reservation_to_date_time  INTEGER,
		 room_index_reservation_host_name  TEXT,
		 room_index_reservation_host_image  TEXT,
		 room_index_reservations_host_first_name  TEXT,
	     room_index_reservations_host_last_name  TEXT,
		 room_index_reservation_owner_user_id  INTEGER,
		 room_index_reservation_created_by_user_id  INTEGER
	 )""")
    }

    /**
     * Rebuilds attendee_users because SQLite's ALTER TABLE cannot change an existing table's
     * primary key or column list in place. The order is required: the rename frees the name
     * attendee_users so the CREATE can succeed, the copy reads from the renamed table, and only
     * then is the renamed table dropped.
     */
    fun from7to8Version(db: SQLiteDatabase) {
        db.execSQL("ALTER TABLE attendee_users RENAME TO attendee_users_migration")
        // The key now spans user id and reservation user id, but every copied row receives
        // reservation_user_id 0, so copied rows differ by user id alone. If the old table held two
        // rows for user 42, both map to (42, 0) and the second insert fails under the default
        // ABORT rule.
        db.execSQL("""CREATE TABLE attendee_users (
        attendee_user_status  TEXT,
        attendee_user_status_id   INTEGER,
        attendee_user_participation_status   TEXT,
        attendee_user_is_customer   INTEGER,
        attendee_user_signature_path   TEXT,
        attendee_user_user_id   INTEGER,
        attendee_user_first_name  TEXT,
        attendee_user_last_name   TEXT,
        attendee_user_email   TEXT,
        attendee_user_icon_path  TEXT,
        attendee_user_position   TEXT,
        attendee_user_company   TEXT,
        attendee_user_full_name   TEXT,
        attendee_user_required   INTEGER,
        attendee_user_reservation_user_id  INTEGER DEFAULT 0,
        PRIMARY KEY(attendee_user_user_id, attendee_user_reservation_user_id)
        )""")

        // The SELECT reads the same twelve columns by name from attendee_users_migration, so the
        // column count and order of the old table do not matter. The listed columns leave out
        // is_customer, required and
        // reservation_user_id. After the copy, reservation_user_id takes its DEFAULT 0 and the
        // other two are NULL.
        db.execSQL("INSERT INTO attendee_users (attendee_user_status, attendee_user_status_id, attendee_user_participation_status, attendee_user_signature_path, attendee_user_user_id, attendee_user_first_name, attendee_user_last_name, attendee_user_email, attendee_user_icon_path, attendee_user_position, attendee_user_company, attendee_user_full_name) SELECT attendee_user_status, attendee_user_status_id, attendee_user_participation_status, attendee_user_signature_path, attendee_user_user_id, attendee_user_first_name, attendee_user_last_name, attendee_user_email, attendee_user_icon_path, attendee_user_position, attendee_user_company, attendee_user_full_name FROM attendee_users_migration")
        // Dropping the holding table last means that if the copy throws, this statement is never
        // reached and the old rows remain in attendee_users_migration, unless the caller's
        // surrounding transaction rolls the whole step back.
        db.execSQL("DROP TABLE attendee_users_migration")
    }

    /**
     * Rebuilds seminar_user with a composite primary key on id and email and five extra columns.
     * The copy uses SELECT *, which matches source columns to the 25 listed targets by position
     * only. The old table must therefore have exactly 25 columns in this order: a different count
     * makes SQLite reject the INSERT, and a different order puts values into the wrong columns
     * without any error.
     */
    fun from8to9Version(db: SQLiteDatabase) {
        // The holding name comes out as seminar_user_migration. It only has to differ from
        // seminar_user so that the renamed old table and the new one can exist side by side during
        // the copy.
        val temporaryTable = "seminar_user" + "_migration"
        db.execSQL("ALTER TABLE seminar_user RENAME TO $temporaryTable")

        // seminar_user_position is declared INTEGER, so by SQLite's affinity rules text that looks
        // like a number is stored as a number and other text stays text. The last five columns
        // receive nothing from the copy below, so every migrated row holds NULL for the assistant
        // fields, the manager id and the metadata ids.
        db.execSQL("CREATE TABLE seminar_user (" +
                "seminar_user_id INTEGER," +
                "seminar_user_first_name TEXT," +
                "seminar_user_last_name TEXT," +
                "seminar_user_email TEXT," +
                "seminar_user_icon_path TEXT," +
                "seminar_user_position INTEGER," +
                "seminar_user_full_name TEXT," +
                "seminar_user_login TEXT," +
                "seminar_user_created_date TEXT," +
                "seminar_user_last_modified_by_date_time TEXT," +
                "seminar_user_biography TEXT," +
                "seminar_user_company TEXT," +
                "seminar_user_location TEXT," +
                "seminar_user_degree TEXT," +
                "seminar_user_title TEXT," +
                "seminar_user_territory TEXT," +
                "seminar_user_region TEXT," +
                "seminar_user_city TEXT," +
                "seminar_user_state_name TEXT," +
                "seminar_user_phone TEXT," +
                "seminar_user_team TEXT," +
                "seminar_user_division TEXT," +
                "seminar_user_personal_statement TEXT," +
                "seminar_user_connected_state_with_current_user INTEGER," +
                "seminar_user_seminar_id INTEGER," +
                "seminar_user_assistant_name TEXT," +
                "seminar_user_assistant_email TEXT," +
                "seminar_user_assistant_phone TEXT," +
                "seminar_user_manager_id INTEGER," +
                "seminar_user_metadata_dictionary_item_ids TEXT," +
                "PRIMARY KEY(seminar_user_id, seminar_user_email))")

        // SQLite lets NULL into a composite primary key of an ordinary table and treats NULLs as
        // distinct. Two old rows with id 5 and no email both insert, while two rows with id 5 and
        // the same email make the second insert fail.
        db.execSQL("insert into seminar_user (seminar_user_id, " +
                "seminar_user_first_name, " +
                "seminar_user_last_name, " +
                "seminar_user_email, " +
                "seminar_user_icon_path, " +
                "seminar_user_position, " +
                "seminar_user_full_name, " +
                "seminar_user_login, " +
                "seminar_user_created_date, " +
                "seminar_user_last_modified_by_date_time, " +
                "seminar_user_biography, " +
                "seminar_user_company, " +
                "seminar_user_location, " +
                "seminar_user_degree, " +
                "seminar_user_title, " +
                "seminar_user_territory, " +
                "seminar_user_region, " +
                "seminar_user_city, " +
                "seminar_user_state_name, " +
                "seminar_user_phone, " +
                "seminar_user_team, " +
                "seminar_user_division, " +
                "seminar_user_personal_statement, " +
                "seminar_user_connected_state_with_current_user, " +
                "seminar_user_seminar_id" +
                ") SELECT * FROM $temporaryTable")

        // Removes the holding table, so only the rebuilt seminar_user remains and the name
        // seminar_user_migration is free again.
        db.execSQL("DROP TABLE $temporaryTable")
    }

    /**
     * Adds navigation data as nullable TEXT. to82Version later copies
     * seminar_wheel_navigation_data into the rebuilt seminar_wheels by name, so this column must
     * exist before that rebuild runs.
     */
    fun to10Version(db: SQLiteDatabase) {
        db.execSQL("ALTER TABLE seminar_wheels ADD COLUMN seminar_wheel_navigation_data  TEXT")
    }

    fun to11Version(db: SQLiteDatabase) {
        db.execSQL("ALTER TABLE users ADD COLUMN user_company  TEXT")
    }

    /**
     * Progress rows are keyed by the pair of event short info id and modality id, so each modality
     * keeps one progress value per event. Progress is REAL, so a value such as 0.75 is stored as
     * it is and not rounded.
     */
    fun to12Version(db: SQLiteDatabase) {
        db.execSQL("""CREATE TABLE seminar_home_section_material_items (
		 seminar_home_section_material_item_event_short_info_id  INTEGER,
		 seminar_home_section_material_item_seminar_modality_id  INTEGER,
		 seminar_home_section_material_item_seminar_modality_progress  REAL,
		 PRIMARY KEY(seminar_home_section_material_item_event_short_info_id, seminar_home_section_material_item_seminar_modality_id)
		 )
	 """)
        // One short event summary per event id, which is the rowid alias. Start and end dates are
        // INTEGER; the image URLs, location and subtitle are nullable TEXT.
        db.execSQL("""
	 CREATE TABLE events_short_info (
		 event_short_info_id  INTEGER  PRIMARY KEY, 
		 event_short_info_name  TEXT, 
		 event_short_info_location  TEXT, 
		 event_short_info_iphone_medium_image_url  TEXT, 
		 event_short_info_ipad_detail_image_url  TEXT, 
		 event_short_info_start_date  INTEGER, 
		 event_short_info_end_date  INTEGER, 
		 event_short_info_sub_title  TEXT
	 )
	 """)
    }

    /**
     * facilitator_id is the rowid alias and is_featured is the only INTEGER column besides it.
     * Every other profile field is nullable TEXT, so a facilitator can be stored with nothing but
     * an id.
     */
    fun to13Version(db: SQLiteDatabase) {
        db.execSQL("""	 CREATE TABLE facilitators (
		 facilitator_id INTEGER PRIMARY KEY, 
		 facilitator_first_name TEXT, 
		 facilitator_last_name TEXT, 
		 facilitator_title TEXT, 
		 facilitator_city TEXT, 
		 facilitator_country_name TEXT, 
		 facilitator_state_name TEXT, 
		 facilitator_degree TEXT, 
		 facilitator_credentials TEXT, 
		 facilitator_background TEXT, 
		 facilitator_biography TEXT, 
		 facilitator_full_name TEXT, 
		 facilitator_icon_path TEXT, 
		 facilitator_company TEXT, 
		 facilitator_position TEXT, 
		 facilitator_is_featured INTEGER, 
		 facilitator_email TEXT
     )	 """)
    }

    /**
     * The key is event_elective_unique_id, not event_elective_event_id, so several rows may share
     * one event id as long as their unique ids differ. room_id and map_item_id are declared TEXT,
     * so under text affinity a number written there is stored and read back as a string: 17 comes
     * back as '17'.
     */
    fun to14Version(db: SQLiteDatabase) {
        db.execSQL("""	 CREATE TABLE events_elective (
		 event_elective_seats_left_count  INTEGER, 
		 event_elective_waiting_count  INTEGER, 
		 event_elective_support_waiting_queue  INTEGER, 
		 event_elective_is_user_in_seats_list  INTEGER, 
		 event_elective_is_user_in_waiting_list  INTEGER, 
		 event_elective_unique_id  INTEGER PRIMARY KEY, 
		 event_elective_event_id  INTEGER, 
		 event_elective_seminar_version_id  INTEGER, 
		 event_elective_entity_event_type  TEXT, 
		 event_elective_origin_name  TEXT, 
		 event_elective_name  TEXT, 
		 event_elective_subtitle  TEXT, 
		 event_elective_post_sub_title  TEXT, 
		 event_elective_description  TEXT, 
		 event_elective_is_split  INTEGER, 
		 event_elective_start_date_time  INTEGER, 
		 event_elective_end_date_time  INTEGER, 
		 event_elective_all_day_event  INTEGER, 
		 event_elective_event_iphone_medium_image_url  TEXT, 
		 event_elective_event_ipad_detail_image_url  TEXT, 
		 event_elective_location_on_iphone_image_url  TEXT, 
		 event_elective_room_id  TEXT, 
		 event_elective_map_item_id  TEXT, 
		 event_elective_show_time_as_available  INTEGER, 
		 event_elective_speakers  TEXT, 
		 event_elective_location  TEXT, 
		 event_elective_support_ask_question  INTEGER, 
		 event_elective_is_breakout  INTEGER, 
		 event_elective_visible_for_all_users  INTEGER, 
		 event_elective_time_zone_id  TEXT, 
		 event_elective_time_zone_abbr  TEXT, 
		 event_elective_time_zone_offset_minutes  INTEGER, 
		 event_elective_attendee_status  TEXT, 
		 event_elective_location_data  INTEGER, 
		 event_elective_accept_status  TEXT, 
		 event_elective_accept_status_id  INTEGER, 
		 event_elective_allow_votes_for_questions  INTEGER, 
		 event_elective_disable_chat  INTEGER, 
		 event_elective_last_modified_user_id  INTEGER)""")
    }

    /**
     * The triple-quoted string keeps the surrounding newline and tabs. SQLite treats them as
     * whitespace, so the statement acts as a one-line ADD COLUMN, and existing notification rows
     * read NULL for deep_link.
     */
    fun to15Version(db: SQLiteDatabase) {
        db.execSQL("""
	 ALTER TABLE notification ADD COLUMN deep_link TEXT
	 """)
    }

    fun to16Version(db: SQLiteDatabase) {
        db.execSQL("""	 ALTER TABLE room_reservation_users ADD COLUMN room_reservation_user_model_seminar_status TEXT	 """)
    }

    fun to17Version(db: SQLiteDatabase) {
        db.execSQL("""ALTER TABLE room_reservation_users ADD COLUMN room_reservation_user_model_check_in_config_is_standard INTEGER""")
        db.execSQL("""ALTER TABLE room_reservation_users ADD COLUMN room_reservation_user_model_check_in_config_is_badge_scan INTEGER""")
        db.execSQL("""ALTER TABLE room_reservation_users ADD COLUMN room_reservation_user_model_check_in_config_is_legal_disclaimer INTEGER""")
        db.execSQL("""ALTER TABLE room_reservation_users ADD COLUMN room_reservation_user_model_check_in_config_is_signature_capture INTEGER""")
    }

    /**
     * Creates the metadata dictionary tables and a link table from reservation user ids to
     * metadata ids. The link's composite key prevents the same metadata id being attached twice to
     * one reservation user, and each of the other three tables uses its first id column as the
     * rowid alias.
     */
    fun to18Version(db: SQLiteDatabase) {
        db.execSQL("""	 CREATE TABLE dictionary_item_with_image (
		 dictionary_item_with_image_id  INTEGER  PRIMARY KEY, 
		 dictionary_item_with_image_name  TEXT, 
		 dictionary_item_with_image_matadata_icon_path  TEXT, 
		 dictionary_item_with_image_metadata_dictionary_id  INTEGER
	 )""")
        db.execSQL("""	 CREATE TABLE dictionary_with_items (
		 dictionary_with_items_metadata_dictionary_id  INTEGER  PRIMARY KEY, 
		 dictionary_with_items_name  TEXT
	 )""")
        db.execSQL("""	 CREATE TABLE metadata_dictionary_item (
		 metadata_dictionary_item_metadata_dictionary_id  INTEGER  PRIMARY KEY, 
		 metadata_dictionary_item_name  TEXT
	 )""")
        db.execSQL("""	 CREATE TABLE room_reservation_user_metadata_relation (
		 room_reservation_user_metadata_relation_user_id  INTEGER,
		 room_reservation_user_metadata_relation_metadata  INTEGER,
		 PRIMARY KEY(room_reservation_user_metadata_relation_user_id, room_reservation_user_metadata_relation_metadata)
	 )""")
    }

    /**
     * One queue entry per attendee and reservation user pair, enforced by the composite primary
     * key. status is free TEXT with no check on its values, so any string is accepted.
     */
    fun to19Version(db: SQLiteDatabase) {
        db.execSQL("""CREATE TABLE attendee_sign_in_queue (
	 attendee_user_id INTEGER,
	 appointment_room_reservation_user_id INTEGER,
	 status TEXT,
	 PRIMARY KEY(attendee_user_id, appointment_room_reservation_user_id)
 )""")
    }

    /**
     * Creates the scoreboard tables. Ratings are keyed by entity id plus scoreboard id, so a team
     * or user holds one score and one rank per scoreboard, and scoreboard_users_in_teams maps
     * users to teams many-to-many. scoreboard_display_order is TEXT, so an ORDER BY on it compares
     * strings and '10' sorts before '9'.
     */
    fun to20Version(db: SQLiteDatabase) {
        db.execSQL("""
		CREATE TABLE scoreboard_info (
		 scoreboard_id INTEGER PRIMARY KEY,
		 scoreboard_name TEXT,
		 scoreboard_description TEXT,
		 scoreboard_info TEXT,
		 scoreboard_display_order TEXT,
		 scoreboard_image_url TEXT,
	     scoreboard_type TEXT,
		 scoreboard_call_to_action_name TEXT,
		 scoreboard_call_to_action_url TEXT,
		 scoreboard_call_to_action_start_date_time_utc INTEGER,
		 scoreboard_call_to_action_end_date_time_utc INTEGER
		 )
	 """)
        // Team descriptions are stored once per team id, apart from the per-scoreboard scores in
        // scoreboard_team_rating, so a team's name is not repeated on each rating row.
        db.execSQL("""	CREATE TABLE scoreboard_team_model (
		 scoreboard_team_model_id INTEGER PRIMARY KEY,
		 scoreboard_team_model_name TEXT,
		 scoreboard_team_model_description TEXT,
		 scoreboard_team_model_compete_icon TEXT,
		 scoreboard_team_model_users_count INTEGER
	 )""")
        db.execSQL("""	CREATE TABLE scoreboard_team_rating (
              team_id INTEGER,
              team_scoreboard_id INTEGER,
              team_score INTEGER,
              team_rank INTEGER,
              PRIMARY KEY(team_id, team_scoreboard_id)
          )""")
        // Holds one restriction message per scoreboard id for teams; scoreboard_users below has
        // the same shape for users.
        db.execSQL("""	CREATE TABLE scoreboard_teams (
		 teams_scoreboard_id INTEGER PRIMARY KEY,
		 teams_scoreboard_restriction_message TEXT
	 )""")

        db.execSQL("""	CREATE TABLE scoreboard_user_rating (
		 user_id INTEGER,
		 user_scoreboard_id INTEGER,
		 user_score INTEGER,
		 user_rank INTEGER,
		 details_url TEXT,
		 PRIMARY KEY(user_id, user_scoreboard_id)
	 )""")
        db.execSQL("""CREATE TABLE scoreboard_users (
		 users_scoreboard_id INTEGER PRIMARY KEY,
		 users_scoreboard_restriction_message TEXT
	 )""")
        db.execSQL("""CREATE TABLE scoreboard_users_in_teams (
		 user_id  INTEGER,
		 team_id  INTEGER,
		 PRIMARY KEY(user_id, team_id)
	 )""")
    }

    /**
     * Adds the location link to events, then rebuilds locations from
     * LocationContract.CREATE_TABLE. CREATE TABLE AS SELECT copies the rows but not keys, indexes
     * or constraints, so temp_table is only a holding area for data. The copy back names ten
     * columns, and any other column of the new definition starts at its default or NULL.
     */
    fun to21Version(db: SQLiteDatabase) {
        db.execSQL("ALTER TABLE events ADD COLUMN event_location_data_id  INTEGER")

        // temp_table is also the holding name in to41Version, to43Version and to91Version. Each of
        // those steps drops it at the end, which keeps the name free for the next step that
        // creates it.
        val temporaryTable = "temp_table"
        db.execSQL("CREATE TABLE $temporaryTable AS SELECT * FROM locations")
        db.execSQL("DROP TABLE locations")
        // Runs after the DROP so that the locations table filled by the INSERT below is the one
        // defined by the contract, not the old one.
        db.execSQL(LocationContract.CREATE_TABLE)

        db.execSQL(
            """INSERT INTO locations
                                    (
                
                                      location_id,
                                      location_name,
                                      location_description,
                                      location_address,
                                      location_city,
                                      location_state,
                                      location_zip_code,
                                      location_country,
                                      location_lat,
                                      location_lng
                                    )
                SELECT location_id,
                                      location_name,
                                      location_description,
                                      location_address,
                                      location_city,
                                      location_state,
                                      location_zip_code,
                                      location_country,
                                      location_lat,
                                      location_lng
                FROM $temporaryTable"""
        )
        // Dropped only after the copy back, so at each point of the step the rows sit in at least
        // one of the two tables.
        db.execSQL("DROP TABLE $temporaryTable")
    }

    /**
     * Lead items are keyed by item id together with lead type, so the same id can be stored once
     * for each lead type. The capturing user's details are flattened into the columns prefixed
     * user_details instead of referenced. create_date is INTEGER, while dates such as capture_date
     * and birthday are TEXT.
     */
    fun to22Version(db: SQLiteDatabase) {
        db.execSQL("""CREATE TABLE lead_list_item_model (
		 lead_list_item_model_id INTEGER, 
		 lead_list_item_model_lead_master_id INTEGER, 
		 lead_list_item_model_experient_business_lead_id INTEGER, 
		 lead_list_item_model_lead_id TEXT, 
		 lead_list_item_model_create_date INTEGER, 
		 lead_list_item_model_first_name TEXT, 
		 lead_list_item_model_last_name TEXT, 
		 lead_list_item_model_degree TEXT, 
		 lead_list_item_model_email TEXT, 
		 lead_list_item_model_phone TEXT, 
		 lead_list_item_model_fax TEXT, 
		 lead_list_item_model_company TEXT, 
		 lead_list_item_model_business_name TEXT, 
		 lead_list_item_model_title TEXT, 
		 lead_list_item_model_address_1 TEXT, 
		 lead_list_item_model_address_2 TEXT, 
		 lead_list_item_model_city TEXT, 
		 lead_list_item_model_state TEXT, 
		 lead_list_item_model_zip TEXT, 
		 lead_list_item_model_captured_by TEXT, 
		 lead_list_item_model_user_id INTEGER, 
		 lead_list_item_model_user_details_user_id INTEGER, 
		 lead_list_item_model_user_details_company_customer_id INTEGER, 
		 lead_list_item_model_user_details_seminar_id INTEGER, 
		 lead_list_item_model_user_details_first_name TEXT, 
		 lead_list_item_model_user_details_last_name TEXT, 
		 lead_list_item_model_user_details_email TEXT, 
		 lead_list_item_model_user_details_icon_path TEXT, 
		 lead_list_item_model_user_details_position TEXT, 
		 lead_list_item_model_user_details_full_name TEXT, 
		 lead_list_item_model_user_details_company TEXT, 
		 lead_list_item_model_user_details_key_customer INTEGER, 
		 lead_list_item_model_prefered_name TEXT, 
		 lead_list_item_model_icloud TEXT, 
		 lead_list_item_model_home_page TEXT, 
		 lead_list_item_model_date_of_hire TEXT, 
		 lead_list_item_model_birthday TEXT, 
		 lead_list_item_model_assistant TEXT, 
		 lead_list_item_model_manager TEXT, 
		 lead_list_item_model_team_member TEXT, 
		 lead_list_item_model_capture_date TEXT, 
		 lead_list_item_model_connect_key TEXT, 
		 lead_list_item_model_is_key_customer INTEGER, 
		 lead_list_item_model_is_target INTEGER, 
		 lead_list_item_model_lead_type INTEGER, 
		 lead_list_item_model_company_customer_id INTEGER, 
		 lead_list_item_model_new_lead INTEGER, 
		 PRIMARY KEY(lead_list_item_model_id, lead_list_item_model_lead_type)
	 ) 
	 	""")
    }

    /**
     * Creates program, sponsor, content link, announcement and menu tables. seminar_sponsors is
     * keyed by sponsor id plus seminar version id, so a sponsor can appear once per seminar
     * version. Announcements and menu items reach content_links only through a plain
     * content_link_id column with no foreign key.
     */
    fun to23Version(db: SQLiteDatabase) {
        db.execSQL("""CREATE TABLE program_items(
		 program_items_program_id INTEGER PRIMARY KEY, 
		 program_items_name TEXT, 
		 program_items_description TEXT, 
		 program_items_items_count INTEGER, 
		 program_items_catalog_image_path TEXT
	 )""")
        db.execSQL("""CREATE TABLE seminar_sponsors (
                 seminar_sponsors_sponsor_id INTEGER,
                 seminar_sponsors_seminar_version_id INTEGER,
                 seminar_sponsors_name TEXT,
                 seminar_sponsors_description TEXT,
                 seminar_sponsors_image_url TEXT,
                 seminar_sponsors_url TEXT,
                 seminar_sponsors_ordinal INTEGER,
	 PRIMARY KEY(seminar_sponsors_sponsor_id, seminar_sponsors_seminar_version_id)
	 )""")
        db.execSQL("""CREATE TABLE content_links (
                 content_link_modality_entity_id INTEGER PRIMARY KEY,
                 content_link_open_modality_unique_id TEXT,
                 content_link_open_modality TEXT,
                 content_link_modality_id INTEGER,
                 content_link_display_name TEXT,
                 content_link_modality_data TEXT,
                 content_link_registered_url_website_type TEXT,
                 content_link_presentation_slides_count INTEGER,
                 content_link_public_download_url_key TEXT
	 )""")
        // display_order is INTEGER here, so sorting on it is numeric and 10 follows 9; the start
        // date is stored as an INTEGER in UTC, as its name states.
        db.execSQL("""CREATE TABLE company_announcement_list_items (
                        company_announcement_list_item_company_announcement_id INTEGER PRIMARY KEY,
                        company_announcement_list_item_name TEXT,
                        company_announcement_list_item_description TEXT,
                        company_announcement_list_item_type TEXT,
                        company_announcement_list_item_display_order INTEGER,
                        company_announcement_list_item_deep_link TEXT,
                        company_announcement_list_item_data TEXT,
                        company_announcement_list_item_image_path TEXT,
				        company_announcement_list_item_overlay_color TEXT,
	                    company_announcement_list_item_start_date_utc INTEGER,
                        company_announcement_list_item_content_link_id INTEGER
                        )""")
        db.execSQL("""CREATE TABLE menu_list_items (
		 menu_list_item_menu_item_id INTEGER PRIMARY KEY,
		 menu_list_item_name TEXT,
		 menu_list_item_description TEXT,
		 menu_list_item_type TEXT,
		 menu_list_item_sub_type TEXT,
		 menu_list_item_display_order INTEGER,
		 menu_list_item_menu_data TEXT,
		 menu_list_item_image_path TEXT,
         menu_list_item_content_link_id INTEGER
	 )""")
    }

    /**
     * Adds event and user ids to home_section_links, then creates the two tables that those ids
     * name, each keyed by its id as the rowid alias. Links stored before this step read NULL for
     * both ids, so they match a row in neither table.
     */
    fun to24Version(db: SQLiteDatabase) {
        db.execSQL("ALTER TABLE home_section_links ADD COLUMN home_section_link_event_id INTEGER")
        db.execSQL("ALTER TABLE home_section_links ADD COLUMN home_section_link_user_id INTEGER")

        db.execSQL("""CREATE TABLE home_section_users (
		 home_section_user_userId INTEGER PRIMARY KEY,
		 home_section_user_first_name TEXT,
		 home_section_user_last_name TEXT,
		 home_section_user_email TEXT,
		 home_section_user_icon_path TEXT,
		 home_section_user_position TEXT,
         home_section_user_company TEXT,
		 home_section_user_full_name TEXT
	 )""")
        db.execSQL("""CREATE TABLE home_section_events (
		  home_section_event_event_id INTEGER PRIMARY KEY,
		  home_section_event_name TEXT,
		  home_section_event_location TEXT,
		  home_section_event_event_iphone_medium_image_url TEXT,
		  home_section_event_event_ipad_detail_image_url TEXT,
		  home_section_event_start_date INTEGER,
		  home_section_event_end_date INTEGER,
          home_section_event_sub_title TEXT
	 )""")
    }

    /**
     * The events column is added without a declared type, so it has BLOB affinity and stores
     * values exactly as bound. Each asked question carries its creator's user fields inline, so
     * showing a question needs no join to a users table.
     */
    fun to25Version(db: SQLiteDatabase) {
        db.execSQL("ALTER TABLE events ADD COLUMN event_allow_votes_for_questions")
        db.execSQL("ALTER TABLE events_elective ADD COLUMN event_elective_allow_votes_for_questions")
        db.execSQL("""CREATE TABLE event_asked_questions_with_vote (
		 event_asked_question_with_vote_event_instance_asked_question_id INTEGER PRIMARY KEY,
		 event_asked_question_with_vote_event_id INTEGER,
		 event_asked_question_with_vote_question_body TEXT,
		 event_asked_question_with_vote_created_date_time INTEGER,
		 event_asked_question_with_vote_voted_by_current_user INTEGER,
		 event_asked_question_with_vote_number_of_votes INTEGER,
		 event_asked_question_with_vote_creator_user_id INTEGER,
		 event_asked_question_with_vote_creator_user_first_name TEXT,
		 event_asked_question_with_vote_creator_user_last_name TEXT,
		 event_asked_question_with_vote_creator_user_email TEXT,
		 event_asked_question_with_vote_creator_user_icon_path TEXT,
		 event_asked_question_with_vote_creator_user_position TEXT,
		 event_asked_question_with_vote_creator_user_company TEXT,
		 event_asked_question_with_vote_creator_user_full_name TEXT,
		 event_asked_question_with_vote_anonymous_mode_for_questions INTEGER
	 )""")
    }

    /**
     * compete_team uses the team id as the rowid alias. users_in_compete_teams pairs user and team
     * ids under a composite key, so a user can belong to several teams but to each team only once.
     */
    fun to26Version(db: SQLiteDatabase) {
        db.execSQL("""CREATE TABLE compete_team (
		 compete_team_id INTEGER PRIMARY KEY, 
		 compete_team_seminar_id INTEGER, 
		 compete_team_name TEXT, 
		 compete_team_motto TEXT, 
		 compete_team_ordinal INTEGER, 
		 compete_team_responsible_user_id INTEGER, 
		 compete_team_compete_icon TEXT
	 )""")
        db.execSQL("""CREATE TABLE users_in_compete_teams (
		 user_id  INTEGER,
		 team_id  INTEGER,
		 PRIMARY KEY(user_id, team_id)
	 )""")
    }

    /**
     * The hasColumn guard makes this step do nothing when compete_team already has
     * compete_team_motto, as the to26Version definition gives it; ADD COLUMN with an existing name
     * would make SQLite throw. When the column is added, it has no declared type.
     */
    fun to27Version(db: SQLiteDatabase) {
        if (!hasColumn(db, "compete_team", "compete_team_motto"))
            db.execSQL("ALTER TABLE compete_team ADD COLUMN compete_team_motto")
    }

    /**
     * The table and column names are upper case. SQLite matches identifiers without regard to
     * case, so statements may name seminar_ars_id or SEMINAR_ARS_ID alike. Every column except the
     * name is INTEGER.
     */
    fun to28Version(db: SQLiteDatabase) {
        db.execSQL("""
		CREATE TABLE SEMINAR_ARS (
		 SEMINAR_ARS_ID INTEGER PRIMARY KEY, 
		 SEMINAR_ARS_NAME TEXT, 
		 SEMINAR_ARS_EVENT_ID INTEGER, 
		 SEMINAR_ARS_QUESTION_SET_ID INTEGER, 
		 SEMINAR_ARS_OPENED_DATE INTEGER,
		 SEMINAR_ARS_LAST_SENT_DATE INTEGER,
		 SEMINAR_ARS_SEMINAR_ID INTEGER,
		 SEMINAR_ARS_CLOSED_DATE INTEGER,
		 SEMINAR_ARS_BY_QUESTION INTEGER
	 ) 
	 	""")
    }

    /**
     * The whitespace around the statement is ignored by SQLite. Existing question_session rows
     * read NULL for the starting screen message.
     */
    fun to29Version(db: SQLiteDatabase){
        db.execSQL("""
            ALTER TABLE question_session ADD COLUMN question_session_assessment_starting_screen_message TEXT
        """)
    }

    /**
     * Adds the parent code as nullable TEXT. to82Version copies seminar_wheel_parent_code by name,
     * so it must exist before that rebuild.
     */
    fun to30Version(db: SQLiteDatabase){
        db.execSQL("""ALTER TABLE seminar_wheels ADD COLUMN seminar_wheel_parent_code TEXT""")
    }


    /**
     * Photos are keyed by photo_id, the rowid alias. Seminar, user and is_hidden are plain INTEGER
     * columns, and the two image paths are TEXT.
     */
    fun to31Version(db: SQLiteDatabase){
        db.execSQL("""CREATE TABLE seminar_user_photo (
		 photo_id INTEGER PRIMARY KEY, 
		 photo_seminar_id INTEGER, 
		 user_id INTEGER, 
		 is_hidden INTEGER, 
		 created_date INTEGER, 
		 image_path TEXT, 
		 table_image_path TEXT, 
		 photo_tag TEXT
	 )""")
    }

    /**
     * Attachments are keyed by their own id and reach their feed item only through the plain
     * feed_item_thread_attachment_feed_item_entity_id column, so one feed item can have many
     * attachments.
     */
    fun to32Version(db: SQLiteDatabase){
        db.execSQL("""CREATE TABLE feed_item_thread_attachments (
		 feed_item_thread_attachment_thread_attachment_id INTEGER PRIMARY KEY, 
		 feed_item_thread_attachment_feed_item_entity_id INTEGER, 
		 feed_item_thread_attachment_attachment_url TEXT, 
		 feed_item_thread_attachment_name TEXT, 
		 feed_item_thread_attachment_meta_info TEXT
	 )""")
    }
    /**
     * Existing home section links read NULL for the new sponsor id, as they already do for the
     * event and user ids from to24Version.
     */
    fun to33Version(db: SQLiteDatabase){
        db.execSQL("""ALTER TABLE home_section_links ADD COLUMN home_section_link_sponsor_id INTEGER""")
    }
    /**
     * Existing question sets get NULL, not 0, in the new INTEGER column, since no DEFAULT is
     * given.
     */
    fun to34Version(db: SQLiteDatabase){
        db.execSQL("""ALTER TABLE question_sets ADD COLUMN question_set_disable_introduction_screen INTEGER""")
    }


    /**
     * Creates sponsor and group tables and a link between them. The composite key on group id and
     * sponsor id lets a sponsor sit in several groups and a group hold many sponsors, each pairing
     * once. The four social columns are nullable TEXT.
     */
    fun to35Version(db: SQLiteDatabase){
        db.execSQL("""CREATE TABLE company_sponsors (
		 company_sponsor_id INTEGER PRIMARY KEY, 
		 company_sponsor_seminar_version_id INTEGER, 
		 company_sponsor_name TEXT, 
		 company_sponsor_description TEXT, 
		 company_sponsor_image_url TEXT, 
		 company_sponsor_url TEXT, 
         company_sponsor_ordinal INTEGER, 
		 company_sponsor_motto TEXT,
		 company_sponsor_twitter TEXT,
		 company_sponsor_instagram TEXT,
		 company_sponsor_facebook TEXT,
		 company_sponsor_linked_in TEXT
	 )""")
        db.execSQL("""CREATE TABLE company_groups (
		 company_group_id INTEGER PRIMARY KEY, 
		 company_group_name TEXT, 
		 company_group_description TEXT, 
		 company_group_imageUrl TEXT
	 )""")
        db.execSQL("""CREATE TABLE company_group_sponsor_relation (
		 company_group_sponsor_relation_group_id INTEGER,
		 company_group_sponsor_relation_sponsor_id INTEGER,
		 PRIMARY KEY(company_group_sponsor_relation_group_id, company_group_sponsor_relation_sponsor_id)
	 )""")
    }

    /**
     * Existing feed items read NULL for the new external URL.
     */
    fun to36Version(db: SQLiteDatabase){
        db.execSQL("""ALTER TABLE feed_item ADD COLUMN feed_item_external_url TEXT""")
    }
    /**
     * One row per queued log entry. AUTOINCREMENT ids only grow, even after earlier rows are
     * deleted, so ordering by id gives insertion order. Almost every column is nullable, so a
     * single wide row shape covers each action type and fields an entry does not use stay NULL.
     */
    fun to37Version(db: SQLiteDatabase){
        db.execSQL("""CREATE TABLE app_log_data_queue (
		 id INTEGER PRIMARY KEY AUTOINCREMENT, 
		 podcast_id INTEGER, 
		 track_number INTEGER, 
		 after_track_number INTEGER, 
		 studycard_id INTEGER, 
		 activity_id INTEGER, 
		 action_type TEXT, 
		 action_user_id INTEGER, 
		 session_id INTEGER, 
		 webcast_id INTEGER, 
		 presentation_id INTEGER, 
		 content_type INTEGER, 
		 from_slide_number INTEGER, 
		 from_slide_time INTEGER, 
		 slide_number INTEGER, 
		 slide_time INTEGER,
		 step_number INTEGER, 
		 from_section_number INTEGER, 
		 to_section_number INTEGER, 
		 question_id INTEGER, 
		 study_group_id INTEGER, 
		 e_book_id INTEGER, 
		 digital_print_id INTEGER, 
		 interactive_video_id INTEGER, 
		 from_page_number INTEGER, 
		 to_page_number INTEGER, 
		 page_number INTEGER, 
		 time INTEGER, 
		 number_of_visits INTEGER, 
		 casual_game_id INTEGER, 
		 game_level TEXT, 
		 game_level_finish_time TEXT, 
		 scorm_id INTEGER,
		 course_name TEXT, 
		 simulation_name TEXT, 
		 simulation_progress TEXT,
		 share_to_user_id INTEGER,
		 progress INTEGER,
		 seminar_id INTEGER,
		 event_id INTEGER,
		 modality_entity_id INTEGER,
         archived_html_page_id INTEGER,
		 experient_business_lead_id INTEGER,
         entity_id INTEGER,
		 section TEXT,
		 action_name TEXT,
		 name TEXT,
		 data TEXT,
		 terms TEXT,
		 question_set_id INTEGER,
         note_id INTEGER,
         location TEXT,
		 search TEXT,
         result TEXT,
		 bookmark TEXT,
         open_modality TEXT,
		 email TEXT,
		 registered_url_id INTEGER,
         message_instance_id INTEGER,
         code TEXT,
		 slide_player_id INTEGER,
		 video_call_id INTEGER,
		 program_id INTEGER,
		 program_custom_record_id INTEGER,
		 viewed_user_id INTEGER,
		 to_user_id INTEGER,
		 application_link_id INTEGER,
		 action_date_time TEXT,
		 logger_url TEXT,
		 mass_notification_id INTEGER,
		 open_type TEXT
	 )""")
    }
    /**
     * Existing modality rows read NULL for the release date until a new value is stored.
     */
    fun to38Version(db: SQLiteDatabase){
        db.execSQL("""ALTER TABLE seminar_modalities ADD COLUMN seminar_modality_release_date INTEGER""")

    }

    fun to39Version(db: SQLiteDatabase){
        db.execSQL("""ALTER TABLE attendee_users ADD COLUMN attendee_user_is_customer INTEGER""")
    }

    /**
     * UNIQUE with ON CONFLICT REPLACE on session id and question id makes an insert for an
     * existing pair delete the old row and add the new one with a fresh id. Example: with row id 4
     * for session 3 and question 8, inserting new json for session 3 and question 8 leaves one
     * row, with id 5 or higher, holding the new json.
     */
    fun to40Version(db: SQLiteDatabase){
        db.execSQL("""CREATE TABLE assessment_question_sync (
                        assessment_question_sync_id INTEGER PRIMARY KEY AUTOINCREMENT,
                        assessment_question_sync_question_session_id INTEGER,
                        assessment_question_sync_question_id INTEGER,
                        assessment_question_sync_json TEXT,
                         UNIQUE (
                                 assessment_question_sync_question_session_id,
                                 assessment_question_sync_question_id
                         )
                         ON CONFLICT REPLACE
                 )""")
    }

    /**
     * Rebuilds assessment_question_sync with the same definition as to40Version, moving the rows
     * through temp_table. The copy leaves out the id column, so every row gets a new AUTOINCREMENT
     * id. Dropping the old table also removes its sqlite_sequence entry, so numbering starts again
     * at 1: rows with ids 5, 9 and 12 come back as 1, 2 and 3, in the order the SELECT yields
     * them.
     */
    fun to41Version(db: SQLiteDatabase){
        val tempTableName = "temp_table";
        db.execSQL("CREATE TABLE $tempTableName AS SELECT * FROM assessment_question_sync;")
        db.execSQL("DROP TABLE assessment_question_sync");
        db.execSQL("""CREATE TABLE assessment_question_sync (
                        assessment_question_sync_id INTEGER PRIMARY KEY AUTOINCREMENT,
                        assessment_question_sync_question_session_id INTEGER,
                        assessment_question_sync_question_id INTEGER,
                        assessment_question_sync_json TEXT,
                         UNIQUE (
                                 assessment_question_sync_question_session_id,
                                 assessment_question_sync_question_id
                         )
                         ON CONFLICT REPLACE
                 )""")
        // If the holding table contains two rows for the same session and question, the UNIQUE ...
        // ON CONFLICT REPLACE clause keeps only the one inserted later instead of aborting the
        // copy.
        db.execSQL("""INSERT INTO assessment_question_sync (
                                         assessment_question_sync_question_session_id,
                                         assessment_question_sync_question_id,
                                         assessment_question_sync_json
                                     )
                                     SELECT assessment_question_sync_question_session_id,
                                            assessment_question_sync_question_id,
                                            assessment_question_sync_json
                                       FROM $tempTableName;""")
        db.execSQL("DROP TABLE $tempTableName");
    }

    fun to42Version(db: SQLiteDatabase){
        db.execSQL("""ALTER TABLE attendee_sign_in_queue ADD COLUMN status TEXT""")
    }

    /**
     * Rebuilds rooms_with_reservation through temp_table, then creates
     * room_index_reservation_draft. The copy back names its columns on both sides, so the column
     * order of the old table does not matter.
     */
    fun to43Version(db: SQLiteDatabase){
        db.execSQL("""ALTER TABLE room_index_reservations ADD COLUMN room_index_reservations_host_first_name TEXT""")
        db.execSQL("""ALTER TABLE room_index_reservations ADD COLUMN room_index_reservations_host_last_name TEXT""")

        val tempTable = "temp_table"
        db.execSQL("CREATE TABLE $tempTable AS SELECT * FROM rooms_with_reservation");
        db.execSQL("DROP TABLE rooms_with_reservation")
        db.execSQL("""CREATE TABLE rooms_with_reservation (
		 room_with_reservation_room_id  INTEGER  PRIMARY KEY,
		 room_with_reservation_seminar_id  INTEGER,
		 room_with_reservation_room_name_on_rental  TEXT,
		 room_with_reservation_rent_location_name  TEXT,
		 room_with_reservation_av_available  INTEGER,
		 room_with_reservation_number_of_seats  INTEGER,
		 room_with_reservation_room_image_url  TEXT,
		 room_with_reservation_book_room_image_url  TEXT,
         rooms_with_reservation_book_room_image_tablet_url  TEXT,
		 room_with_reservation_ordinal  INTEGER,
		 room_with_reservation_reservation_web_list_image_url  TEXT,
		 room_with_reservation_reservation_web_details_image_url  TEXT,
		 room_with_reservation_room_map_image_url  TEXT,
		 room_with_reservation_allow_to_book_many_times  INTEGER,
		 room_with_reservation_room_reservation_group_id  INTEGER,
		 room_with_reservation_floor  INTEGER,
		 room_with_reservation_room_on_map_info_top_left_x  REAL,
		 room_with_reservation_room_on_map_info_top_left_y  REAL,
		 room_with_reservation_room_on_map_info_bottom_right_x  REAL,
		 room_with_reservation_room_on_map_info_bottom_right_y  REAL,
		 room_with_reservation_room_on_map_info_center_x  REAL,
		 room_with_reservation_room_on_map_info_center_y  REAL,
		 room_with_reservation_start_date  INTEGER
	 )""");
        // The column list has 22 of the table's 23 columns.
        // rooms_with_reservation_book_room_image_tablet_url is not copied, so every migrated room
        // holds NULL there until it is written again.
        db.execSQL("""INSERT INTO rooms_with_reservation
        (room_with_reservation_room_id,
		 room_with_reservation_seminar_id,
		 room_with_reservation_room_name_on_rental,
		 room_with_reservation_rent_location_name,
		 room_with_reservation_av_available,
		 room_with_reservation_number_of_seats,
		 room_with_reservation_room_image_url,
		 room_with_reservation_book_room_image_url,
		 room_with_reservation_ordinal,
		 room_with_reservation_reservation_web_list_image_url,
		 room_with_reservation_reservation_web_details_image_url,
		 room_with_reservation_room_map_image_url,
		 room_with_reservation_allow_to_book_many_times,
		 room_with_reservation_room_reservation_group_id,
		 room_with_reservation_floor,
		 room_with_reservation_room_on_map_info_top_left_x,
		 room_with_reservation_room_on_map_info_top_left_y,
		 room_with_reservation_room_on_map_info_bottom_right_x,
		 room_with_reservation_room_on_map_info_bottom_right_y,
		 room_with_reservation_room_on_map_info_center_x,
		 room_with_reservation_room_on_map_info_center_y,
		 room_with_reservation_start_date)
        SELECT room_with_reservation_room_id,
		 room_with_reservation_seminar_id,
		 room_with_reservation_room_name_on_rental,
		 room_with_reservation_rent_location_name,
		 room_with_reservation_av_available,
		 room_with_reservation_number_of_seats,
		 room_with_reservation_room_image_url,
		 room_with_reservation_book_room_image_url,
		 room_with_reservation_ordinal,
		 room_with_reservation_reservation_web_list_image_url,
		 room_with_reservation_reservation_web_details_image_url,
		 room_with_reservation_room_map_image_url,
		 room_with_reservation_allow_to_book_many_times,
		 room_with_reservation_room_reservation_group_id,
		 room_with_reservation_floor,
		 room_with_reservation_room_on_map_info_top_left_x,
		 room_with_reservation_room_on_map_info_top_left_y,
		 room_with_reservation_room_on_map_info_bottom_right_x,
		 room_with_reservation_room_on_map_info_bottom_right_y,
		 room_with_reservation_room_on_map_info_center_x,
		 room_with_reservation_room_on_map_info_center_y,
		 room_with_reservation_start_date
        FROM $tempTable""");

        // Drops the holding table only after the copy back, leaving the name temp_table free for
        // later steps.
        db.execSQL("DROP TABLE $tempTable");

        // trimIndent strips the common leading whitespace before execSQL. SQLite would ignore that
        // whitespace anyway, so it changes only the text passed, not the table. The draft index
        // has the same time and host columns as room_index_reservations but points at a draft id
        // and has its own AUTOINCREMENT key.
        db.execSQL("""CREATE TABLE room_index_reservation_draft (
                         room_index_reservation_draft_id  INTEGER  PRIMARY KEY  AUTOINCREMENT,
                         room_index_reservation_draft_room_id  INTEGER,
                         room_index_reservation_draft_room_reservation_draft_id  INTEGER,
                         room_index_reservation_draft_owner_user_id  INTEGER,
                         room_index_reservation_draft_from_date_time  INTEGER,
                         room_index_reservation_draft_to_date_time  INTEGER,
                         room_index_reservation_draft_host_first_name  TEXT,
                         room_index_reservation_draft_host_last_name  TEXT,
                         room_index_reservation_draft_host_name  TEXT,
                         room_index_reservation_draft_host_image  TEXT,
                         room_index_reservation_draft_created_by_user_id  INTEGER
                     )
        """.trimIndent())

        // seminar_opportunities already has seminar_opportunity_ordinal from the version 7 step.
    }

    /**
     * room_reservation_draft is keyed by draft id together with for_current_user, so one draft id
     * can be stored twice, once per flag value. Each link table that follows pairs a draft id with
     * one related id or team value under a composite key, so each pairing is stored once and a
     * draft can have many of each kind.
     */
    fun to44Version(db: SQLiteDatabase){
        db.execSQL("""
            CREATE TABLE room_reservation_draft (
                room_reservation_draft_id INTEGER,
                appointment_name TEXT,
                start_date INTEGER,
                end_date INTEGER,
                seminar_version_id INTEGER,
                seminar_time_zone_id TEXT,
                special_instructions TEXT,
                created_date_time INTEGER,
                seminar_opportunity_other TEXT,
                duration_in_minutes INTEGER,
                status TEXT,
                last_invitation_sent_date INTEGER,
                user_id INTEGER,
                creator_id INTEGER,
                for_current_user INTEGER,
                custom_location TEXT,
                real_location_id TEXT,
                ReservationUrl TEXT,
                teleconference_url TEXT,
                teleconference_details TEXT,
                teleconference_type TEXT,
                PRIMARY KEY(room_reservation_draft_id, for_current_user)
            )
        """.trimIndent())
        db.execSQL("""
            CREATE TABLE room_reservation_draft_to_metadata_dictionary_relation (
                room_reservation_draft_id INTEGER,
                metadate_dictionary_id INTEGER,
                PRIMARY KEY(room_reservation_draft_id, metadate_dictionary_id)
            )
        """.trimIndent())
        db.execSQL("""
            CREATE TABLE room_reservation_draft_to_attendee_draft_user_relation (
                room_reservation_draft_id INTEGER,
                attendee_draft_user_id INTEGER,
                PRIMARY KEY(room_reservation_draft_id, attendee_draft_user_id)
            )
        """.trimIndent())
        db.execSQL("""
            CREATE TABLE room_reservation_draft_to_seminar_opportunity_relation (
                room_reservation_draft_id INTEGER,
                seminar_opportunity_id INTEGER,
                PRIMARY KEY(room_reservation_draft_id, seminar_opportunity_id)
            )
        """.trimIndent())
        db.execSQL("""
            CREATE TABLE room_reservation_draft_to_room_with_reservation_relation (
                room_reservation_draft_id INTEGER,
                room_with_reservation_id INTEGER,
                PRIMARY KEY(room_reservation_draft_id, room_with_reservation_id)
            )
        """.trimIndent())
        db.execSQL("""
            CREATE TABLE room_reservation_draft_creator_teams (
                room_reservation_draft_id INTEGER,
                creator_team_item_value INTEGER,
                PRIMARY KEY(room_reservation_draft_id, creator_team_item_value)
            )
        """.trimIndent())
        db.execSQL("""
           CREATE TABLE room_reservation_draft_user_teams_contract (
                room_reservation_draft_id INTEGER,
                user_team_item_value INTEGER,
                PRIMARY KEY(room_reservation_draft_id, user_team_item_value)
           )
        """.trimIndent())


        // room_reservations uses the same two-part key as the drafts, reservation user id plus the
        // for-current-user flag, so the same reservation can be held once for each flag value.
        db.execSQL("""
            CREATE TABLE room_reservations (
                room_reservation_room_reservation_user_id INTEGER,
                room_reservation_room_id INTEGER,
                room_reservation_user_id INTEGER,
                room_reservation_creator_id INTEGER,
                room_reservations_for_current_user INTEGER,
                PRIMARY KEY(room_reservation_room_reservation_user_id, room_reservations_for_current_user)
            )
        """.trimIndent())
        // Team values are stored as one row per reservation and value, not as a list in one
        // column, so a team can be added or removed for a reservation by inserting or deleting a
        // single row.
        db.execSQL("""
            CREATE TABLE room_reservation_user_team (
                room_reservation_id INTEGER,
                value INTEGER,
                PRIMARY KEY(room_reservation_id, value)
            )
        """.trimIndent())
        db.execSQL("""
           CREATE TABLE room_reservation_creator_team (
                room_reservation_id INTEGER,
                value INTEGER,
                PRIMARY KEY(room_reservation_id, value)
           )
        """.trimIndent())
        // Draft attendees are keyed by user id plus is_customer, so the same user id can appear
        // once as a customer and once not; required is an INTEGER outside the key.
        db.execSQL("""
            CREATE TABLE attendee_draft_users (
                attendee_draft_users_user_id INTEGER,
                attendee_draft_users_is_customer INTEGER,
                attendee_draft_users_required INTEGER,
                PRIMARY KEY(attendee_draft_users_user_id, attendee_draft_users_is_customer)
            )
        """.trimIndent())
    }

    /**
     * Creates the catalog schema: programs, categories, activity series, activities, skill shares
     * and tags. Four link tables come from the relation classes' CREATE_TABLE strings, and
     * catalog_program_to_activity is written inline. Since those strings live in the relation
     * classes, changing one of them changes what this step creates.
     */
    fun to45Version(db: SQLiteDatabase){
        db.execSQL("""CREATE TABLE catalog_program (
		 catalog_program_program_id INTEGER PRIMARY KEY , 
		 added_by_user_id INTEGER, 
		 catalog_program_name TEXT, 
		 catalog_program_description TEXT, 
		 catalog_program_catalog_image_path TEXT, 
		 catalog_program_catalog_image_tablet_path TEXT, 
		 catalog_program_program_catalog_types TEXT, 
		 catalog_program_items_count INTEGER, 
		 last_modified_by_date_time INTEGER, 
		 program_suffix_url TEXT
	 )""")
        db.execSQL("""CREATE TABLE catalog_category (
		 catalog_category_id INTEGER PRIMARY KEY , 
		 catalog_category_ordinal INTEGER, 
		 catalog_category_name TEXT
	 )""")
        db.execSQL("""CREATE TABLE activity_series_short (
		 activity_series_short_activity_series_id INTEGER PRIMARY KEY, 
		 activity_series_short_name TEXT
	 )""")
        db.execSQL(ActivityEntityToCatalogCategoryEntityRelation.CREATE_TABLE)
        db.execSQL(ActivityEntityToMetadataDictionaryItemModelEntityRelation.CREATE_TABLE)
        // Progress and awards_credits are REAL, so fractional values are kept. The activity and
        // modified dates are TEXT, and activity_content_link is an INTEGER id with no foreign key.
        db.execSQL("""CREATE TABLE activity (
		 activity_activity_id INTEGER PRIMARY KEY, 
		 activity_title TEXT, 
		 activity_is_coming_soon INTEGER, 
		 activity_description TEXT, 
		 activity_description_html TEXT, 
		 activity_activity_title_id TEXT, 
		 activity_estimated_time INTEGER, 
		 activity_icon_path TEXT, 
		 activity_icon_tablet_path TEXT, 
		 activity_progress REAL, 
		 activity_activity_date TEXT, 
		 activity_level TEXT, 
		 activity_presenter TEXT, 
		 activity_presenter_facility TEXT, 
		 activity_rating INTEGER, 
		 activity_activity_type TEXT, 
		 activity_format_duration_text TEXT, 
		 activity_awards_credits REAL, 
		 activity_public_download_url TEXT, 
		 activity_able_to_share INTEGER, 
		 activity_enable_certify_completion INTEGER, 
		 activity_content_link INTEGER, 
		 activity_last_modified_by_date_time TEXT
	 )""")
        db.execSQL("""CREATE TABLE skill_percent_share (
		 skill_percent_share_skill_id INTEGER PRIMARY KEY, 
		 skill_percent_share_name TEXT, 
		 skill_percent_share_percent_share REAL, 
		 skill_percent_share_is_bold INTEGER
	 )""")
        // The composite key lets an activity belong to many programs and a program hold many
        // activities, each pairing once.
        db.execSQL("""CREATE TABLE catalog_program_to_activity (
		 activity_id INTEGER, 
		 catalog_program_id INTEGER,
		 PRIMARY KEY(activity_id, catalog_program_id)
	 )""")
        db.execSQL(ActivityEntityToSkillPercentShareEntityRelation.CREATE_TABLE)
        db.execSQL("""CREATE TABLE tag_cloud ( 
		 tag_cloud_id INTEGER PRIMARY KEY, 
		 tag_cloud_text TEXT, 
		 tag_cloud_weight REAL
	 )""")
        db.execSQL(ActivityEntityToTagCloudEntityRelation.CREATE_TABLE)
    }
    /**
     * link_preview is keyed by its URL. A TEXT primary key is not a rowid alias but is still
     * unique, so a second preview for the same URL is rejected under the default conflict rule.
     * feed_item gains a column holding that URL, through which a feed item finds its preview.
     */
    fun to46Version(db: SQLiteDatabase){
        db.execSQL("""CREATE TABLE link_preview (
		 link_preview_url TEXT PRIMARY KEY, 
		 link_preview_title TEXT, 
		 link_preview_description TEXT, 
		 link_preview_image TEXT, 
		 link_preview_host TEXT
	 )""")
        db.execSQL("""ALTER TABLE feed_item ADD COLUMN feed_item_link_preview_url TEXT""")
    }


    /**
     * ars_models uses a TEXT id as its key. ars_question_models is keyed by question row id
     * together with ars_id, so the same id may recur under different ARS models. Existing
     * notification rows read NULL for the new instance id.
     */
    fun to47Version(db: SQLiteDatabase){
        db.execSQL("""
			CREATE TABLE ars_models (
			    id TEXT PRIMARY KEY,
			    by_question INTEGER,
				closed_date INTEGER,
				current_question_id INTEGER,
				event_id INTEGER,
				last_sent_date INTEGER,
				name TEXT,
				opened_date INTEGER,
				question_set_id INTEGER,
				seminar_ars_instance_id INTEGER,
				seminar_id INTEGER
		 	)
		""")
        db.execSQL("""CREATE TABLE ars_question_models (
		 id TEXT, 
		 ars_id TEXT, 
		 lock_responses INTEGER,
		 question_id INTEGER,
		 PRIMARY KEY (id, ars_id)
	 )""")
        db.execSQL("""
			ALTER TABLE notification ADD COLUMN seminar_ars_instance_id TEXT
		""")
    }

    /**
     * Existing notification rows read NULL for the new INTEGER column.
     */
    fun to48Version(db: SQLiteDatabase){
        db.execSQL("ALTER TABLE notification ADD COLUMN mass_notification_id INTEGER")
    }

    fun to48Version1(db: SQLiteDatabase){
        db.execSQL("ALTER TABLE app_log_data_queue ADD COLUMN mass_notification_id INTEGER")
        db.execSQL("ALTER TABLE app_log_data_queue ADD COLUMN open_type TEXT")
    }
    /**
     * Creates the table from SeminarUserCustomFieldContract.CREATE_TABLE. The statement text lives
     * in the contract, so a change to that constant changes what this step creates on devices that
     * run it afterward.
     */
    fun to49Version(db: SQLiteDatabase){
        db.execSQL(SeminarUserCustomFieldContract.CREATE_TABLE)
    }

    fun to50Version(db: SQLiteDatabase){
        db.execSQL(
            alter(
                "seminar_user",
                "seminar_user_assistant_name",
                " TEXT"
            )
        )
        db.execSQL(
            alter(
                "seminar_user",
                "seminar_user_assistant_email",
                " TEXT"
            )
        )
        db.execSQL(
            alter(
                "seminar_user",
                "seminar_user_assistant_phone",
                " TEXT"
            )
        )

    }

    fun to51Version(db: SQLiteDatabase){
        db.execSQL(
            alter(
                "company_sponsors",
                "company_sponsor_twitter",
                " TEXT"
            )
        )
        db.execSQL(
            alter(
                "company_sponsors",
                "company_sponsor_instagram",
                " TEXT"
            )
        )
        db.execSQL(
            alter(
                "company_sponsors",
                "company_sponsor_facebook",
                " TEXT"
            )
        )
        db.execSQL(
            alter(
                "company_sponsors",
                "company_sponsor_linked_in",
                " TEXT"
            )
        )
    }

    fun to52Version(db: SQLiteDatabase){
        // Target lists such as users_ids, teams_ids and events_ids are single TEXT columns, so
        // each notification carries its targets inline instead of through link tables. The
        // schedule and notification dates are TEXT, and the three flags are INTEGER.
        db.execSQL("CREATE TABLE mass_notification (mass_notification_mnotification_id INTEGER PRIMARY KEY, mass_notification_subject TEXT, mass_notification_notification_body TEXT, mass_notification_seminar_id INTEGER, mass_notification_schedule_date TEXT, mass_notification_notification_date TEXT, mass_notification_notification_status TEXT, mass_notification_users_ids TEXT, mass_notification_teams_ids TEXT, mass_notification_events_ids TEXT, mass_notification_is_for_all INTEGER, mass_notification_send_as_push INTEGER, mass_notification_send_as_email INTEGER)")
    }

    fun to53Version(db: SQLiteDatabase){
        db.execSQL(
            alter(
                "SEMINAR_ARS",
                "SEMINAR_ARS_CLOSED_DATE",
                " INTEGER"
            )
        )
        db.execSQL(
            alter(
                "SEMINAR_ARS",
                "SEMINAR_ARS_BY_QUESTION",
                " INTEGER"
            )
        )
    }

    fun to54Version(db: SQLiteDatabase){
        // Existing events read NULL for the last modifying user id.
        db.execSQL(
            alter(
                "events",
                "event_last_modified_user_id",
                " INTEGER"
            ))
    }

    fun to55Version(db: SQLiteDatabase){
        db.execSQL(
            alter(
                "events_elective",
                "event_elective_last_modified_user_id",
                " INTEGER"
            ))
    }

    fun to56Version(db: SQLiteDatabase){
        db.execSQL(
            alter(
                "events_short_info",
                "event_short_info_sub_title",
                " TEXT"
            ))
    }

    fun to57Version(db: SQLiteDatabase){
        db.execSQL(
            alter(
                "home_section_events",
                "home_section_event_sub_title",
                " TEXT"
            ))
    }
    fun to58Version(db: SQLiteDatabase){
        // Composite key on sponsor id and user id: a user can be linked to several sponsors and a
        // sponsor to many users, each pairing once.
        db.execSQL("CREATE TABLE company_sponsor_to_user_relation (company_sponsor_id INTEGER, user_id INTEGER, PRIMARY KEY(company_sponsor_id, user_id))")
    }
    fun to59Version(db: SQLiteDatabase){
        // Existing feed items read NULL, not 0, for the is-top flag.
        db.execSQL(
            alter(
                "feed_item",
                "feed_item_is_top",
                " INTEGER"
            ))
    }
    fun to60Version(db: SQLiteDatabase){
        // generated_id is the local AUTOINCREMENT key, separate from id. Several local rows can
        // therefore carry the same id, or none: two notes both with id 12 get generated ids such
        // as 1 and 2.
        db.execSQL("CREATE TABLE room_reservations_notes (generated_id  INTEGER PRIMARY KEY AUTOINCREMENT, id  INTEGER, room_reservation_id  INTEGER, note  TEXT, note_type  TEXT, last_modified_user_id  INTEGER, created_by_date_time  INTEGER, last_modified_by_date_time  INTEGER, is_customer  INTEGER)")
    }

    fun to61Version(db: SQLiteDatabase){
        db.execSQL(alter(
            "room_reservation_draft",
            "custom_location",
            " TEXT"
        ))
    }

    fun to61Version2(db: SQLiteDatabase){
        db.execSQL(alter(
            "room_reservation_users",
            "room_reservation_user_model_seminar_custom_location",
            " TEXT"
        ))
    }

    fun to62Version(db: SQLiteDatabase){
        db.execSQL(
            alter(
                "catalog_category",
                "catalog_category_ordinal",
                " INTEGER"
            ));
    }

    fun to63Version(db: SQLiteDatabase){
        db.execSQL(alter(
            "room_reservation_draft",
            "ReservationUrl",
            " TEXT"
        ))
    }

    fun to63Version2(db: SQLiteDatabase){
        db.execSQL(alter(
            "room_reservation_users",
            "room_reservation_user_model_seminar_reservation_url",
            " TEXT"
        ))
    }

    fun to64Version(db: SQLiteDatabase){
        // Existing questions read NULL for the answer display type.
        db.execSQL(alter(
            "questions",
            "question_answer_display_type",
            " TEXT"
        ))
    }

    fun to65Version(db: SQLiteDatabase){
        // to91Version's copy selects real_location_id from the old locations table, so this column
        // must exist before that rebuild runs.
        db.execSQL(alter(
            "locations",
            "real_location_id",
            " TEXT"
        ))
    }

    fun to66Version(db: SQLiteDatabase){
        db.execSQL(alter(
            "scoreboard_info",
            "scoreboard_call_to_action_name",
            " TEXT"
        ))
        db.execSQL(alter(
            "scoreboard_info",
            "scoreboard_call_to_action_url",
            " TEXT"
        ))
        db.execSQL(alter(
            "scoreboard_info",
            "scoreboard_call_to_action_start_date_time_utc",
            " INTEGER"
        ))
        db.execSQL(alter(
            "scoreboard_info",
            "scoreboard_call_to_action_end_date_time_utc",
            " INTEGER"
        ))
    }

    fun to67Version(db: SQLiteDatabase){
        db.execSQL(alter(
            "events_elective",
            "event_elective_support_waiting_queue",
            " INTEGER"
        ))
    }

    fun to68Version(db: SQLiteDatabase) {
        db.execSQL(
            alter(
                "room_reservation_draft",
                "real_location_id",
                " TEXT"
            )
        )
    }

    fun to68Version2(db: SQLiteDatabase) {
        db.execSQL(
            alter(
                "room_reservation_users",
                "room_reservation_user_model_seminar_real_location_ID",
                " TEXT"
            )
        )
    }

    fun to69Version(db: SQLiteDatabase) {
        // The topic id is the rowid alias; each topic has a nullable TEXT name.
        db.execSQL("CREATE TABLE seminar_topics (seminar_topic_seminar_topic_id  INTEGER  PRIMARY KEY, seminar_topic_name  TEXT)");
    }

    fun to70Version(db: SQLiteDatabase){
        db.execSQL(alter(
            "attendee_users",
            "attendee_user_required",
            " INTEGER"
        ))
    }

    fun to70_1Version(db: SQLiteDatabase){
        db.execSQL(alter(
            "attendee_draft_users",
            "attendee_draft_users_required",
            " INTEGER"
        ))
    }

    fun to71Version(db: SQLiteDatabase){
        db.execSQL(alter(
            "reservation",
            "reservation_attendees_user_attendee_required",
            " INTEGER"
        ))
    }

    fun to72Version(db: SQLiteDatabase){
        // Keyed by event_id itself, unlike events_elective, which keys on a separate unique id;
        // tracks is one TEXT column, and the seat and waiting values are INTEGER.
        db.execSQL("CREATE TABLE event_elective_item_entities (event_id  INTEGER  PRIMARY KEY, name  TEXT, sub_title  TEXT, start_date_time  INTEGER, end_date_time  INTEGER, location  TEXT, event_iphone_medium_image_url  TEXT, event_ipad_detail_image_url  TEXT, tracks  TEXT, seats_left_count  INTEGER, waiting_count  INTEGER, is_user_in_seats_list  INTEGER, is_user_in_waiting_list  INTEGER, support_waiting_queue  INTEGER)")
    }

    fun to73Version(db: SQLiteDatabase){
        db.execSQL(alter(
            "events_elective",
            "event_elective_disable_chat",
            " INTEGER"
        ))
    }

    fun to73_1Version(db: SQLiteDatabase){
        // Existing events read NULL for the chat flag.
        db.execSQL(alter(
            "events",
            "event_disable_chat",
            " INTEGER"
        ))
    }

    fun to74Version(db: SQLiteDatabase){
        // Two separate statements, because SQLite's ADD COLUMN adds exactly one column; both
        // columns are NULL on existing events.
        db.execSQL(alter(
            "events",
            "event_is_elective",
            " INTEGER"
        ))
        db.execSQL(alter(
            "events",
            "event_is_user_in_seat_list",
            " INTEGER"
        ))
    }

    fun to75Version(db: SQLiteDatabase){
        db.execSQL(alter(
            "event_asked_questions_with_vote",
            "event_asked_question_with_vote_anonymous_mode_for_questions",
            " INTEGER"
        ))
    }

    fun to76Version(db: SQLiteDatabase){
        db.execSQL(alter(
            "mass_notification",
            "mass_notification_events_ids",
            " TEXT"
        ))
        db.execSQL(alter(
            "mass_notification",
            "mass_notification_is_for_all",
            " INTEGER"
        ))
        db.execSQL(alter(
            "mass_notification",
            "mass_notification_send_as_push",
            " INTEGER"
        ))
        db.execSQL(alter(
            "mass_notification",
            "mass_notification_send_as_email",
            " INTEGER"
        ))
    }

    fun to77Version(db: SQLiteDatabase){
        // Existing rows of seminar_items_table read NULL for the company name.
        db.execSQL(alter(
            "seminar_items_table",
            "seminar_item_company_name",
            " TEXT"
        ))
    }

    fun to78Version(db: SQLiteDatabase){
        // Existing wheels read NULL for the company flag; to82Version's rebuild does not copy this
        // column.
        db.execSQL(alter(
            "seminar_wheels",
            "seminar_wheel_is_company",
            " INTEGER"
        ))
    }

    fun to79Version(db: SQLiteDatabase){
        // Adds the wheel color as nullable TEXT; the seminar_wheels definition in to82Version also
        // has seminar_wheel_color.
        db.execSQL(alter(
            "seminar_wheels",
            "seminar_wheel_color",
            " TEXT"
        ))
    }

    fun to80Version(db: SQLiteDatabase){
        // Stores company feed items in their own table with the same kinds of fields as feed items
        // under a company_feed_item prefix. Latitude and longitude are REAL, and the counts and
        // ids are INTEGER, while last_like_user_id is TEXT.
        db.execSQL("CREATE TABLE company_feed_item (company_feed_item_id INTEGER PRIMARY KEY, company_feed_item_name TEXT, company_feed_item_description TEXT, company_feed_item_description_html TEXT, company_feed_item_replies_count INTEGER, company_feed_item_views_count INTEGER, company_feed_item_started_date INTEGER, company_feed_item_author_user_id INTEGER, company_feed_item_updated_by_user_id INTEGER, company_feed_item_updated_by_date_time TEXT, company_feed_item_last_post_id INTEGER, company_feed_item_last_post_date TEXT, company_feed_item_viewed_date_time TEXT, company_feed_item_is_liked INTEGER, company_feed_item_likes_count INTEGER, company_feed_item_last_like_user_id TEXT, company_feed_item_latitude REAL, company_feed_item_longitude REAL, company_feed_item_comment_count INTEGER, company_feed_item_image_path TEXT, company_feed_item_external_url TEXT, company_feed_item_image_height INTEGER, company_feed_item_image_width INTEGER, company_feed_item_type TEXT, company_feed_item_question_set_id INTEGER, company_feed_item_question_session INTEGER, company_feed_item_link_preview_url TEXT, company_feed_item_is_top INTEGER, company_feed_item_category_id INTEGER, company_feed_item_is_company INTEGER)")
    }
    
    fun to81Version(db: SQLiteDatabase){
        // Creates the table from CompanyUserContract.Request.CREATE_TABLE; the definition lives in
        // that constant, not here.
        db.execSQL(CompanyUserContract.Request.CREATE_TABLE)
    }

    /**
     * Rebuilds seminar_wheels with seminar_wheel_code as TEXT PRIMARY KEY, then creates
     * company_wheels with the same column layout under a company_wheel prefix. With a TEXT key,
     * two old rows with the same code make the copy fail under the default ABORT rule, while a
     * NULL code is accepted by SQLite's rules for ordinary tables.
     */
    fun to82Version(db: SQLiteDatabase){
        // The holding name here is tmp_table, and it is dropped before company_wheels is created.
        val tempTable = "tmp_table"
        // CREATE TABLE AS does not copy the old key definition, so the holding table accepts every
        // wheel row, duplicates included.
        db.execSQL("CREATE TABLE $tempTable AS SELECT * FROM seminar_wheels");
        db.execSQL("DROP TABLE seminar_wheels")
        db.execSQL("""
            CREATE TABLE seminar_wheels (
                seminar_wheel_code TEXT PRIMARY KEY,
                seminar_wheel_name TEXT,
                seminar_wheel_navigation_data TEXT,
                seminar_wheel_icon_url TEXT,
                seminar_wheel_icon_code TEXT,
                seminar_wheel_ordinal INTEGER,
                seminar_wheel_color TEXT,
                seminar_wheel_parent_code TEXT
            )
        """.trimIndent())
        // The copy names six columns. seminar_wheel_icon_code and seminar_wheel_color are left
        // out, so both are NULL in every migrated row until new data is written.
        db.execSQL("""INSERT INTO seminar_wheels (
                seminar_wheel_code,
                seminar_wheel_name,
                seminar_wheel_navigation_data,
                seminar_wheel_icon_url,
                seminar_wheel_ordinal,
                seminar_wheel_parent_code
        )
        SELECT seminar_wheel_code,
        seminar_wheel_name,
        seminar_wheel_navigation_data,
        seminar_wheel_icon_url,
        seminar_wheel_ordinal,
        seminar_wheel_parent_code
        FROM $tempTable""")

        db.execSQL("DROP TABLE $tempTable")

        // company_wheels starts empty; nothing is copied into it in this step.
        db.execSQL("""
            CREATE TABLE company_wheels (
                company_wheel_code TEXT PRIMARY KEY,
                company_wheel_name TEXT,
                company_wheel_navigation_data TEXT,
                company_wheel_icon_url TEXT,
                company_wheel_icon_code TEXT,
                company_wheel_ordinal INTEGER,
                company_wheel_color TEXT,
                company_wheel_parent_code TEXT
           )
        """)
    }

    fun to83Version(db: SQLiteDatabase){
        // Holds the same 30 fields as seminar_user under a seminar_user_ex prefix, with the same
        // composite key on id and email, so the same NULL-email rules apply to it.
        db.execSQL("CREATE TABLE seminar_user_ex (seminar_user_ex_id INTEGER,seminar_user_ex_first_name TEXT,seminar_user_ex_last_name TEXT,seminar_user_ex_email TEXT,seminar_user_ex_icon_path TEXT,seminar_user_ex_position INTEGER,seminar_user_ex_full_name TEXT,seminar_user_ex_login TEXT,seminar_user_ex_created_date TEXT,seminar_user_ex_last_modified_by_date_time TEXT,seminar_user_ex_biography TEXT,seminar_user_ex_company TEXT,seminar_user_ex_location TEXT,seminar_user_ex_degree TEXT,seminar_user_ex_title TEXT,seminar_user_ex_territory TEXT,seminar_user_ex_region TEXT,seminar_user_ex_city TEXT,seminar_user_ex_state_name TEXT,seminar_user_ex_phone TEXT,seminar_user_ex_team TEXT,seminar_user_ex_division TEXT,seminar_user_ex_personal_statement TEXT,seminar_user_ex_connected_state_with_current_user INTEGER,seminar_user_ex_seminar_id INTEGER,seminar_user_ex_assistant_name TEXT,seminar_user_ex_assistant_email TEXT,seminar_user_ex_assistant_phone TEXT,seminar_user_ex_manager_id INTEGER,seminar_user_ex_metadata_dictionary_item_ids TEXT,PRIMARY KEY(seminar_user_ex_id, seminar_user_ex_email))")
    }

    fun to84Version(db: SQLiteDatabase){
        // Existing feed items read NULL for the company flag.
        db.execSQL(alter(
            "feed_item",
            "feed_item_is_company",
            " INTEGER"
        ))
    }

    fun to84_1Version(db: SQLiteDatabase){
        db.execSQL(alter(
            "company_feed_item",
            "company_feed_item_is_company",
            " INTEGER"
        ))
    }

    fun to85Version(db: SQLiteDatabase){
        db.execSQL(alter(
            "catalog_program",
            "catalog_program_items_count",
            " INTEGER"
        ))
    }

    fun to86Version(db: SQLiteDatabase){
        // Creates the table from ScheduleUserContract.Request.CREATE_TABLE; the definition lives
        // in that constant.
        db.execSQL(ScheduleUserContract.Request.CREATE_TABLE)
    }

    fun to87Version(db: SQLiteDatabase){
        // The BOOLEAN columns get NUMERIC affinity in SQLite, so true and false are stored as 1
        // and 0. company_seminar_name is the TEXT primary key, so two seminars with the same name
        // cannot both be stored, while the version id and seminar id columns are unconstrained.
        db.execSQL("CREATE TABLE company_seminar_table (company_seminar_version_id INTEGER,company_seminar_id INTEGER,company_seminar_is_primary BOOLEAN,company_seminar_name TEXT PRIMARY KEY,company_seminar_short_name TEXT,company_seminar_description TEXT,company_seminar_description_html TEXT,company_seminar_seminar_country TEXT,company_seminar_seminar_city TEXT,company_seminar_seminar_state TEXT,company_seminar_seminar_zip TEXT,company_seminar_seminar_people_display_kind TEXT,company_seminar_show_user_title BOOLEAN,company_seminar_show_user_company BOOLEAN,company_seminar_show_user_department BOOLEAN,company_seminar_start_date_time INTEGER,company_seminar_end_date_time INTEGER,company_seminar_seminar_date_string TEXT,company_seminar_intro_video_path TEXT,company_seminar_image_path TEXT,company_seminar_ipad_background_image_path TEXT,company_seminar_iphone_background_image_path TEXT,company_seminar_ipad_home_logo_image_path TEXT,company_seminar_iphone_home_logo_image_path TEXT,company_seminar_client_logo_image TEXT,company_seminar_site_background_image_path TEXT,company_seminar_site_image_in_list_path TEXT,company_seminar_iPhone_list_image_path TEXT,company_seminar_website_list_image_path TEXT,company_seminar_top_right_image_path TEXT,company_seminar_details_small_image_path TEXT,company_seminar_agenda_url TEXT,company_seminar_support_meet_ups BOOLEAN,company_seminar_lead_scanning BOOLEAN,company_seminar_lead_scanning_attendee_to_session BOOLEAN,company_seminar_show_photos BOOLEAN,company_seminar_auto_connect_attendees BOOLEAN,company_seminar_support_messaging BOOLEAN,company_seminar_support_multiple_reservation_types BOOLEAN,company_seminar_support_elective BOOLEAN,company_seminar_room_book_admin_user_id INTEGER,company_seminar_support_qr_codes BOOLEAN,company_seminar_is_multi_language BOOLEAN,company_seminar_unit TEXT,company_seminar_support_seminar_opportunity BOOLEAN,company_seminar_attendee_signatures_required BOOLEAN,company_seminar_timezone_id TEXT,company_seminar_timezone_abbr TEXT,company_seminar_timezone_offset_minutes INTEGER,company_seminar_allow_tracks BOOLEAN,company_seminar_allow_seeing_contact_details BOOLEAN,company_seminar_requests_timeout_override_to_seconds INTEGER,company_seminar_code_scanning_frontend_library TEXT,company_seminar_background_image_motion_path TEXT,company_seminar_reservations_calendar_url TEXT,company_seminar_countdown_timer_date_utc INTEGER,company_seminar_disable_feed_audience_participation BOOLEAN,company_seminar_public_registration_url TEXT,company_seminar_search_user_criteria TEXT,company_seminar_event_list_view_type TEXT)")
        // Home sections are keyed by their id, the rowid alias. Type, ordinal, seminar id and
        // is_in_home are INTEGER, and the title and HTML text are TEXT.
        db.execSQL("CREATE TABLE company_home_sections (company_home_section_id INTEGER PRIMARY KEY,company_home_section_ordinal INTEGER, company_home_section_title TEXT, company_home_section_type INTEGER, company_home_section_text_html TEXT, company_home_section_seminar_id INTEGER, company_home_section_is_in_home INTEGER)")
        // The two link tables come from the relation classes' CREATE_TABLE constants and are
        // created after the tables they join.
        db.execSQL(CompanyHomeSectionRelation.Request.CREATE_TABLE)
        db.execSQL(CompanyHomeSectionLinkRelation.Request.CREATE_TABLE)
    }

    fun to88Version(db: SQLiteDatabase){
        db.execSQL(alter(
            "lead_list_item_model",
            "lead_list_item_model_is_target",
            " INTEGER"
        ))
    }

    fun to89Version(db: SQLiteDatabase){
        db.execSQL(alter(
            "seminar_user",
            "seminar_user_metadata_dictionary_item_ids",
            " TEXT"
        ))
    }

    fun to90Version(db: SQLiteDatabase){
        // Existing question set sessions read NULL for the disclaimer.
        db.execSQL(alter(
            "question_set_sessions",
            "question_set_session_disclaimer",
            " TEXT"
        ))
    }

    /**
     * Rebuilds locations with conflict rules built into the schema. NOT NULL ON CONFLICT REPLACE
     * makes a NULL in a text field store '' and a NULL lat or lng store 0. The UNIQUE ... ON
     * CONFLICT REPLACE clause deletes an existing row whose eight listed fields all match a new
     * one. The key is AUTOINCREMENT and also REPLACE on conflict, so inserting an existing
     * location_id overwrites that row.
     */
    fun to91Version(db: SQLiteDatabase){
        // The same holding name as the earlier rebuilds; it is free again because each of those
        // steps drops it at its end.
        val tempTable = "temp_table"
        // CREATE TABLE AS keeps each location_id value, and the copy back names location_id, so
        // every location keeps its id through the rebuild.
        db.execSQL("CREATE TABLE $tempTable AS SELECT * FROM locations")
        db.execSQL("DROP TABLE locations")
        // Uniqueness covers name, address, city, state, zip, country, lat and lng but not
        // description or real_location_id, so two rows that differ only in those two count as the
        // same place. Old rows 3 and 7 with equal values in all eight fields collapse to one row
        // during the copy, whichever the SELECT yields later. A NULL city is first replaced by '',
        // so a NULL city and an empty city also match.
        db.execSQL("    CREATE TABLE locations (\n        location_id          INTEGER PRIMARY KEY ON CONFLICT REPLACE AUTOINCREMENT,\n        location_name        TEXT    DEFAULT ('')\n                NOT NULL ON CONFLICT REPLACE,\n        location_description TEXT,\n        location_address     TEXT    DEFAULT ('')\n                NOT NULL ON CONFLICT REPLACE,\n        location_city        TEXT    DEFAULT ('')\n                NOT NULL ON CONFLICT REPLACE,\n        location_state       TEXT    DEFAULT ('')\n                NOT NULL ON CONFLICT REPLACE,\n        location_zip_code    TEXT    DEFAULT ('')\n                NOT NULL ON CONFLICT REPLACE,\n        location_country     TEXT    DEFAULT ('')\n                NOT NULL ON CONFLICT REPLACE,\n        location_lat         REAL    DEFAULT (0)\n                NOT NULL ON CONFLICT REPLACE,\n        location_lng         REAL    DEFAULT (0)\n                NOT NULL ON CONFLICT REPLACE,\n        real_location_id     TEXT    DEFAULT ('')\n                NOT NULL ON CONFLICT REPLACE,\n        UNIQUE (\n                location_name,\n                location_address,\n                location_city,\n                location_state,\n                location_zip_code,\n                location_country,\n                location_lat,\n                location_lng\n        )\n                ON CONFLICT REPLACE\n)")
        // The SELECT names real_location_id in the old locations table, so the copy needs the
        // column that to65Version adds. Without it, SQLite reports no such column and the step
        // stops before the final drop.
        db.execSQL("""
            INSERT INTO locations (
                location_id,
                location_name,
                location_description,
                location_address,
                location_city,
                location_state,
                location_zip_code,
                location_country,
                location_lat,
                location_lng,
                real_location_id
        )
        SELECT location_id,
        location_name,
        location_description,
        location_address,
        location_city,
        location_state,
        location_zip_code,
        location_country,
        location_lat,
        location_lng,
        real_location_id
        FROM $tempTable;
        """.trimIndent())
        // Runs only after the copy, so temp_table is gone and only the rebuilt locations table
        // remains.
        db.execSQL("DROP TABLE $tempTable")
    }

    fun to92Version(db: SQLiteDatabase){
        db.execSQL(alter(
            "lead_list_item_model",
            "lead_list_item_model_company_customer_id",
            " INTEGER"
        ))
    }

    /**
     * Only builds the statement text. Callers pass the type with a leading space, so
     * alter("events", "event_disable_chat", " INTEGER") yields "ALTER TABLE events ADD COLUMN
     * event_disable_chat  INTEGER" with two spaces, which SQLite reads as one. SQLite's ADD COLUMN
     * takes a single column, so steps call alter once per column. Table and column names go into
     * the SQL unquoted, so they must be plain identifiers.
     */
    private fun alter(tableName: String, columnName: String, type: String) = "ALTER TABLE $tableName ADD COLUMN $columnName $type"

    private fun hasColumn(db: SQLiteDatabase, tableName: String, columnName: String): Boolean =
        db.rawQuery("PRAGMA table_info($tableName)", null).use { cursor ->
            val nameIndex = cursor.getColumnIndex("name")
            var found = false
            // The !found test ends the loop at the first match. The comparison is exact and
            // case-sensitive, so "Compete_Team_Motto" would not match compete_team_motto, even
            // though SQLite itself treats identifiers case-insensitively.
            while (!found && cursor.moveToNext()) found = cursor.getString(nameIndex) == columnName
            found
        }

}
