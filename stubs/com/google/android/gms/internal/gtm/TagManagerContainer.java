// Stand-in for Tag Manager's container, which no registry serves: with no server, a refresh is never scheduled.
package com.google.android.gms.internal.gtm;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import loader.ContainerLoaderSettings;
import measurement.MeasurementProxy;

public class TagManagerContainer {
    public Object context;
    public String containerId;
    public TagManagerSettings settings;
    public Executor executor;
    public MeasurementProxy measurementProxy;
    public Object clock;
    public ContainerLoaderSettings loaderSettings;
    public TagRuntime runtime;
    public int state;
    public ArrayList<TagEvent> pendingEvents = new ArrayList<>();
    public boolean quickRefreshAllowed;

    public static void scheduleRefresh(TagManagerContainer container, long delayMillis) {
    }
}
