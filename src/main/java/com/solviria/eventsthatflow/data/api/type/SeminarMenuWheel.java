/*
 * Constants for the three SeminarMenuWheel string values.
 */
package com.solviria.eventsthatflow.data.api.type;

public @interface SeminarMenuWheel {
    String PROMO_SITE = "PromoSite";
    String IPAD_APP = "iPadApp";
    String IPHONE_APP = "iPhoneApp";
}
