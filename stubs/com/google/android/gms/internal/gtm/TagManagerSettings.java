// Stand-in for Tag Manager's settings holder, which no registry serves: container id, context, measurement proxy
// and interceptor.
package com.google.android.gms.internal.gtm;

public class TagManagerSettings {
    public Object containerId;
    public Object context;
    public Object measurementProxy;
    public Object interceptor;
}
