package com.solviria.eventsthatflow.utils.sharedpreference;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.solviria.eventsthatflow.utils.extention.AppExtentionKt;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class PrefsUtils {

    public static void clearAll() {
        getEditor()
                .clear()
                .apply();
    }

    /* Val Params: arg array of keys NOT to be cleared */
    public static void clearAllExcept(String... args) {
        // With no arguments, the list is empty and every preference is removed, like clearAll.
        List<String> keysExcept = Arrays.asList(args);

        // Put all SP ref into a map
        Map<String,?> allKeyValSP = getPrefs().getAll();

        // Get Editor instance to manipulate and delete SP
        SharedPreferences.Editor editor = getEditor();

        // loop through the map and remove prefs not in arg array
        for (Map.Entry<String,?> entry : allKeyValSP.entrySet()) {

            if (keysExcept.contains(entry.getKey())) {
                continue;
            }

            // remove preference
            editor.remove(entry.getKey());
        }
        // save changes
        editor.apply();
    }

    public static SharedPreferences getPrefs() {
        // Every call resolves the default preferences file from the application context, so all
        // helpers share one file.
        return PreferenceManager.getDefaultSharedPreferences(AppExtentionKt.getGetAppContext());
    }

    public static SharedPreferences.Editor getEditor() {
        return getPrefs().edit();
    }

}
