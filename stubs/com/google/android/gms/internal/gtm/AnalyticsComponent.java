// Stand-in base for Google Analytics' internal components, which no registry serves: their checks, which let
// everything through, and their log calls, which go to logcat.
package com.google.android.gms.internal.gtm;

import android.util.Log;

public class AnalyticsComponent {
    private static final String TAG = "Analytics";

    public Object e;

    public void Y() {
    }

    public AnalyticsComponent X() {
        return this;
    }

    public void c0(Object hit, String reason) {
        Log.w(TAG, reason + ": " + hit);
    }

    public void R(int priority, String message, Object first, Object second, Object third) {
        Log.println(priority, TAG, message + " " + first + " " + second + " " + third);
    }

    public void M(Object value, String message) {
        Log.d(TAG, message + ": " + value);
    }

    public void O(String message, Object value) {
        Log.d(TAG, message + ": " + value);
    }

    public void L(String message) {
        Log.d(TAG, message);
    }

    public void J(String message) {
        Log.e(TAG, message);
    }

    public void K(String message, Object value) {
        Log.e(TAG, message + ": " + value);
    }
}
