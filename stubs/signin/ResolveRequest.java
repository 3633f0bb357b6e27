// Stand-in for play-services-base's sign-in result (outside code): a status and its response.
package signin;

import account.SignInResponse;
import status.StatusResult;

public final class ResolveRequest {
    public final StatusResult result;
    public final SignInResponse response;

    public ResolveRequest(StatusResult result, SignInResponse response) {
        this.result = result;
        this.response = response;
    }
}
