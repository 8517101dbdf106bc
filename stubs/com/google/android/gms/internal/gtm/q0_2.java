// Stand-in for Tag Manager's service reset control, which no registry serves.
package com.google.android.gms.internal.gtm;

import android.os.RemoteException;

public class q0_2 {
    public Service e;

    public boolean a() {
        return e != null;
    }

    public interface Service {
        void h() throws RemoteException;
    }
}
