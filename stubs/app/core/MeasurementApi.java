// Stand-in for the measurement SDK's API interface, under an app name that no registry serves.
package app.core;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementApi {
    int getLimit(String key);

    void beginEvent(String name);

    void endEvent(String name);

    String getAppId();

    String getCurrentName();

    String getCurrentClass();

    String getInstanceId();

    long nextEventId();

    void logEvent(String origin, String name, Bundle params);

    void logEventAt(long timestamp, Bundle params, String origin, String name);

    void setParameters(Bundle params);

    void removeEntry(String name, String origin, Bundle params);

    List getEntries(String name, String origin);

    Map getProperties(String origin, String prefix, boolean includeAll);

    void setEventInterceptor(EventInterceptor interceptor);

    void registerOnEventListener(OnEventListener listener);
}
