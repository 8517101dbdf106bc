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

public final class o0_2 {
    private static final String TAG = "TagManager";

    private o0_2() {
    }

    public static void E(String message) {
        Log.v(TAG, message);
    }

    public static void y(String message) {
        Log.i(TAG, message);
    }

    public static void I(String message) {
        Log.w(TAG, message);
    }

    public static void j(String message) {
        Log.e(TAG, message);
    }

    public static void K(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void r(String message, Throwable error, Object context) {
        Log.e(TAG, message, error);
    }

    /** Each object of the array becomes a T0_2 holding its values by key. */
    public static List<Object> D(JSONArray array, List<String> macroNames) throws JSONException {
        List<Object> entries = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            T0_2 entry = new T0_2();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                entry.a.put(key, new V0_2(String.valueOf(object.get(key))));
            }
            entries.add(entry);
        }
        return entries;
    }

    public static Object m(JSONArray rule, List<Object> tags, List<Object> predicates) {
        return rule;
    }

    public static Object d(Object entry) {
        return entry;
    }
}
