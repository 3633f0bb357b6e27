package app.billing;

import account.AccountAccessor;

import java.util.Set;

/**
 * A Play services API client as the API manager drives it; scope sets are raw, untyped Set values.
 */
public interface ApiClient {

    int getResponseCode();

    Set getScopesForConnectionlessNonSignIn();

    boolean requiresSignIn();

    void onDone();

    void getRemoteService(AccountAccessor accountAccessor, Set scopes);

    void disconnect(String reason);

}
