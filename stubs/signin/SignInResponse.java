// Stand-in for play-services-base's sign-in response (outside code): a status and its resolve-account
// response.
package signin;

import account.ResolveAccountResponse;
import status.StatusResult;

public final class SignInResponse {
    public final StatusResult result;
    public final ResolveAccountResponse response;

    public SignInResponse(StatusResult result, ResolveAccountResponse response) {
        this.result = result;
        this.response = response;
    }
}
