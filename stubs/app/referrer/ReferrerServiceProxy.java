// Stand-in: the Play install-referrer service's binder proxy (a host service this machine lacks).
package app.referrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Forwards getReferrer to the bound service's binder.
 */
public final class ReferrerServiceProxy implements ReferrerService {
    public final IBinder binder;

    public ReferrerServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    public Bundle getReferrer(Bundle request) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            data.writeBundle(request);
            binder.transact(1, data, reply, 0);
            reply.readException();
            return reply.readBundle(getClass().getClassLoader());
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
