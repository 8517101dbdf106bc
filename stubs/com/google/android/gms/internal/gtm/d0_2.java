// Stand-in for Tag Manager's runtime, which no registry serves: with no tags to evaluate, events pass through.
package com.google.android.gms.internal.gtm;

import android.content.Context;

import loader.ConsultationViewRunnable;
import measurement.MeasurementInterceptor;
import measurement.MeasurementProxy;
import runtime.RuntimeConfig;

public class d0_2 {
    public Object a;

    public d0_2(Context context, String containerId, ConsultationViewRunnable loader, RuntimeConfig config, MeasurementProxy proxy, MeasurementInterceptor interceptor) {
    }

    public void b(O_2 event) {
    }
}
