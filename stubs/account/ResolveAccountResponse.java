// Stand-in for play-services-base's ResolveAccountResponse (outside code): a status and the account
// binder.
package account;

import android.os.IBinder;

import status.StatusResult;

public final class ResolveAccountResponse {
    public final StatusResult status;
    public final IBinder binder;

    public ResolveAccountResponse(StatusResult status, IBinder binder) {
        this.status = status;
        this.binder = binder;
    }
}
