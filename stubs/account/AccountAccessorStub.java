// Stand-in for play-services-base's IAccountAccessor proxy of a remote binder (outside code).
package account;

import android.os.IBinder;

public final class AccountAccessorStub implements AccountAccessor {
    public final IBinder binder;

    public AccountAccessorStub(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
