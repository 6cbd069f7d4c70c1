/*
 * Wipes rows from the app's SQLite tables through StorIO's low-level API while keeping the table
 * schemas. delAll lists every table from sqlite_master inside one transaction and empties each
 * with delTable, skipping tables in DatabaseHelper.exceptTables and, when asked, the company
 * tables; clearAllSeminarTables runs that on subscription and emits a fixed string.
 * legacyDeleteMethod empties a hard-coded table list instead, and checkTables logs any table that
 * still holds rows.
 */
package com.solviria.eventsthatflow.utils.helper

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.pushtorefresh.storio3.sqlite.queries.RawQuery
import com.solviria.eventsthatflow.data.database.DatabaseHelper
import com.solviria.eventsthatflow.data.entity.relation.collection.ActivityEntityToCatalogCategoryEntityRelation
import com.solviria.eventsthatflow.data.entity.relation.collection.ActivityEntityToMetadataDictionaryItemModelEntityRelation
import com.solviria.eventsthatflow.data.entity.relation.collection.ActivityEntityToSkillPercentShareEntityRelation
import com.solviria.eventsthatflow.data.entity.relation.collection.ActivityEntityToTagCloudEntityRelation
import com.solviria.eventsthatflow.utils.L
import io.reactivex.Single
import timber.log.Timber

// helper class for db operations with StorIOSQLite.LowLevel api
class DBHelper(storIOSQLite: StorIOSQLite) {

	/**
	 * All SQL here goes through this handle, so the delTable calls share the transaction opened in
	 * delAll.
	 */
	private val lowLevel = storIOSQLite.lowLevel()

	/**
	 * Tables kept when delAll is called with exceptCompany = true, which clearAllSeminarTables
	 * passes, so company data survives.
	 */
	private val companyTables = listOf(
		"company_wheels",
		"company_groups",
		"company_user",
		"company_sponsors",
		"company_team_to_company_attendee",
		"company_group_sponsor_relation",
		"company_announcement_list_items"
	)

	/**
	 * Deferred: nothing is deleted until subscription, and the delete runs on whatever scheduler
	 * the caller subscribes on; success always emits "complete".
	 */
	fun clearAllSeminarTables(): Single<String> = Single.fromCallable { delAll(true) }.map { "complete" }

	/**
	 * delete All table data without droping this tables
	 */
	fun delAll( exceptCompany: Boolean = false ) {

		// Wrapping every DELETE in one transaction commits them together instead of once per
		// table.
		lowLevel.beginTransaction()

		val tablesQuery = RawQuery.builder().query("SELECT name FROM sqlite_master WHERE type='table'").build()
		var cursor = lowLevel.rawQuery(tablesQuery)

		cursor.use {
			// An empty result leaves the loop unentered, and the transaction still commits with
			// nothing deleted.
			if (it.moveToFirst()) {
				while (!it.isAfterLast()) {
					val tableName = it.getString(it.getColumnIndex("name"))
					// Each skip branch must advance the cursor itself before continue, or the loop
					// would read the same row forever.
					if (DatabaseHelper.exceptTables.contains(tableName)) {
						L.d("clear data", "Ignore delete table [$tableName]")
						it.moveToNext()
						continue
					}
					// Example: with exceptCompany = true, "company_groups" is skipped, but
					// "company_sponsor_to_user_relation" is not in companyTables and is emptied.
					if (exceptCompany == true && companyTables.contains(tableName) ) {
						L.d("clear data", "Ignore delete company table [$tableName]")
						it.moveToNext()
						continue
					}
					L.d("clear data", "--- Delete db table [$tableName]")
					delTable(tableName)
					it.moveToNext()
				}
			}
		}
		// Marking success before endTransaction is what makes the deletes commit; delTable catches
		// its own errors, so one failing table does not roll back the rest.
		lowLevel.setTransactionSuccessful()
		lowLevel.endTransaction()

	}

