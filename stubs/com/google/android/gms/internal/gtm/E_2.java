// Stand-in for Google Analytics' preference store, which no registry serves.
package com.google.android.gms.internal.gtm;

import android.content.SharedPreferences;

import app.core.ConsultationStepAdapter;

public class E_2 extends AnalyticsComponent {
    public SharedPreferences g;
    public ConsultationStepAdapter j;
}
