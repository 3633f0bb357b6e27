// Stand-in: listener of the Play install-referrer client's connection (a host service this machine lacks).
package app.referrer;

public interface ReferrerStateListener {
    /** 0 = connected, anything else = no referrer service. */
    void onSetupFinished(int responseCode);
}
