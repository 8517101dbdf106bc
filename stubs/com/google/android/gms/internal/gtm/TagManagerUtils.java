// Stand-in for Tag Manager's log and container-decoding helpers, which no registry serves: it logs to logcat and
// decodes each entry into its properties.
package com.google.android.gms.internal.gtm;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TagManagerUtils {
    private static final String TAG = "TagManager";

    private TagManagerUtils() {
    }

    public static void verbose(String message) {
        Log.v(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void error(String message, Throwable error, Object context) {
        Log.e(TAG, message, error);
    }

    /** Each object of the array becomes a ResourceEntry holding its values by key. */
    public static List<Object> decodeEntries(JSONArray array, List<String> macroNames) throws JSONException {
        List<Object> entries = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            ResourceEntry entry = new ResourceEntry();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                entry.properties.put(key, new PropertyValue(String.valueOf(object.get(key))));
            }
            entries.add(entry);
        }
        return entries;
    }

    public static Object decodeRule(JSONArray rule, List<Object> tags, List<Object> predicates) {
        return rule;
    }

    public static Object decodeValue(Object entry) {
        return entry;
    }
}
