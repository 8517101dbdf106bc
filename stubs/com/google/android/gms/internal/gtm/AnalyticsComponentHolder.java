// Stand-in for Google Analytics' component holder, which no registry serves: it holds the hit dispatcher.
package com.google.android.gms.internal.gtm;

public class AnalyticsComponentHolder extends AnalyticsComponent {
    public Object hitDispatcher;
}