	/**
	 * Empties a fixed list of tables in the order written; a name with no matching table only logs
	 * delTable's error.
	 */
	private fun legacyDeleteMethod() {

		delTable("answers")
		delTable("attendee_users")
		delTable("events")
		delTable("events_elective")
		delTable("facilitators")
		delTable("facilitator_items")
		delTable("feed_item_comment")
		delTable("feed_item")
		delTable("home_map_items")
		delTable("home_sections")
		delTable("home_section_links")
		delTable("locations")
		delTable("map_items")
		delTable("modality_short_info")
		delTable("notification")
		delTable("questions")
		delTable("question_session")
		delTable("question_sets")
		delTable("question_set_sessions")
		delTable("rent_time_options")
		delTable("reservation")
		delTable("rooms")
		delTable("room_index_availables")
		delTable("room_index_reservations")
		delTable("room_reservation_attachments")
		delTable("room_reservation_models_with_edit_allowed")
		delTable("room_reservation_users")
		delTable("rooms_with_reservation")
		delTable("seminar_items_table")
		delTable("seminar_modalities")
		delTable("seminar_opportunities")
		delTable("seminar_team")
		delTable("seminar_tracks")
		delTable("seminar_user_connection")
		delTable("seminar_user")
		delTable("user_team_relation")
		delTable("seminar_wheels")
		delTable("users")
		delTable("user_detail")
		delTable("user_photos")
		delTable("seminar_home_section_material_items")
		delTable("events_short_info")
		delTable("event_facilitator_relations")
		delTable("event_home_section_relations")
		delTable("event_track_relations")
		delTable("home_section_link_relations")
		delTable("relation_home_section_with_modality")
		delTable("question_answer_relations")
		delTable("question_set_question_relations")
		delTable("room_reservation_user_attachment_relations")
		delTable("room_reservation_user_attendee_user_relations")
		delTable("room_reservation_user_opportunity_relations")
		delTable("user_photo_relation")
		delTable("dictionary_with_items")
		delTable("dictionary_item_with_image")
		delTable("lead_list_item_model")
		delTable("program_items")
		delTable("menu_list_items")
		delTable("company_announcement_list_items")
		delTable("seminar_sponsors")
		delTable("content_links")
		delTable("home_section_users")
		delTable("home_section_events")
		delTable("SEMINAR_ARS")
		delTable("event_asked_questions_with_vote")
		delTable("feed_item_thread_attachments")

		// Scoreboard and compete tables are cleared at this point through eraseCompeteCache.
		eraseCompeteCache()

		delTable("seminar_user_photo")
		delTable("company_sponsors")
		delTable("company_group_sponsor_relation")
		delTable("company_groups")
		delTable("company_sponsor_to_user_relation")

		delTable("app_log_data_queue")

		delTable("room_index_reservation_draft")
		delTable("room_reservation_draft_to_metadata_dictionary_relation")
		delTable("room_reservation_draft_to_attendee_draft_user_relation")
		delTable("room_reservation_draft_to_seminar_opportunity_relation")
		delTable("room_reservation_draft_to_room_with_reservation_relation")

		delTable("room_reservation_draft_creator_teams")
		delTable("room_reservation_draft_user_teams_contract")

		delTable("room_reservations_notes")
		delTable("room_reservations")
		delTable("room_reservation_user_team")
		delTable("room_reservation_creator_team")

		delTable("room_reservation_draft")
		delTable("metadata_dictionary_item")

		delTable("attendee_draft_users")
		delTable("link_preview")
		delTable("ars_models")
		delTable("ars_question_models")

		delTable("catalog_program")
		delTable("catalog_category")
		delTable("activity_series_short")
		delTable(ActivityEntityToCatalogCategoryEntityRelation.TABLE_NAME)
		delTable(ActivityEntityToMetadataDictionaryItemModelEntityRelation.TABLE_NAME)
		delTable("activity")
		delTable("skill_percent_share")
		delTable("catalog_program_to_activity")
		delTable(ActivityEntityToSkillPercentShareEntityRelation.TABLE_NAME)
		delTable("tag_cloud")
		delTable(ActivityEntityToTagCloudEntityRelation.TABLE_NAME)

		delTable("seminar_user_custom_field")
	}

	private fun eraseCompeteCache(){
		delTable("scoreboard_info")
		delTable("scoreboard_team_model")
		delTable("scoreboard_team_rating")
		delTable("scoreboard_teams")
		delTable("scoreboard_user_rating")
		delTable("scoreboard_users")
		delTable("scoreboard_users_in_teams")
		delTable("compete_team")
		delTable("users_in_compete_teams")
	}

	/**
	 * Runs DELETE FROM with the name spliced into the SQL text; any exception is logged and
	 * swallowed, so callers never see a failure.
	 */
	private fun delTable( tableName: String ) {
		try{
			lowLevel.executeSQL(RawQuery.builder().query("DELETE FROM $tableName").build())
		}catch (e: Exception){
			L.e(e)
		}
	}

	private fun checkTables() {
		// Filters out SQLite's and Android's bookkeeping tables so only app tables are checked.
		var query = Query.builder().table("sqlite_master").columns("name").where("type = 'table' AND name != 'sqlite_sequence' AND name != 'android_metadata'").build()
		lowLevel.query(query).use {
			var allEmpty = true
			if (it.moveToFirst()) {
				while (true) {
					val tableName = it.getString(0)
					query = Query.builder().table(tableName).build()
					// Opens a full query per table just to read its row count; use closes the
					// inner cursor before moving on.
					lowLevel.query(query).use {
						if(it.count > 0) {
							Timber.w("table $tableName is not empty (count ${it.count})")
							allEmpty = false
						}
					}
					// Do-while style: the current row is read first, and moveToNext returning
					// false ends the loop.
					if(!it.moveToNext())
						break
				}
			}
			// Only logs when no table had rows; non-empty tables were already warned about one by
			// one.
			if( allEmpty == true )
				L.d("all tables is empty")
		}
	}

}
