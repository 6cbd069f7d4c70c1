/*
 * Lists the explore categories, each pairing a title string resource, a code string and an image
 * drawable resource.
 */
package com.solviria.eventsthatflow.domain.model

import com.solviria.eventsthatflow.R

enum class ExploreCategory(val title: Int, val code: String, val imageIdRes: Int) {
    RESTAURANT            (R.string.cat_restaurants,           "restaurant", R.drawable.explore_restaurants),
    COFFEE_TEA            (R.string.cat_coffee_and_tee,        "cafe",       R.drawable.explore_coffee),
    ARTS_ENTERTAINMENT    (R.string.cat_art_and_entertainment, "museum",      R.drawable.explore_arts),
    NIGHTLIFE             (R.string.cat_nightlife,             "night_club", R.drawable.explore_nightlife),
    RETAIL                (R.string.cat_retail,                "retail",     R.drawable.explore_retail),
    TRANSPORTATION        (R.string.cat_transportation,        "bus_station",R.drawable.explore_travel),
    /**
     * Codes differ in form: most are lower snake case, while this one and Event are mixed case
     * with no underscore, so matching by code must use the exact text.
     */
    OUTDOORS_RECREATION   (R.string.cat_outdoors_recreation,   "Outdoors&Recreation", R.drawable.explore_outdoor),
    THINGS_TO_DO          (R.string.cat_things_to_do,          "Event",      R.drawable.explore_things_to_do)
}
