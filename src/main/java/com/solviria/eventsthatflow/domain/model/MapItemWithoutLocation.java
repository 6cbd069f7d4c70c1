/*
 * Immutable value holder for one map entry that carries no coordinates; all nine fields are public
 * and final and are assigned once in the constructor, so readers access them directly instead of
 * through getters.
 */
package com.solviria.eventsthatflow.domain.model;

public final class MapItemWithoutLocation {

    public final long mapID;
    public final String name;
    public final String menuHeader;
    public final String subHeader;
    public final String displayHeader;
    public final String description;
    public final String descriptionHTML;
    public final String imagePath;
    /**
     * level is stored exactly as passed; the constructor applies no range check to it.
     */
    public final int level;

    public MapItemWithoutLocation(long mapID, String name, String menuHeader, String subHeader, String displayHeader, String description, String descriptionHTML, String imagePath, int level) {
        this.mapID = mapID;
        this.name = name;
        this.menuHeader = menuHeader;
        this.subHeader = subHeader;
        this.displayHeader = displayHeader;
        this.description = description;
        this.descriptionHTML = descriptionHTML;
        this.imagePath = imagePath;
        this.level = level;
    }
}
