// Stand-in for Tag Manager's runtime, which no registry serves: with no tags to evaluate, events pass through.
package com.google.android.gms.internal.gtm;

import android.content.Context;

import loader.ContainerLoaderSettings;
import measurement.MeasurementInterceptor;
import measurement.MeasurementProxy;
import app.runtime.RuntimeConfig;

public class TagRuntime {
    public Object handle;

    public TagRuntime(Context context, String containerId, ContainerLoaderSettings loader, RuntimeConfig config, MeasurementProxy proxy, MeasurementInterceptor interceptor) {
    }

    public void evaluate(TagEvent event) {
    }
}
