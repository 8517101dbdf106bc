// Stand-in for the device AnalyticsService binding, which no registry serves.
package com.google.android.gms.internal.gtm;

public class AnalyticsServiceBinding {
}
