// Stand-in for Google Analytics' context, which no registry serves: its clock and thread check.
package com.google.android.gms.internal.gtm;

import analytics.ThreadGuard;

import com.google.android.gms.common.util.DefaultClock;

public class AnalyticsContext {
    public Object clock = DefaultClock.getInstance();
    public ThreadGuard threadGuard = new ThreadGuard();
}
