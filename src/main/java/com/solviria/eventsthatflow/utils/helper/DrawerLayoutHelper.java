/*
 * Uses reflection to change the drag edge size of a DrawerLayout's left or right ViewDragHelper
 * and returns the old size.
 */
package com.solviria.eventsthatflow.utils.helper;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.StringDef;
import androidx.customview.widget.ViewDragHelper;
import androidx.drawerlayout.widget.DrawerLayout;

import java.lang.reflect.Field;

/**
 * This is a set of help static utilities about DrawerLayout
 */
public class DrawerLayoutHelper {

    /**
     * Indicates which Drawer to manipulate
     */
    @StringDef({SIDE_LEFT, SIDE_RIGHT})
    public @interface DrawerSideHack {
    }

    /**
     * These values are the names of private fields in DrawerLayout, looked up by reflection, not
     * labels.
     */
    public static final String SIDE_LEFT = "mLeftDragger";
    public static final String SIDE_RIGHT = "mRightDragger";

    public static int edgeHack(@NonNull DrawerLayout layout, @IntRange(from = 0) int edgeSize, @DrawerSideHack String drawerSide)
            throws NoSuchFieldException, IllegalAccessException {
        // getDeclaredField searches only the layout's runtime class, so a subclass of DrawerLayout
        // fails here with NoSuchFieldException.
        Field field = layout.getClass().getDeclaredField(drawerSide);
        field.setAccessible(true);

        return edgeHack(layout, edgeSize, field);
    }

    /**
     * Reads the drag helper from the field, replaces its private mEdgeSize with the new size, and
     * returns the size it had before, so a caller can restore it later.
     */
    private static int edgeHack(DrawerLayout drawerLayout, int measure, Field field) throws IllegalAccessException, NoSuchFieldException {
        ViewDragHelper dragHelper = (ViewDragHelper) field.get(drawerLayout);

        Field edgeSizeField = dragHelper.getClass().getDeclaredField("mEdgeSize");
        edgeSizeField.setAccessible(true);

        int edgeValue = edgeSizeField.getInt(dragHelper);
        edgeSizeField.setInt(dragHelper, measure);
        return edgeValue;
    }
}
