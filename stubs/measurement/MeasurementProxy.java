// Stand-in for Tag Manager's link to the measurement SDK, under an app name that no registry serves.
package measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface MeasurementProxy {
    void logEvent(long timestamp, Bundle params, String origin, String name) throws RemoteException;
}
