/*
 * An implementation supplies the Resources object, the app's package name, and a drawable id found
 * from a resource name.
 */
package com.solviria.eventsthatflow.resources;

import android.content.res.Resources;

/**
 * Gives non-UI code the app's resources, in the language the user chose. A Java interface, so that
 * Kotlin callers read its getters as properties (resProvider.res) while ResProviderImpl overrides
 * them as functions.
 */
public interface ResProvider {
    Resources getRes();

    String getPackageName();

    int getIdentifiesDrawableByName(String name);
}
