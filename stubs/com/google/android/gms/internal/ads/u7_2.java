// Stand-in for the mobile-ads SDK (ads are not rebuilt), under the name the app calls.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

// Remote ad manager: G() destroy, J() pause, B() resume; all do nothing.
public interface u7_2 {
    default void G() throws RemoteException {
    }

    default void J() throws RemoteException {
    }

    default void B() throws RemoteException {
    }
}
