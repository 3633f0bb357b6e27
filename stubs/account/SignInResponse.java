// Stand-in for play-services-base's sign-in response (outside code): a status and the account binder.
package account;

import android.os.IBinder;

import status.StatusResult;

public final class SignInResponse {
    public final StatusResult status;
    public final IBinder binder;

    public SignInResponse(StatusResult status, IBinder binder) {
        this.status = status;
        this.binder = binder;
    }
}
