// Stand-in for play-services-base's sign-in coordinator (outside code): the session that waits for
// the sign-in, the granted scopes and the completion signal.
package api;

import java.util.Set;

import app.dispatch.SignInSession;
import logging.Logger;

public final class SignInCoordinator {
    public static final Logger LOGGER = new Logger("SignInCoordinator");
    public final SignInSession session;
    public final Set scopes;
    public final Waiter completion = new Waiter();

    public SignInCoordinator(SignInSession session, Set scopes) {
        this.session = session;
        this.scopes = scopes;
    }
}
