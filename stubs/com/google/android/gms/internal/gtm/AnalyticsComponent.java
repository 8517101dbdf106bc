// Stand-in base for Google Analytics' internal components, which no registry serves: their checks, which let
// everything through, and their log calls, which go to logcat.
package com.google.android.gms.internal.gtm;

import android.util.Log;

public class AnalyticsComponent {
    private static final String TAG = "Analytics";

    public Object analyticsContext;

    public void checkInitialized() {
    }

    public AnalyticsComponent monitor() {
        return this;
    }

    public void discardHit(Object hit, String reason) {
        Log.w(TAG, reason + ": " + hit);
    }

    public void log(int priority, String message, Object first, Object second, Object third) {
        Log.println(priority, TAG, message + " " + first + " " + second + " " + third);
    }

    public void debugValue(Object value, String message) {
        Log.d(TAG, message + ": " + value);
    }

    public void debug(String message, Object value) {
        Log.d(TAG, message + ": " + value);
    }

    public void debug(String message) {
        Log.d(TAG, message);
    }

    public void error(String message) {
        Log.e(TAG, message);
    }

    public void error(String message, Object value) {
        Log.e(TAG, message + ": " + value);
    }
}
