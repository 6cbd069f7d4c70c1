/*
 * Maps a menu item's code to the string resource for its subtitle, and groups related codes under
 * one shared subtitle.
 */
package com.solviria.eventsthatflow.ui.component.event_create.menu

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.event.MenuWheelModel

/**
 * Matching is exact and case-sensitive on code. For example, SCHEDULE_MY_SCHEDULE gives the
 * schedule subtitle, and CUSTOMERS shares the customers subtitle with the three CUSTOMERS_ codes.
 * The four COMPETE codes all give the compete subtitle. Any code not listed, including one that
 * differs only in case, falls through to the else subtitle.
 */
fun MenuWheelModel.getItemSubtileStringRes() = when (code) {
	"MAPS_IPHONE" -> R.string.create_event_menu_item_subtitle_maps
	"CUSTOMERS" -> R.string.create_event_menu_item_subtitle_customers
	"LEAD_IPHONE" -> R.string.create_event_menu_item_subtitle_lead
	"GUIDES_IPHONE" -> R.string.create_event_menu_item_subtitle_explore
	"SYSTEMS" -> R.string.create_event_menu_item_subtitle_systems
	"CATALOG" -> R.string.create_event_menu_item_subtitle_collections
	"GALLERY_IPHONE" -> R.string.create_event_menu_item_subtitle_gallery
	"COMPETE_LEADERBOARD",
	"COMPETE_TEAMS",
	"COMPETE_COMPETITIONS",
	"COMPETE" -> R.string.create_event_menu_item_subtitle_compete
	"CUSTOMERS_ATTENDANCE",
	"CUSTOMERS_ENGAGEMENTS",
	"CUSTOMERS_MASTER_LIST" -> R.string.create_event_menu_item_subtitle_customers
	"BOOK_ROOM_IPHONE_ALL",
	"BOOK_ROOM_IPHONE_MY",
	"BOOK_ROOM_IPHONE" -> R.string.create_event_menu_item_subtitle_book
	"MATERIALS_IPHONE" -> R.string.create_event_menu_item_subtitle_materials
	"EVENT_FEED_IPHONE" -> R.string.create_event_menu_item_subtitle_event_feed
	"PEOPLE_IPHONE" -> R.string.create_event_menu_item_subtitle_people
	"SPEAKERS_IPHONE" -> R.string.create_event_menu_item_subtitle_speakers
	"HOME_IPHONE" -> R.string.create_event_menu_item_subtitle_home
	"SCHEDULE_IPHONE",
	"SCHEDULE_MY_SCHEDULE",
	"SCHEDULE_SCHEDULE_AT_A_GLANCE" -> R.string.create_event_menu_item_subtitle_schedule
	"SPONSORS" -> R.string.create_event_menu_item_subtitle_companies
	else -> R.string.create_event_menu_item_subtitle_else
}
