// Stand-in for Tag Manager's service reset control, which no registry serves.
package com.google.android.gms.internal.gtm;

import android.os.RemoteException;

public class TagManagerServiceControl {
    public Service service;

    public boolean isConnected() {
        return service != null;
    }

    public interface Service {
        void reset() throws RemoteException;
    }
}
