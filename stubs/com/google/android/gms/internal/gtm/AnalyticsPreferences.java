// Stand-in for Google Analytics' preference store, which no registry serves.
package com.google.android.gms.internal.gtm;

import android.content.SharedPreferences;

import app.core.CountedWindowMonitor;

public class AnalyticsPreferences extends AnalyticsComponent {
    public SharedPreferences preferences;
    public CountedWindowMonitor windowMonitor;
}
